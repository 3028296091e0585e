package dk.tv2.android.login.auth0.key

import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Device-code (key) login: asks for a code the user enters on another device, then polls for the
 * token once the code is approved.
 */
interface Auth0CodeService {

    @FormUrlEncoded
    @POST("oauth/device/code")
    fun getAuth0Code(
        @Field("client_id") clientId: String,
        @Field("audience") audience: String,
        @Field("scope") scope: String
    ): Single<Auth0Key>

    @FormUrlEncoded
    @POST("oauth/token")
    fun getAuth0Token(
        @Field("client_id") clientId: String,
        @Field("device_code") deviceCode: String,
        @Field("grant_type") grantType: String
    ): Single<Auth0Token>
}
