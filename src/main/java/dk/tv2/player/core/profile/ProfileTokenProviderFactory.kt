/*
 * create binds whichever service is set at that moment; providers created earlier keep their old
 * service.
 */
package dk.tv2.player.core.profile

object ProfileTokenProviderFactory {
    private var service: ProfileTokenService = EmptyProfileTokenService()

    fun create(): ProfileTokenProvider = ProfileTokenProvider(service)

    fun setService(service: ProfileTokenService) {
        this.service = service
    }
}
