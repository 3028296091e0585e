/*
 * Builds Retrofit instances and OkHttp clients that share one base client and one base Retrofit,
 * each created lazily on first use. The base client adds Accept and device-type headers. The other
 * clients copy it with newBuilder and append an auth interceptor, so they share its connection
 * pool and run the base interceptors first. The base Retrofit fixes the RxJava call adapter on the
 * given scheduler and the XML/JSON converter, and each create method only swaps the base URL and
 * the client.
 */
package dk.tv2.player.core.utils.network

import dk.tv2.android.login.utils.network.AcceptJsonInterceptor
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.profile.ProfileTokenProvider
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceHeadersProvider
import dk.tv2.player.core.utils.time.Iso8601TimeProvider
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

internal class RetrofitFactory(
    private val userCredentialsProvider: IUserCredentialsProvider,
    private val timeProvider: Iso8601TimeProvider,
    private val nonceProvider: NonceProvider,
    private val scheduler: Scheduler,
    private val profileTokenProvider: ProfileTokenProvider
) {

    fun createDefaultRetrofit(url: String): Retrofit {
        // Uses the plain base client, so no authorization header is added.
        return baseRetrofit.newBuilder().baseUrl(url).client(baseClient).build()
    }

    fun createAuthRetrofit(baseUrl: String): Retrofit =
        baseRetrofit.newBuilder().baseUrl(baseUrl).client(createAuthClient()).build()

    /**
     * Reuses the GraphQL client, so these calls get the Bearer and profile headers.
     */
    fun createConcurrencyRetrofit(baseUrl: String): Retrofit =
        baseRetrofit.newBuilder().baseUrl(baseUrl).client(createGraphQlClient()).build()

    /**
     * Every call builds a new client and interceptor, but the new client still shares the base
     * client's connection pool.
     */
    fun createGraphQlClient(): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(GraphQlAuthInterceptor(userCredentialsProvider, profileTokenProvider))
            .build()

    private val baseClient: OkHttpClient by lazy { createBaseClient() }

    private fun createBaseClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AcceptJsonInterceptor)
            .addInterceptor(TypeHeaderInterceptor(DeviceHeadersProvider(Tv2Player.playerConfig.platform)))
            .build()

    private val baseRetrofit: Retrofit by lazy { createBaseRetrofit() }

    private fun createBaseRetrofit(): Retrofit =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(scheduler))
            .addConverterFactory(ResponseConverterFactory())
            .baseUrl(NetworkComponents.EMPTY_URL)
            .build()

    private fun createAuthClient(): OkHttpClient =
        baseClient.newBuilder()
            .addInterceptor(AuthInterceptor(userCredentialsProvider, timeProvider, nonceProvider))
            .build()
}
