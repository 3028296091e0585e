/*
 * Attaches the user's saved access token, and the current profile token when there is one, to
 * outgoing requests. intercept blocks the calling thread while it loads credentials. It chooses a
 * bearer or access_token form by comparing the request host with the GraphQL host, then passes the
 * rebuilt request on. NetworkModule registers it as a network interceptor, so it runs for each
 * network hop, redirects included, and the host test sees the real target.
 */
package dk.tv2.tv2play.network

import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor(
    private val loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
    private val profileRepository: ProfileRepository,
    private val graphQlBaseUrl: HttpUrl?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest: Request = chain.request()
        // A failed load becomes empty credentials, so the request goes out unauthenticated instead
        // of failing.
        val loginCredentials: LoginCredentials = loginCredentialsUseCase.getLoginCredentials()
            .onErrorReturn { emptyLoginCredentials() }.blockingGet()

        if (loginCredentials.accessToken.isNotEmpty()) {
            val url = chain.request().url.host
            // The GraphQL host expects a bearer token, other hosts the access_token form
            val authorization = if (url == graphQlBaseUrl?.host) {
                "$BEARER ${loginCredentials.accessToken}"
            } else {
                "$ACCESS_TOKEN=${loginCredentials.accessToken}"
            }

            val requestBuilder =
                newRequest
                    .newBuilder()
                    .addHeader(AUTHORIZATION, authorization)
            // The profile header is only sent alongside an access token; with an empty access
            // token neither header is added.
            if (profileRepository.currentProfile.profileToken.isNotEmpty()) {
                requestBuilder.addHeader(
                    CLIENT_PLATFORM_USER_PROFILE,
                    profileRepository.currentProfile.profileToken,
                )
            }
            newRequest = requestBuilder.build()
        }

        return chain.proceed(newRequest)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val ACCESS_TOKEN = "access_token"
        private const val BEARER = "Bearer"
        private const val CLIENT_PLATFORM_USER_PROFILE = "Client-Platform-User-Profile"
    }
}
