/*
 * Declares a Retrofit endpoint for the user's region, created from the shared authenticated
 * Retrofit instance, with the host supplied per call.
 */
package dk.tv2.player.core.region

import dk.tv2.player.core.utils.network.NetworkComponents
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface RegionApi {
    /**
     * The leading double slash keeps the base URL's scheme but lets the host parameter replace its
     * host.
     */
    @GET("//{host}/userpreferences/region")
    fun getRegion(@Path("host") host: String): Single<RegionResponse>

    companion object {
        fun get(): RegionApi {
            return NetworkComponents.authRetrofit.create(RegionApi::class.java)
        }
    }
}
