/*
 * Retrofit interface fetching a FeatureGroupResponse as an RxJava Single, with app, platform, user
 * id and version sent as query parameters.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FeatureFlagService {
    @GET("flags/byID1")
    fun getFeatureFlags(
        @Query("appname") app: String,
        @Query("platform") platform: String,
        @Query("userId") userId: String,
        @Query("version") version: String
    ): Single<FeatureGroupResponse>
}
