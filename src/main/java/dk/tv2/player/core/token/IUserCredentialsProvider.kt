/*
 * Contract for fetching credentials as a Single, holding logout listeners and swapping the backing
 * service; UserCredentialsProvider honours only setService, UserCredentialsCoroutinesProvider only
 * setCoroutinesService.
 */
package dk.tv2.player.core.token

import io.reactivex.rxjava3.core.Single

interface IUserCredentialsProvider {
    fun addListener(listener: LogoutListener)
    fun removeListener(listener: LogoutListener)
    fun getUserCredentials(): Single<UserCredentials>
    fun setService(userCredentialsService: UserCredentialsService)
    fun setCoroutinesService(userCredentialsService: UserCredentialsCoroutinesService)
}
