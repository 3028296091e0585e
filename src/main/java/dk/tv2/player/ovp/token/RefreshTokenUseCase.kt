/*
 * Refreshes credentials by requesting them from the provider and discarding the value, so it
 * completes or fails with that request.
 */
package dk.tv2.player.ovp.token

import dk.tv2.player.core.token.IUserCredentialsProvider
import io.reactivex.rxjava3.core.Completable

class RefreshTokenUseCase(private val userCredentialsProvider: IUserCredentialsProvider) {

    fun refresh(): Completable = userCredentialsProvider.getUserCredentials().ignoreElement()
}
