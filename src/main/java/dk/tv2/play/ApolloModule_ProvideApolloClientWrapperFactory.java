/*
 * Supplies an ApolloClientWrapper built from an ApolloClient, a MemoryCache, a PlayRetryHelper and
 * two Scheduler values, each taken from its own injected provider. get() resolves all five
 * providers in argument order and passes them through the static provideApolloClientWrapper to
 * ApolloModule.INSTANCE.provideApolloClientWrapper, which also rejects a null result. Nothing is
 * stored between calls, so every get() repeats the lookups.
 */
package dk.tv2.play;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.play.client.MemoryCache;
import dk.tv2.play.client.retry.PlayRetryHelper;

import io.reactivex.rxjava3.core.Scheduler;

public final class ApolloModule_ProvideApolloClientWrapperFactory implements Provider<ApolloClientWrapper> {
  private final javax.inject.Provider<ApolloClient> clientProvider;

  private final javax.inject.Provider<MemoryCache> cacheProvider;

  private final javax.inject.Provider<PlayRetryHelper> retryHelperProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells them apart; swapping
   * ioSchedulerProvider and uiSchedulerProvider in the constructor or in create() would still
   * compile but would hand the wrong scheduler to the wrapper.
   */
  private final javax.inject.Provider<Scheduler> ioSchedulerProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  public ApolloModule_ProvideApolloClientWrapperFactory(javax.inject.Provider<ApolloClient> clientProvider,
      javax.inject.Provider<MemoryCache> cacheProvider, javax.inject.Provider<PlayRetryHelper> retryHelperProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.retryHelperProvider = retryHelperProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ApolloClientWrapper get() {
    return provideApolloClientWrapper(clientProvider.get(), cacheProvider.get(), retryHelperProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ApolloModule_ProvideApolloClientWrapperFactory create(
      javax.inject.Provider<ApolloClient> clientProvider, javax.inject.Provider<MemoryCache> cacheProvider,
      javax.inject.Provider<PlayRetryHelper> retryHelperProvider, javax.inject.Provider<Scheduler> ioSchedulerProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    return new ApolloModule_ProvideApolloClientWrapperFactory(clientProvider, cacheProvider, retryHelperProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * The argument order client, cache, retryHelper, ioScheduler, uiScheduler must match the module
   * method, and checkNotNullFromProvides throws NullPointerException if that method returns null.
   */
  public static ApolloClientWrapper provideApolloClientWrapper(ApolloClient client,
      MemoryCache cache, PlayRetryHelper retryHelper, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.provideApolloClientWrapper(client, cache, retryHelper, ioScheduler, uiScheduler));
  }
}
