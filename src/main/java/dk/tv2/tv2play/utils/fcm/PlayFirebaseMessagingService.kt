/*
 * Push messaging service that hands Firebase callbacks to CloudMessagingHandler. A new token makes
 * it load the saved login credentials, fetch the current token and register that token under the
 * profile id. Each incoming message's data map is passed on for receipt tracking. Subscriptions
 * are collected in one CompositeDisposable, which onDestroy disposes.
 */
package dk.tv2.tv2play.utils.fcm

import com.google.firebase.messaging.RemoteMessage
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.utils.error.ErrorProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class PlayFirebaseMessagingService : Hilt_PlayFirebaseMessagingService() {

    @Inject
    lateinit var cloudMessagingHandler: CloudMessagingHandler

    @Inject
    lateinit var getSavedLoginCredentialsUseCase: GetSavedLoginCredentialsUseCase

    @Inject
    lateinit var errorProvider: ErrorProvider

    private val disposable = CompositeDisposable()

    override fun onNewToken(token: String) {
        // Without saved credentials the Single fails with NoLoginCredentialsException, so no token
        // is registered.
        getSavedLoginCredentialsUseCase.getLoginCredentials().onResult { credentials ->
            val userId = credentials.profile.id

            cloudMessagingHandler.getToken { newToken ->
                newToken?.let {
                    cloudMessagingHandler.registerToken(it, userId)
                }
            }
        }
    }

   override fun onMessageReceived(remoteMessage: RemoteMessage) {
       cloudMessagingHandler.trackNotificationReceived(remoteMessage.data)
   }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    /**
     * Adds the subscription to disposable so onDestroy cancels it; errors are logged, except
     * missing credentials, which are ignored silently.
     */
    private fun <T : Any> Single<T>.onResult(action: (T) -> Unit) {
        disposable.add(
            subscribe(
                { action(it) },
                { if (it !is NoLoginCredentialsException) Timber.e(it) }
            )
        )
    }

}
