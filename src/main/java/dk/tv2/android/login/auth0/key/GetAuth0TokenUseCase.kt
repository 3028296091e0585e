/*
 * Sends a single token request that exchanges a device code using the standard OAuth device-code
 * grant type. Repeating the request until the user approves is left to the caller.
 */
package dk.tv2.android.login.auth0.key

import io.reactivex.rxjava3.core.Single

class GetAuth0TokenUseCase {
    companion object {
        private const val GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code"
    }

    fun getAuth0Token(clientId: String, deviceCode: String): Single<Auth0Token> {
        return Auth0CodeServiceFactory.getAuth0CodeService()
            .getAuth0Token(clientId, deviceCode, GRANT_TYPE)
    }
}
