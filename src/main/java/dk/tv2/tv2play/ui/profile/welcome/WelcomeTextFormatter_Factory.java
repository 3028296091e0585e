/*
 * Builds WelcomeTextFormatter objects from injected Resources and TimeProvider providers. The
 * constructor only stores the providers. get() resolves both at call time and hands them to
 * newInstance, which calls the formatter's constructor, so each get() yields a new formatter.
 */
package dk.tv2.tv2play.ui.profile.welcome;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class WelcomeTextFormatter_Factory implements Provider<WelcomeTextFormatter> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  public WelcomeTextFormatter_Factory(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<TimeProvider> timeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public WelcomeTextFormatter get() {
    return newInstance(resourcesProvider.get(), timeProvider.get());
  }

  public static WelcomeTextFormatter_Factory create(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new WelcomeTextFormatter_Factory(resourcesProvider, timeProvider);
  }

  /**
   * Argument order matches the formatter constructor: resources first, then the time provider.
   */
  public static WelcomeTextFormatter newInstance(Resources resources, TimeProvider timeProvider) {
    return new WelcomeTextFormatter(resources, timeProvider);
  }
}
