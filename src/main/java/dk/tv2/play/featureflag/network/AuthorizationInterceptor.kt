/*
 * Adds a bearer token from LoginDataProvider to each outgoing request.
 */
package dk.tv2.play.featureflag.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val loginDataProvider: LoginDataProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The token is read for every request, so a new login applies to the next call.
        val loginToken = loginDataProvider.getLoginToken()
        // With an empty token, the request goes out unchanged and has no Authorization header.
        if (loginToken.isNotEmpty()) {
            // A token "abc" gives the header value "Bearer abc".
            request = request.newBuilder()
                .addHeader(AUTHORIZATION, "$BEARER $loginToken")
                .build()
        }
        return chain.proceed(request)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
    }
}
