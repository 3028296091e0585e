/*
 * Rx source of the current user's credentials; UserCredentialsProvider turns its errors into
 * EMPTY.
 */
package dk.tv2.player.core.token

import io.reactivex.rxjava3.core.Single

interface UserCredentialsService {
    fun getUserCredentials(): Single<UserCredentials>
}
