/*
 * Supplies RatingPlaybackTime by asking TimeModule.INSTANCE to build one from a RatingStorage.
 * get() pulls the storage from the injected provider on each call, while the static
 * provideRatingPlaybackTime lets callers pass a storage directly; both throw on a null module
 * result.
 */
package dk.tv2.tv2play.utils.time;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.RatingStorage;

public final class TimeModule_ProvideRatingPlaybackTimeFactory implements Provider {
  private final javax.inject.Provider<RatingStorage> storageProvider;

  public TimeModule_ProvideRatingPlaybackTimeFactory(javax.inject.Provider<RatingStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public RatingPlaybackTime get() {
    return provideRatingPlaybackTime(storageProvider.get());
  }

  public static TimeModule_ProvideRatingPlaybackTimeFactory create(
      javax.inject.Provider<RatingStorage> storageProvider) {
    return new TimeModule_ProvideRatingPlaybackTimeFactory(storageProvider);
  }

  public static RatingPlaybackTime provideRatingPlaybackTime(RatingStorage storage) {
    return Preconditions.checkNotNullFromProvides(TimeModule.INSTANCE.provideRatingPlaybackTime(storage));
  }
}
