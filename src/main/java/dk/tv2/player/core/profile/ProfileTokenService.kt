/*
 * Source of the current profile token used by ProfileTokenProvider.
 */
package dk.tv2.player.core.profile

interface ProfileTokenService {

    fun getCurrentProfileToken(): String
}
