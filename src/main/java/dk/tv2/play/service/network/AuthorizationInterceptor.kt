/*
 * Adds credentials to each outgoing request. When the login provider returns a non-empty token,
 * the request gains an Authorization bearer header. If the profile provider also returns a
 * non-empty token, a profile header is added as well. Otherwise the request passes through
 * unchanged.
 */
package dk.tv2.play.service.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This [Interceptor] should only be used, when using [okhttp3.OkHttpClient.addNetworkInterceptor].
 */
class AuthorizationInterceptor(
    private val loginTokenProvider: LoginTokenProvider,
    private val profileTokenProvider: ProfileTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val token = loginTokenProvider.getLoginToken()
        // With an empty login token no header is added, and the profile token is never read.
        if (token.isNotEmpty()) {
            val bearerJWT = "$BEARER $token"
            // addHeader appends rather than replaces, so an Authorization header already on the
            // request stays alongside this one.
            val requestBuilder = request.newBuilder()
                .addHeader(AUTHORIZATION, bearerJWT)

            val profileToken = profileTokenProvider.getProfileToken()
            if (profileToken.isNotEmpty()) {
                requestBuilder.addHeader(CLIENT_PLATFORM_USER_PROFILE, profileToken)
            }

            request = requestBuilder.build()
        }

        return chain.proceed(request)
    }

    companion object {
        private const val BEARER = "Bearer"
        private const val AUTHORIZATION = "Authorization"
        private const val CLIENT_PLATFORM_USER_PROFILE = "Client-Platform-User-Profile"
    }
}
