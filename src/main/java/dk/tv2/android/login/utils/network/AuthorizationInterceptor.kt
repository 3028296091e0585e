/*
 * Adds a Bearer Authorization header to each outgoing OkHttp request when non-empty credentials
 * can be fetched; otherwise the request goes out unchanged.
 */
package dk.tv2.android.login.utils.network

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.android.login.credentials.isEmpty
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor internal constructor(private val loginCredentialsUseCase: GetCredentialsUseCase) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // Blocks the calling network thread until credentials arrive; any error becomes empty
        // credentials, so the request still proceeds without a header.
        val credentials = loginCredentialsUseCase.getCredentials(TOKEN_MIN_TTL_SECONDS)
            .onErrorReturn { emptyLoginCredentials() }
            .blockingGet()

        return chain.proceed(
            if (credentials.isEmpty().not()) {
                request.newBuilder().addHeader(AUTHORIZATION, "$BEARER ${credentials.accessToken}").build()
            } else {
                request
            }
        )
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val TOKEN_MIN_TTL_SECONDS = 30
    }
}
