/*
 * Adds a token-based Authorization header to outgoing OkHttp requests when the stored user
 * credentials hold an access token, and otherwise lets requests pass unchanged. For each
 * intercepted request it reads the credentials, the current ISO 8601 time and a fresh nonce, then
 * formats them into a single header value.
 */
package dk.tv2.player.core.utils.network

import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.time.Iso8601TimeProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val userCredentialsProvider: IUserCredentialsProvider,
    private val timeProvider: Iso8601TimeProvider,
    private val nonceProvider: NonceProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp calling thread until the credentials source emits, so a slow source
        // delays every request sent through this client.
        val userCredentials = userCredentialsProvider.getUserCredentials().blockingGet()

        return if (userCredentials.accessToken.isEmpty())
            chain.proceed(chain.request())
        else
            chain.proceed(
                chain.request().newBuilder().addHeader(
                    AUTHORIZATION,
                    createAuthHeader(
                        token = userCredentials.accessToken,
                        currentTime = timeProvider.currentIso8601Time(),
                        nonce = nonceProvider.uniqueId
                    )
                ).build()
            )
    }

    /**
     * For example, token abc, nonce 1000 and time T give
     * client_token=null;access_token=abc;nonce=1000;timestamp=T;signature=null.
     */
    private fun createAuthHeader(token: String, currentTime: String, nonce: String): String =
        String.format(
            "client_token=null;access_token=%s;nonce=%s;timestamp=%s;signature=null",
            token, nonce, currentTime
        )

    companion object {
        private const val AUTHORIZATION = "Authorization"
    }
}
