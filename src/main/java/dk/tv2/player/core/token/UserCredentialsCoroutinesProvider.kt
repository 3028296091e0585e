/*
 * Adapts a suspend credentials service to the Rx provider contract, turning any failure into empty
 * credentials, and keeps a list of logout listeners.
 */
package dk.tv2.player.core.token

import dk.tv2.player.core.utils.extension.register

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.rx3.rxSingle

class UserCredentialsCoroutinesProvider(
    private var userCredentialsService: UserCredentialsCoroutinesService
) : IUserCredentialsProvider {

    private val listeners = mutableListOf<LogoutListener>()

    override fun getUserCredentials(): Single<UserCredentials> {
        // rxSingle runs this block on each subscription, so every subscriber calls the service
        // again and reads whichever service is set at that time.
        return rxSingle {
            userCredentialsService.getUserCredentials()
        }
            .onErrorReturnItem(UserCredentials.EMPTY)
    }

    override fun addListener(listener: LogoutListener) {
        listeners.register(listener)
    }

    override fun removeListener(listener: LogoutListener) {
        listeners.remove(listener)
    }

    /**
     * Singles subscribed after this call use the new service, even if they were created earlier,
     * because the field is read inside the rxSingle block.
     */
    override fun setCoroutinesService(userCredentialsService: UserCredentialsCoroutinesService) {
        this.userCredentialsService = userCredentialsService
    }

    override fun setService(userCredentialsService: UserCredentialsService) {
        // Ignored: this provider only uses a coroutines service
    }
}
