/*
 * Gives the player the token of the profile the profile repository currently holds, read fresh on
 * each call.
 */
package dk.tv2.tv2play.apollo.usecase.profile

import dk.tv2.player.core.profile.ProfileTokenService
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import javax.inject.Inject

class PlayerProfileTokenService @Inject constructor(
    private val profileRepository: ProfileRepository
) : ProfileTokenService {
    override fun getCurrentProfileToken(): String {
        return profileRepository.currentProfile.profileToken
    }
}
