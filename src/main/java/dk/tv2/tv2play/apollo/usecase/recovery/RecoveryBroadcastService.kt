/*
 * Retrofit endpoint that GETs recovery data from whatever full URL the caller passes.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface RecoveryBroadcastService {

    @GET
    fun listRecoveryBroadcasts(@Url url: String): Single<RecoveryData>

}
