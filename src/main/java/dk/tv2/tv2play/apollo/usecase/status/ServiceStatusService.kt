/*
 * Retrofit interface that fetches the open service messages for one platform name as a single
 * list.
 */
package dk.tv2.tv2play.apollo.usecase.status

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface ServiceStatusService {
    @GET("status/open/{platform}")
    fun listServiceMessages(
        @Path("platform") platform: String,
    ): Single<List<ServiceMessage>>
}
