/*
 * Exposes an Rx credentials service through the provider contract, replacing any error with empty
 * credentials, and keeps a list of logout listeners.
 */
package dk.tv2.player.core.token

import dk.tv2.player.core.utils.extension.register

import io.reactivex.rxjava3.core.Single

class UserCredentialsProvider(
    private var userCredentialsService: UserCredentialsService
) : IUserCredentialsProvider {

    private val listeners = mutableListOf<LogoutListener>()

    override fun getUserCredentials(): Single<UserCredentials> {
        // The service is read when this method runs, so a Single obtained before setService still
        // uses the old service.
        return userCredentialsService.getUserCredentials()
            .onErrorReturnItem(UserCredentials.EMPTY)
    }

    override fun addListener(listener: LogoutListener) {
        listeners.register(listener)
    }

    override fun removeListener(listener: LogoutListener) {
        listeners.remove(listener)
    }

    /**
     * Affects only later getUserCredentials calls; Singles already handed out keep the service
     * they were built from.
     */
    override fun setService(userCredentialsService: UserCredentialsService) {
        this.userCredentialsService = userCredentialsService
    }

    override fun setCoroutinesService(userCredentialsService: UserCredentialsCoroutinesService) {
        // Ignored: this provider only uses an Rx service
    }
}
