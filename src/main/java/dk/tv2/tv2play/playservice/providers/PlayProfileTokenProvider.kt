/*
 * Gives the play service the profile token of ProfileRepository's current profile.
 */
package dk.tv2.tv2play.playservice.providers

import dk.tv2.play.service.network.ProfileTokenProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository

class PlayProfileTokenProvider(
    private val profileRepository: ProfileRepository,
) : ProfileTokenProvider {
    override fun getProfileToken(): String = profileRepository.currentProfile.profileToken
}
