/*
 * Adds a Bearer Authorization header to requests when the user has an access token, and also adds
 * a profile header when a current profile token exists. Without an access token the request goes
 * out untouched, so no profile header is sent either.
 */
package dk.tv2.player.core.utils.network

import dk.tv2.player.core.profile.ProfileTokenProvider
import dk.tv2.player.core.token.IUserCredentialsProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class GraphQlAuthInterceptor(
    private val userCredentialsProvider: IUserCredentialsProvider,
    private val profileTokenProvider: ProfileTokenProvider
) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling thread until the credentials source emits a value.
        val userCredentials = userCredentialsProvider.getUserCredentials().blockingGet()
        return if (userCredentials.accessToken.isEmpty()) {
            chain.proceed(chain.request())
        } else {
            // For example, access token abc becomes the header value "Bearer abc".
            val requestBuilder =
                chain.request().newBuilder()
                    .addHeader(AUTHORIZATION, "$BEARER ${userCredentials.accessToken}")
            val currentProfileToken = profileTokenProvider.getCurrentProfileToken()
            // An empty profile token means the header is left out entirely, rather than sent with
            // an empty value.
            if (currentProfileToken.isNotEmpty()) {
                requestBuilder.addHeader(
                    CLIENT_PLATFORM_USER_PROFILE,
                    currentProfileToken
                )
            }

            chain.proceed(requestBuilder.build())
        }
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer"
        private const val CLIENT_PLATFORM_USER_PROFILE = "Client-Platform-User-Profile"
    }
}
