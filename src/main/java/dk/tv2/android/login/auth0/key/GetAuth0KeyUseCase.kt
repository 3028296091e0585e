/*
 * Starts the device flow by requesting an Auth0Key for the given client id, audience and scope.
 */
package dk.tv2.android.login.auth0.key

import io.reactivex.rxjava3.core.Single

class GetAuth0KeyUseCase {
    fun getAuth0Key(clientId: String, audience: String, scope: String): Single<Auth0Key> {
        return Auth0CodeServiceFactory.getAuth0CodeService()
            .getAuth0Code(clientId, audience, scope)
    }
}
