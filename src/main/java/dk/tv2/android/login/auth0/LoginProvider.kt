package dk.tv2.android.login.auth0

import android.app.Activity
import android.content.Context
import dk.tv2.android.login.credentials.LoginCredentials
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Both credential calls emit the shared LoginCredentials model rather than Auth0 types.
 */
interface LoginProvider {

    /**
     * Gets saved login credentials and returns them as a [LoginCredentials] model.
     * If no saved credentials are found an exception [NoLoginCredentialsException] will be thrown.
     * @param minTTL Refresh credentials only if they expire in less than the TTL parameter.
     */
    fun getSavedLoginCredentials(minTTL: Int): Single<LoginCredentials>

    /**
     * Needs an Activity, unlike the saved-credentials lookup.
     */
    fun getLoginCredentials(activity: Activity): Single<LoginCredentials>

    fun logout(context: Context): Completable
}
