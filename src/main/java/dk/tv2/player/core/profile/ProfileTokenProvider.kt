/*
 * Thin wrapper that delegates every token lookup to the injected service.
 */
package dk.tv2.player.core.profile

class ProfileTokenProvider(
    private val profileTokenService: ProfileTokenService
) {

    fun getCurrentProfileToken(): String {
        return profileTokenService.getCurrentProfileToken()
    }
}
