package dk.tv2.android.login

import android.app.Activity
import android.content.Context

import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.utils.tracking.TrackingProxy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlin.time.Duration.Companion.minutes

/**
 * Logs the user in and out and provides [LoginCredentials] and consents.
 */
interface Tv2Login {

    /**
     * Log the user in from within the given activity.
     * If the operation was successful a [LoginCredentials] object will be returned.
     */
    fun login(activity: Activity): Single<LoginCredentials>

    /**
     * Suspending counterpart of login.
     */
    suspend fun loginSuspend(activity: Activity): LoginCredentials

    /**
     * Set a LoginListener that could be used to receive login and logout notifications
     */
    fun setLoginListener(listener: LoginListener)

    /**
     * Removes a LoginListener
     */
    fun removeLoginListener(listener: LoginListener)

    /**
     * Log the user out.
     */
    fun logout(context: Context): Completable

    /**
     * Suspending counterpart of logout.
     */
    suspend fun logoutSuspend(context: Context)

    /**
     * Get valid [LoginCredentials]
     *
     * @param minTTL the minimal TTL (in seconds) the credentials should still have.
     *
     * @return a [Single] of [LoginCredentials].
     */
    fun getValidCredentials(minTTL: Int = 5.minutes.inWholeSeconds.toInt()): Single<LoginCredentials>

    /**
     * Suspending counterpart of getValidCredentials. The default minTTL is 5 minutes, that is 300
     * seconds.
     */
    suspend fun getValidCredentialsSuspend(minTTL: Int = 5.minutes.inWholeSeconds.toInt()): LoginCredentials

    /**
     * Check if it is currently possible to get valid [LoginCredentials]
     *
     * @return true if it is possible to get valid [LoginCredentials], false otherwise
     */
    fun hasValidCredentials(): Boolean

    /**
     * Returns an [Auth0Key] that can later be passed to getCredentialsFromAuthKey.
     */
    fun getAuthKey(): Single<Auth0Key>

    fun getCredentialsFromAuthKey(key: Auth0Key): Single<LoginCredentials>

    /**
     * The consents endpoint is chosen by BaseUrlProvider.getConsentsUrl from the configured
     * environment.
     */
    fun getConsents(): Single<Consents>

    /**
     * Suspending counterpart of getConsents.
     */
    suspend fun getConsentsSuspend(): Consents

    fun registerTrackingProxy(trackingProxy: TrackingProxy)
}
