/*
 * Wraps Tv2Login calls that need an Activity, taking the current one from activityProvider. With
 * no Activity, login fails with NoLoginCredentialsException and logout completes without calling
 * Tv2Login. Consents are fetched only while credentials are valid; otherwise Consents.EMPTY is
 * returned.
 */
package dk.tv2.tv2play.utils.login

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class LoginHelper constructor(
    private val activityProvider: ActivityProvider,
    private val tv2Login: Tv2Login
) {

    fun login(): Single<LoginCredentials> {
        return (activityProvider.getActivity()?.let { activity -> tv2Login.login(activity) }
            ?: Single.error(NoLoginCredentialsException()))
    }

    fun logout(): Completable {
        return activityProvider.getActivity()?.let { activity ->
            tv2Login.logout(
                activity
            )
        } ?: Completable.complete()
    }

    fun getConsents(): Single<Consents> {
        return if (tv2Login.hasValidCredentials()) tv2Login.getConsents() else Single.just(Consents.EMPTY)
    }

    fun isLoggedIn(): Boolean = tv2Login.hasValidCredentials()
}
