/*
 * Supplies a BroadcastsTimeResolver by passing the TimeProvider fetched in get() to
 * UtilsModule.provideBroadcastsTimeProvider. The result goes through Dagger's null check, so a
 * null from the module surfaces as an exception.
 */
package dk.tv2.tv2play.utils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class UtilsModule_ProvideBroadcastsTimeProviderFactory implements Provider<BroadcastsTimeResolver> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public UtilsModule_ProvideBroadcastsTimeProviderFactory(javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public BroadcastsTimeResolver get() {
    // The TimeProvider is looked up on each get() call, not once at construction.
    return provideBroadcastsTimeProvider(timeProvider.get());
  }

  public static UtilsModule_ProvideBroadcastsTimeProviderFactory create(
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new UtilsModule_ProvideBroadcastsTimeProviderFactory(timeProvider);
  }

  public static BroadcastsTimeResolver provideBroadcastsTimeProvider(TimeProvider timeProvider) {
    // Throws NullPointerException rather than returning null when the module method returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideBroadcastsTimeProvider(timeProvider));
  }
}
