/*
 * Supplies PlayMemoryCache objects to Dagger by taking a TimeProvider from the injected provider
 * and passing it to the cache constructor.
 */
package dk.tv2.play.cache;

import dagger.internal.Provider;

public final class PlayMemoryCache_Factory implements Provider<PlayMemoryCache> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public PlayMemoryCache_Factory(javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public PlayMemoryCache get() {
    // The TimeProvider is fetched on each call rather than when the factory is made, and each call
    // builds a new cache.
    return newInstance(timeProvider.get());
  }

  public static PlayMemoryCache_Factory create(javax.inject.Provider<TimeProvider> timeProvider) {
    return new PlayMemoryCache_Factory(timeProvider);
  }

  public static PlayMemoryCache newInstance(TimeProvider timeProvider) {
    return new PlayMemoryCache(timeProvider);
  }
}
