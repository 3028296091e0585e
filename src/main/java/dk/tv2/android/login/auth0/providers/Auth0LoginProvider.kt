/*
 * Signs users in and out through the Auth0 browser flow and exposes the results as RxJava types.
 * Login and logout start the web flow as soon as they are called. Each bridges the Auth0 callback
 * into a subject that is handed back to the caller. A successful login is stored in the
 * credentials manager, parsed into LoginCredentials and announced to the events promoter. Saved
 * credentials come from the injected use case, not the web flow.
 */
package dk.tv2.android.login.auth0.providers

import android.app.Activity
import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.BaseUrlProvider
import dk.tv2.android.login.LoginEventsPromoter
import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.auth0.LoginProvider
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.android.login.jwt.LoginCredentialsParser
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.SingleSubject

class Auth0LoginProvider internal constructor(
    private val manager: CredentialsManager,
    private val auth0: Auth0,
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val loginEventsPromoter: LoginEventsPromoter,
    private val config: Auth0Config,
    private val loginCredentialsParser: LoginCredentialsParser = LoginCredentialsParser()
) : LoginProvider {
    /**
     * Delegates entirely to the use case and passes minTTL through unchanged.
     */
    override fun getSavedLoginCredentials(minTTL: Int): Single<LoginCredentials> {
        return getCredentialsUseCase.getCredentials(minTTL)
    }

    override fun getLoginCredentials(activity: Activity): Single<LoginCredentials> {
        // The subject is hot, so the browser opens when this method runs rather than on
        // subscription, and the result is cached for late subscribers.
        val subject = SingleSubject.create<LoginCredentials>()

        WebAuthProvider.login(auth0)
            .withScheme(BaseUrlProvider.getScheme(config))
            .withScope(BaseUrlProvider.getScope(config))
            .withAudience(config.audience)
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    // Raw credentials are stored first, then parsed, then announced to listeners,
                    // and emitted to subscribers only at the end.
                    manager.saveCredentials(result)
                    val credentials = loginCredentialsParser.getParsedLoginCredentials(result)
                    loginEventsPromoter.onLogin(credentials)
                    subject.onSuccess(credentials)
                }

                override fun onFailure(error: AuthenticationException) {
                    // Failures surface as NoLoginCredentialsException carrying the Auth0
                    // description, with the original error as its cause.
                    subject.onError(NoLoginCredentialsException(error.getDescription(), error))
                }
            })

        return subject
    }

    override fun logout(context: Context): Completable {
        val subject = CompletableSubject.create()
        // Local credentials are cleared synchronously before the web logout starts, so they are
        // gone whatever the browser step returns.
        manager.clearCredentials()
        WebAuthProvider.logout(auth0)
            .withScheme(BaseUrlProvider.getScheme(config))
            .start(context, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) {
                    loginEventsPromoter.onLogout()
                    subject.onComplete()
                }

                override fun onFailure(error: AuthenticationException) {
                    // Listeners are told of the logout on failure too, which matches the
                    // already-cleared local state; the raw AuthenticationException is passed on
                    // unwrapped.
                    loginEventsPromoter.onLogout()
                    subject.onError(error)
                }
            })

        return subject
    }
}
