/*
 * Turns the Auth0 CredentialsManager's callback-based credential lookup into an RxJava Single of
 * parsed LoginCredentials. It first checks for stored valid credentials, then asks the manager for
 * credentials with the caller's minimum time-to-live and converts the result through
 * LoginCredentialsParser. A missing or failed lookup is emitted as a NoLoginCredentialsException
 * error, not thrown.
 */
package dk.tv2.android.login.auth0

import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.android.login.jwt.LoginCredentialsParser
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

internal class GetCredentialsUseCase(
    private val credentialsManager: CredentialsManager,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) {
    fun getCredentials(minTTL: Int): Single<LoginCredentials> {
        // SingleSubject keeps its one terminal event, so a subscriber that arrives after the
        // callback has fired still receives the result.
        val singleSubject = SingleSubject.create<LoginCredentials>()

        if (credentialsManager.hasValidCredentials()) {
            credentialsManager.getCredentials(null, minTTL, object : Callback<Credentials, CredentialsManagerException> {
                override fun onSuccess(result: Credentials) {
                    singleSubject.onSuccess(loginCredentialsParser.getParsedLoginCredentials(result))
                }

                override fun onFailure(error: CredentialsManagerException) {
                    // The manager's exception is kept as the cause.
                    singleSubject.onError(NoLoginCredentialsException(error.message, error))
                }
            })
        } else {
            // This error is emitted before the subject is returned and is replayed to later
            // subscribers.
            singleSubject.onError(NoLoginCredentialsException("Valid credentials not found"))
        }
        return singleSubject
    }
}
