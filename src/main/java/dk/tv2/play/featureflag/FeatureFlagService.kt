/*
 * Retrofit interface whose one suspend call fetches flags for an app, platform, user and version,
 * passed as query parameters and decoded into a FeatureGroupResponse.
 */
package dk.tv2.play.featureflag

import dk.tv2.play.featureflag.model.FeatureGroupResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureFlagService {

    @GET("flags/byID1")
    suspend fun getFeatureFlags(
        @Query("appname") app: String,
        @Query("platform") platform: String,
        @Query("userId") userId: String,
        @Query("version") version: String,
    ): FeatureGroupResponse
}
