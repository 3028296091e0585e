/*
 * Looks up the user's region once per access token. It gets the credentials first, then returns
 * the cached region or calls the service and caches the result.
 */
package dk.tv2.player.core.region

import dk.tv2.player.core.token.IUserCredentialsProvider
import io.reactivex.rxjava3.core.Single

class RegionUseCase(
        private val userCredentialsProvider: IUserCredentialsProvider,
        private val regionService: RegionService = RegionService()
) {
    /**
     * Keyed by access token, with no eviction.
     */
    private val regionCache = mutableMapOf<String, String>()

    fun getRegion(): Single<String> {
        return userCredentialsProvider.getUserCredentials().flatMap { userCredentials ->
            val accessToken = userCredentials.accessToken
            val region = regionCache[accessToken]
            if (region == null) {
                regionService.getRegion().doOnSuccess { regionResponse ->
                    regionCache[accessToken] = regionResponse
                }.onErrorReturnItem("")
            } else {
                Single.just(region)
            }
        }
    }
}
