/*
 * Holds process-wide network clients, each built lazily on first access from the RetrofitFactory
 * and ApolloClientBuilder that init creates. init must run before any client is read, or the
 * lateinit fields throw UninitializedPropertyAccessException. Each client is built only once, so a
 * later init replaces the factories and URL but does not rebuild clients that were already read.
 */
package dk.tv2.player.core.utils.network

import com.apollographql.apollo3.ApolloClient
import dk.tv2.player.core.profile.ProfileTokenProvider
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.time.Iso8601TimeProvider
import dk.tv2.player.core.utils.time.TimeProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit

@Suppress("unused")
object NetworkComponents {
    private lateinit var retrofitFactory: RetrofitFactory
    private lateinit var apolloBuilder: ApolloClientBuilder
    /**
     * init overwrites this before apolloClient can be built, because apolloClient also needs the
     * apolloBuilder that only init sets.
     */
    private var graphQlBaseUrl: String = DEFAULT_GRAPHQL_URL

    /**
     * All three Retrofit clients use EMPTY_URL as their base, so relative endpoint paths resolve
     * against it.
     */
    val retrofit: Retrofit by lazy { retrofitFactory.createDefaultRetrofit(EMPTY_URL) }
    val authRetrofit: Retrofit by lazy { retrofitFactory.createAuthRetrofit(EMPTY_URL) }
    /**
     * Uses the GraphQL client, so these calls carry the Bearer and profile headers rather than the
     * AuthInterceptor header.
     */
    val concurrencyRetrofit: Retrofit by lazy { retrofitFactory.createConcurrencyRetrofit(EMPTY_URL) }
    val apolloClient: ApolloClient by lazy {
        apolloBuilder.initApolloClient(
            graphQlBaseUrl,
            retrofitFactory.createGraphQlClient()
        )
    }

    fun init(
        userCredentialsProvider: IUserCredentialsProvider,
        graphQlBaseUrl: String,
        profileTokenProvider: ProfileTokenProvider
    ) {
        this.graphQlBaseUrl = graphQlBaseUrl
        val timeProvider = Iso8601TimeProvider(TimeProvider())
        val nonceProvider = TimestampNonceProvider()
        // Given to the RxJava call adapter, so Retrofit calls run on the IO scheduler.
        val scheduler = Schedulers.io()

        retrofitFactory = RetrofitFactory(
            userCredentialsProvider = userCredentialsProvider,
            timeProvider = timeProvider,
            nonceProvider = nonceProvider,
            scheduler = scheduler,
            profileTokenProvider = profileTokenProvider
        )

        apolloBuilder = ApolloClientBuilder()
    }

    const val EMPTY_URL = "https://media.example/"
    private const val DEFAULT_GRAPHQL_URL = "https://gql.media.example/"
}
