/*
 * Process-wide holder that builds a provider from the registered services; once a coroutine
 * service is set, create returns the coroutine provider, since nothing here clears it.
 */
package dk.tv2.player.core.token

object UserCredentialsProviderFactory {
    /**
     * Starts with the empty service, so create works before any setService call.
     */
    private var service: UserCredentialsService = EmptyUserCredentialsService()
    private var coroutinesService: UserCredentialsCoroutinesService? = null

    fun create(): IUserCredentialsProvider {
        // The local copy lets the null check smart-cast the mutable property.
        val coroutinesService = this.coroutinesService
        return if (coroutinesService != null) {
            UserCredentialsCoroutinesProvider(coroutinesService)
        } else {
            UserCredentialsProvider(service)
        }
    }

    fun setService(service: UserCredentialsService) {
        this.service = service
    }

    fun setService(service: UserCredentialsCoroutinesService) {
        this.coroutinesService = service
    }
}
