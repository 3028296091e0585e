/*
 * Dagger module that builds the GraphQL networking stack. It provides a memory cache, a retry
 * helper and an Apollo client, then combines them with IO and UI schedulers into one
 * ApolloClientWrapper.
 */
package dk.tv2.play

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient

import dagger.Module
import dagger.Provides

import dk.tv2.play.cache.TimeProvider
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.MemoryCache
import dk.tv2.play.client.PlayApolloClientWrapper
import dk.tv2.play.client.retry.PlayRetryHelper
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.play.network.qualifiers.DefaultOkHttpClient
import dk.tv2.play.network.qualifiers.IO
import dk.tv2.play.network.qualifiers.UI

import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
object ApolloModule {
    /**
     * A singleton, so every consumer of the wrapper reads and writes one shared cache.
     */
    @Provides
    @Singleton
    fun providePlayMemoryCache(timeProvider: TimeProvider): MemoryCache {
        return MemoryCache(timeProvider)
    }

    /**
     * Unscoped, so each injection point gets a new PlayRetryHelper instance.
     */
    @Provides
    fun providePlayRetryHelper(): PlayRetryHelper = PlayRetryHelper()

    /**
     * Uses the OkHttp client qualified as the default one, so requests through Apollo go through
     * that client's configuration.
     */
    @Provides
    @Singleton
    fun provideApolloClient(
        @DefaultOkHttpClient okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider,
    ): ApolloClient {
        // The base URL is read once, when the singleton is first built, so later changes to the
        // provider don't reach this client.
        return ApolloClient.Builder()
            .okHttpClient(okHttpClient)
            .serverUrl(baseUrlProvider.graphQlBaseUrl)
            .build()
    }

    /**
     * Exposed through the ApolloClientWrapper type, so callers depend on the interface rather than
     * on PlayApolloClientWrapper.
     */
    @Provides
    @Singleton
    fun provideApolloClientWrapper(
        client: ApolloClient,
        cache: MemoryCache,
        retryHelper: PlayRetryHelper,
        @IO ioScheduler: Scheduler,
        @UI uiScheduler: Scheduler,
    ): ApolloClientWrapper {
        return PlayApolloClientWrapper(
            client,
            cache,
            retryHelper,
            ioScheduler,
            uiScheduler,
        )
    }
}
