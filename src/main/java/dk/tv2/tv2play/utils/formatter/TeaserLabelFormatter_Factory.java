/*
 * Builds TeaserLabelFormatter objects for Dagger from injected TimeProvider and Resources
 * providers. create stores both providers in a new factory, and get resolves them and passes them,
 * in that order, to newInstance, which calls the two-argument constructor.
 */
package dk.tv2.tv2play.utils.formatter;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.time.TimeProvider;

public final class TeaserLabelFormatter_Factory implements Provider<TeaserLabelFormatter> {
  /**
   * Source of the TimeProvider, read again on every get, so each new formatter receives whatever
   * this provider returns at that moment.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public TeaserLabelFormatter_Factory(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.timeProvider = timeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TeaserLabelFormatter get() {
    return newInstance(timeProvider.get(), resourcesProvider.get());
  }

  public static TeaserLabelFormatter_Factory create(javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new TeaserLabelFormatter_Factory(timeProvider, resourcesProvider);
  }

  public static TeaserLabelFormatter newInstance(TimeProvider timeProvider, Resources resources) {
    return new TeaserLabelFormatter(timeProvider, resources);
  }
}
