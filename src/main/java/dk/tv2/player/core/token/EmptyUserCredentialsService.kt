/*
 * Default service for the factory: emits the empty credentials at once and never errors.
 */
package dk.tv2.player.core.token

import io.reactivex.rxjava3.core.Single

class EmptyUserCredentialsService : UserCredentialsService {
    override fun getUserCredentials(): Single<UserCredentials> {
        return Single.just(UserCredentials.EMPTY)
    }
}
