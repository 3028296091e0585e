/*
 * Creates the PlayMemoryCache binding from a TimeProvider, the Tv2Login instance and an
 * EpisodeProgressHolder. The constructor and create() only store the three providers, so nothing
 * is resolved until get() runs. On each call get() pulls all three and passes them to
 * ApolloModule.INSTANCE.providePlayMemoryCache through the static providePlayMemoryCache, which
 * rejects a null result with a NullPointerException.
 */
package dk.tv2.tv2play.apollo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.tv2play.apollo.cache.PlayMemoryCache;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class ApolloModule_ProvidePlayMemoryCacheFactory implements Provider<PlayMemoryCache> {
  /**
   * Despite the name, this holds a Provider of TimeProvider; its get() yields the TimeProvider
   * that is passed to the module.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

  public ApolloModule_ProvidePlayMemoryCacheFactory(
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider) {
    this.timeProvider = timeProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.episodeProgressHolderProvider = episodeProgressHolderProvider;
  }

  @Override
  public PlayMemoryCache get() {
    // Argument order must match providePlayMemoryCache: time first, then login, then episode
    // progress.
    return providePlayMemoryCache(timeProvider.get(), tv2LoginProvider.get(), episodeProgressHolderProvider.get());
  }

  public static ApolloModule_ProvidePlayMemoryCacheFactory create(
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider) {
    return new ApolloModule_ProvidePlayMemoryCacheFactory(timeProvider, tv2LoginProvider, episodeProgressHolderProvider);
  }

  public static PlayMemoryCache providePlayMemoryCache(TimeProvider timeProvider, Tv2Login tv2Login,
      EpisodeProgressHolder episodeProgressHolder) {
    return Preconditions.checkNotNullFromProvides(ApolloModule.INSTANCE.providePlayMemoryCache(timeProvider, tv2Login, episodeProgressHolder));
  }
}
