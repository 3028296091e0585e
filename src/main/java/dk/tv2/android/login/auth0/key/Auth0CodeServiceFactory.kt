/*
 * Builds a new Auth0CodeService on every call, from a copy of the shared login Retrofit
 * configuration.
 */
package dk.tv2.android.login.auth0.key

import dk.tv2.android.login.utils.network.NetworkComponents

object Auth0CodeServiceFactory {
    fun getAuth0CodeService(): Auth0CodeService {
        return NetworkComponents.loginRetrofit.newBuilder().build().create(Auth0CodeService::class.java)
    }
}
