/*
 * Dagger module that wires the GraphQL stack: an ApolloClient on the default OkHttp client and the
 * GraphQL base URL, a memory cache, a retry helper, and a wrapper that combines them with IO and
 * UI schedulers. The cache, client and wrapper are singletons, so all injection points share them.
 */
package dk.tv2.tv2play.apollo

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient

import dagger.Module
import dagger.Provides

import dk.tv2.android.login.Tv2Login
import dk.tv2.tv2play.apollo.cache.PlayMemoryCache
import dk.tv2.tv2play.apollo.client.ApolloClientWrapper
import dk.tv2.tv2play.apollo.client.PlayApolloClientWrapper
import dk.tv2.tv2play.apollo.retry.PlayRetryHelper
import dk.tv2.tv2play.app.IO
import dk.tv2.tv2play.app.UI
import dk.tv2.tv2play.app.qualifiers.DefaultOkHttpClient
import dk.tv2.tv2play.network.BaseUrlProvider
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.time.TimeProvider

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
object ApolloModule {

    /**
     * Singleton so every query reads and writes one cache. The constructor takes the progress
     * holder before the login, the reverse of this method's parameter order.
     */
    @Provides
    @Singleton
    fun providePlayMemoryCache(timeProvider: TimeProvider, tv2Login: Tv2Login, episodeProgressHolder: EpisodeProgressHolder) =
            PlayMemoryCache(timeProvider, episodeProgressHolder, tv2Login)

    /**
     * Unscoped, so each injection gets a new PlayRetryHelper.
     */
    @Provides
    fun providePlayRetryHelper() = PlayRetryHelper()

    /**
     * The base URL is read once, when the singleton is built, so later changes from
     * baseUrlProvider do not reach this client.
     */
    @Provides
    @Singleton
    fun provideApolloClient(@DefaultOkHttpClient okHttpClient: OkHttpClient, baseUrlProvider: BaseUrlProvider): ApolloClient {
        return ApolloClient.Builder()
                .okHttpClient(okHttpClient)
                .serverUrl(baseUrlProvider.getGraphQlBaseUrl())
                .build()
    }

    @Provides
    @Singleton
    fun provideApolloClientWrapper(client: ApolloClient,
                                   cache: PlayMemoryCache,
                                   retryHelper: PlayRetryHelper,
                                   @IO ioScheduler: Scheduler,
                                   @UI uiScheduler: Scheduler): ApolloClientWrapper {
        // Both schedulers have the same type and differ only by qualifier, so swapping them would
        // still compile.
        return PlayApolloClientWrapper(client, cache, retryHelper, ioScheduler, uiScheduler)
    }
}
