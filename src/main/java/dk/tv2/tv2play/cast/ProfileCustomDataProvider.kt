package dk.tv2.tv2play.cast

import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import javax.inject.Inject

/**
 * Makes the receiver's profile data from the profile that is current on this device.
 */
class ProfileCustomDataProvider @Inject constructor(
    private val profileRepository: ProfileRepository
) {

    fun getProfileCustomData(visitorId: String): ProfileCustomData {
        val profile = profileRepository.currentProfile
        return ProfileCustomData(
            profileId = profile.profileId,
            profileToken = profile.profileToken,
            restricted = profile.restricted,
            visitorId = visitorId
        )
    }
}
