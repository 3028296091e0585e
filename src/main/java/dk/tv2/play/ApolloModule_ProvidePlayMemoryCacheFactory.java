/*
 * Supplies a MemoryCache by taking a TimeProvider from an injected provider and passing it to
 * ApolloModule.INSTANCE.providePlayMemoryCache.
 */
package dk.tv2.play;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.cache.TimeProvider;
import dk.tv2.play.client.MemoryCache;

public final class ApolloModule_ProvidePlayMemoryCacheFactory implements Provider<MemoryCache> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public ApolloModule_ProvidePlayMemoryCacheFactory(javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  /**
   * Each call fetches the TimeProvider and calls the module again, with no caching here; a null
   * from the module becomes a NullPointerException.
   */
  @Override
  public MemoryCache get() {
    return providePlayMemoryCache(timeProvider.get());
  }

  public static ApolloModule_ProvidePlayMemoryCacheFactory create(
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new ApolloModule_ProvidePlayMemoryCacheFactory(timeProvider);
  }

  public static MemoryCache providePlayMemoryCache(TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.providePlayMemoryCache(timeProvider));
  }
}
