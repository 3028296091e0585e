/*
 * Builds an ApolloClientWrapper for Dagger from five inputs: the ApolloClient, a PlayMemoryCache,
 * a PlayRetryHelper, an IO Scheduler and a UI Scheduler. get() resolves all five providers at call
 * time and forwards them to ApolloModule.INSTANCE.provideApolloClientWrapper through the static
 * method of the same name. The factory holds no wrapper itself, so any reuse of one instance has
 * to come from whatever component owns this factory.
 */
package dk.tv2.tv2play.apollo;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.cache.PlayMemoryCache;
import dk.tv2.tv2play.apollo.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.retry.PlayRetryHelper;

import io.reactivex.rxjava3.core.Scheduler;

public final class ApolloModule_ProvideApolloClientWrapperFactory implements Provider<ApolloClientWrapper> {
  private final javax.inject.Provider<ApolloClient> clientProvider;

  private final javax.inject.Provider<PlayMemoryCache> cacheProvider;

  private final javax.inject.Provider<PlayRetryHelper> retryHelperProvider;

  /**
   * The two scheduler providers share a type, so only position tells them apart. The constructor,
   * create(), get() and provideApolloClientWrapper must all keep the io provider before the ui
   * provider.
   */
  private final javax.inject.Provider<Scheduler> ioSchedulerProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  public ApolloModule_ProvideApolloClientWrapperFactory(
      javax.inject.Provider<ApolloClient> clientProvider,
      javax.inject.Provider<PlayMemoryCache> cacheProvider,
      javax.inject.Provider<PlayRetryHelper> retryHelperProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.retryHelperProvider = retryHelperProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ApolloClientWrapper get() {
    // Providers are resolved left to right, so the client is obtained before the cache, the retry
    // helper and the schedulers.
    return provideApolloClientWrapper(clientProvider.get(), cacheProvider.get(), retryHelperProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ApolloModule_ProvideApolloClientWrapperFactory create(
      javax.inject.Provider<ApolloClient> clientProvider,
      javax.inject.Provider<PlayMemoryCache> cacheProvider,
      javax.inject.Provider<PlayRetryHelper> retryHelperProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    return new ApolloModule_ProvideApolloClientWrapperFactory(clientProvider, cacheProvider, retryHelperProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ApolloClientWrapper provideApolloClientWrapper(ApolloClient client,
      PlayMemoryCache cache, PlayRetryHelper retryHelper, Scheduler scheduler,
      Scheduler uiScheduler) {
    // A null wrapper from the module fails here with a NullPointerException instead of reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloClientWrapper(client, cache, retryHelper, scheduler, uiScheduler));
  }
}
