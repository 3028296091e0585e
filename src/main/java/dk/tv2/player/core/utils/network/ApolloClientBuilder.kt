/*
 * Builds an Apollo GraphQL client that sends its requests to the given server URL through the
 * supplied OkHttp client, so that client's interceptors apply to every GraphQL call.
 */
package dk.tv2.player.core.utils.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

internal class ApolloClientBuilder {

    fun initApolloClient(
        baseUrl: String,
        httpClient: OkHttpClient
    ): ApolloClient =
        ApolloClient.builder()
            .serverUrl(baseUrl)
            .okHttpClient(httpClient)
            .build()
}
