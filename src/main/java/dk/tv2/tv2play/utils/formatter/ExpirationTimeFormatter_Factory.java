/*
 * Builds ExpirationTimeFormatter objects for Dagger from two injected providers, one for
 * TimeProvider and one for Resources. create wraps the providers in a new factory, and get
 * resolves both and passes them to newInstance, which calls the two-argument constructor.
 */
package dk.tv2.tv2play.utils.formatter;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class ExpirationTimeFormatter_Factory implements Provider<ExpirationTimeFormatter> {
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public ExpirationTimeFormatter_Factory(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.timeProvider = timeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ExpirationTimeFormatter get() {
    // Both providers are queried on every call, time first and then resources, following Java's
    // left-to-right argument order, and no result is kept between calls.
    return newInstance(timeProvider.get(), resourcesProvider.get());
  }

  public static ExpirationTimeFormatter_Factory create(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new ExpirationTimeFormatter_Factory(timeProvider, resourcesProvider);
  }

  public static ExpirationTimeFormatter newInstance(TimeProvider timeProvider,
      Resources resources) {
    return new ExpirationTimeFormatter(timeProvider, resources);
  }
}
