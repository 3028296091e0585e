/*
 * Suspend counterpart of UserCredentialsService; UserCredentialsCoroutinesProvider wraps it into a
 * Single.
 */
package dk.tv2.player.core.token

interface UserCredentialsCoroutinesService {
    suspend fun getUserCredentials(): UserCredentials
}
