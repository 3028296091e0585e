/*
 * Builds an Auth0-backed login facade: the constructor wires one Auth0 client, a credentials
 * manager stored in shared preferences, network components, a consent source and a login provider,
 * and the public methods delegate to these. Each operation comes as an RxJava type with a
 * coroutine variant beside it. Login and logout events reach registered listeners through a single
 * promoter shared with the login provider. The credentials manager lives in the companion object,
 * so every instance and the static accessor share the one set by the most recently built instance.
 */
package dk.tv2.android.login

import android.app.Activity
import android.content.Context

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.auth0.GetLoginCredentialsUseCase
import dk.tv2.android.login.auth0.LoginProvider
import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.auth0.key.GetAuth0KeyUseCase
import dk.tv2.android.login.auth0.providers.Auth0LoginProvider
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.GetConsentsUseCase
import dk.tv2.android.login.consent.GetFakeConsentsUseCase
import dk.tv2.android.login.consent.GetRealConsentsUseCase
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.toCredentials
import dk.tv2.android.login.utils.network.NetworkComponents
import dk.tv2.android.login.utils.tracking.LoginTrackingProxy
import dk.tv2.android.login.utils.tracking.TrackingProxy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class Tv2LoginLibrary(
    context: Context,
    private val config: Auth0Config,
) : Tv2Login {

    /**
     * Passed to the login provider and also called here directly, so listeners hear about
     * provider-driven logins and the logins and logouts handled below.
     */
    private val loginEventsPromoter = LoginEventsPromoter()
    private val getCredentialsUseCase: GetCredentialsUseCase
    private val getConsentsUseCase: GetConsentsUseCase
    private val loginProvider: LoginProvider
    private val codeUseCase: GetAuth0KeyUseCase
    private val loginCredentialsUseCase: GetLoginCredentialsUseCase

    init {
        // The order of these steps matters: manager must be assigned before createLoginProvider
        // runs, because that method reads the companion field rather than taking it as a
        // parameter.
        val auth0 = createAuth0Client(config)
        val apiClient = AuthenticationAPIClient(auth0)
        val applicationContext = context.applicationContext
        // Uses the application context so the storage does not keep the caller's Activity alive.
        val storage = SharedPreferencesStorage(applicationContext)
        // Overwrites the shared companion field, so building a second instance replaces the
        // manager seen by earlier instances and by getCredentialsManager.
        manager = CredentialsManager(apiClient, storage)
        getCredentialsUseCase = GetCredentialsUseCase(manager)
        // Receives the same credentials use case the login provider gets, along with base URLs
        // derived from config.
        NetworkComponents.init(
            getCredentialsUseCase = getCredentialsUseCase,
            loginBaseUrl = BaseUrlProvider.getLoginUrl(config),
            consentsBaseUrl = BaseUrlProvider.getConsentsUrl(config),
        )
        getConsentsUseCase = getCheckConsentUseCase()
        loginProvider = createLoginProvider(
            config = config,
            auth0 = auth0,
            getSavedCredentialsUseCase = getCredentialsUseCase)
        codeUseCase = GetAuth0KeyUseCase()
        loginCredentialsUseCase = GetLoginCredentialsUseCase()
    }

    private fun createAuth0Client(config: Auth0Config) : Auth0 {
        return Auth0(
            clientId = config.clientId,
            domain = BaseUrlProvider.getDomain(config)
        )
    }

    private fun createLoginProvider(config: Auth0Config, auth0: Auth0, getSavedCredentialsUseCase: GetCredentialsUseCase) : LoginProvider {
        return Auth0LoginProvider(
            manager = manager,
            auth0 = auth0,
            getCredentialsUseCase = getSavedCredentialsUseCase,
            loginEventsPromoter = loginEventsPromoter,
            config = config
        )
    }

    private fun getCheckConsentUseCase() : GetConsentsUseCase {
        // When forceTestConsents is set, the fake consent source is chosen. Both sources are built
        // with only the platform.
        return if(config.forceTestConsents) {
            GetFakeConsentsUseCase(
                platform = config.platform
            )
        }
        else {
            GetRealConsentsUseCase(
                platform = config.platform
            )
        }
    }

    override fun hasValidCredentials(): Boolean {
        return manager.hasValidCredentials()
    }

    /**
     * minTTL is handed unchanged to the login provider's saved-credentials lookup.
     */
    override fun getValidCredentials(minTTL: Int): Single<LoginCredentials> {
        return loginProvider.getSavedLoginCredentials(minTTL)
    }

    override suspend fun getValidCredentialsSuspend(minTTL: Int): LoginCredentials {
        // blockingGet holds an IO thread until the Single finishes. An error from the Single
        // surfaces here as a thrown exception.
        return withContext(Dispatchers.IO) {
            getValidCredentials(minTTL).blockingGet()
        }
    }

    override fun login(activity: Activity): Single<LoginCredentials> {
        return loginProvider.getLoginCredentials(activity)
    }

    override suspend fun loginSuspend(activity: Activity): LoginCredentials {
        // No dispatcher switch here: await suspends instead of blocking, so it can be called from
        // the main thread while the login UI is shown.
        return login(activity).await()
    }

    override fun logout(context: Context): Completable {
        // On PlayTV, logout only clears the local credentials and notifies listeners, then
        // completes at once without calling the provider's logout.
        if (config.platform == Platform.PlayTV) {
            manager.clearCredentials()
            loginEventsPromoter.onLogout()

            return Completable.complete()
        }

        return loginProvider.logout(context)
    }

    override suspend fun logoutSuspend(context: Context) {
        withContext(Dispatchers.IO) {
            logout(context).blockingAwait()
        }
    }

    override fun setLoginListener(listener: LoginListener) {
        loginEventsPromoter.addListener(listener)
    }

    override fun removeLoginListener(listener: LoginListener) {
        loginEventsPromoter.removeListener(listener)
    }

    override fun getConsents(): Single<Consents> {
        return getConsentsUseCase.getConsents()
    }

    override suspend fun getConsentsSuspend(): Consents {
        return withContext(Dispatchers.IO) {
            getConsentsUseCase.getConsents().await()
        }
    }

    override fun registerTrackingProxy(trackingProxy: TrackingProxy) {
        // Stored in a static holder, so it applies to all instances and the last proxy registered
        // replaces any earlier one.
        LoginTrackingProxy.trackingProxy = trackingProxy
    }

    override fun getAuthKey(): Single<Auth0Key> {
        // Scope comes from BaseUrlProvider rather than straight from config, like the domain and
        // URLs used above.
        return codeUseCase.getAuth0Key(
            clientId = config.clientId,
            audience = config.audience,
            scope = BaseUrlProvider.getScope(config)
        )
    }

    override fun getCredentialsFromAuthKey(key: Auth0Key): Single<LoginCredentials> {
        return loginCredentialsUseCase.getLoginCredentials(key, config)
            .map {
                loginEventsPromoter.onLogin(it)
                manager.saveCredentials(it.toCredentials())
                return@map it
            }
    }

    companion object {
        /**
         * lateinit: getCredentialsManager throws UninitializedPropertyAccessException if no
         * Tv2LoginLibrary has been constructed yet.
         */
        private lateinit var manager: CredentialsManager

        @JvmStatic
        fun getCredentialsManager(): CredentialsManager = manager
    }
}
