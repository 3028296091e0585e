/*
 * Declares the Retrofit calls of the consents service. All three use the path consents and carry
 * the contextPlatform and contextApplication query values, which callers take from Platform.
 */
package dk.tv2.android.login.consent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The terms and permissions service. Its base URL comes from BaseUrlProvider.getConsentsUrl.
 */
interface ConsentsService {

    @GET("consents")
    fun getConsents(
        @Query("contextPlatform") contextPlatform: String,
        @Query("contextApplication") contextApplication: String
    ): Single<Consents>

    @POST("consents")
    fun acceptConsent(
        @Query("contextPlatform") contextPlatform: String,
        @Query("contextApplication") contextApplication: String,
        @Body request: AcceptRequest
    ): Completable

    /**
     * This call has the same path, method and body type as acceptConsent. The service can tell
     * them apart only by the action field of AcceptRequest, which PostponeConsentUseCase sets to
     * POSTPONE.
     */
    @POST("consents")
    fun postponeConsent(
        @Query("contextPlatform") contextPlatform: String,
        @Query("contextApplication") contextApplication: String,
        @Body request: AcceptRequest
    ): Completable
}
