package dk.tv2.tv2play.apollo.usecase

import dk.tv2.play.ApolloModule
import dk.tv2.play.cache.TimeProvider
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.MemoryCache
import dk.tv2.play.client.retry.PlayRetryHelper
import dk.tv2.play.network.BaseUrlProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Answers the app's GraphQL client in the test process: each operation name gets a canned HTTP
 * status and body, and every request body is kept for the assertions. Answers reach the caller on
 * [uiScheduler], as the app's client hands them to its main thread.
 */
class GraphQlTestServer(uiScheduler: Scheduler = Schedulers.trampoline()) {

    // the use cases may send two operations side by side, from OkHttp's threads
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val answers = mutableMapOf<String, Pair<Int, String>>()

    fun answer(operationName: String, body: String, code: Int = 200) {
        answers[operationName] = code to body
    }

    fun operationNames(): List<String> =
        requests.map { OPERATION_NAME.find(it)?.groupValues?.get(1).orEmpty() }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val body = Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            requests += body
            val name = OPERATION_NAME.find(body)?.groupValues?.get(1).orEmpty()
            val (code, json) = answers[name] ?: (404 to "")
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(if (code == 200) "OK" else "Error")
                .body(json.toResponseBody("application/json".toMediaType()))
                .build()
        }
        .build()

    private val urls = object : BaseUrlProvider {
        override var environment = BaseUrlProvider.Environment.CUSTOM
        override var featureFlagEnvironment = BaseUrlProvider.Environment.CUSTOM
        override val graphQlBaseUrl = "http://localhost/graphql"
        override val loginClientId = ""
        override val audience = ""
        override val recoveryBroadcastUrl = ""
        override fun setCustomEnvironmentUrl(url: String) = Unit
    }

    val client: ApolloClientWrapper = ApolloModule.provideApolloClientWrapper(
        ApolloModule.provideApolloClient(okHttpClient, urls),
        MemoryCache(TimeProvider()),
        PlayRetryHelper(),
        Schedulers.trampoline(),
        uiScheduler,
    )

    private companion object {
        val OPERATION_NAME = Regex("\"operationName\"\\s*:\\s*\"(\\w+)\"")
    }
}
