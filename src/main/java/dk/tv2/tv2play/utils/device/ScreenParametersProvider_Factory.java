/*
 * Supplies ScreenParametersProvider objects: get() reads Resources from the wrapped provider and
 * hands them to newInstance, which calls the constructor. Every get() call returns a fresh object.
 */
package dk.tv2.tv2play.utils.device;

import android.content.res.Resources;

import dagger.internal.Provider;

public final class ScreenParametersProvider_Factory implements Provider<ScreenParametersProvider> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public ScreenParametersProvider_Factory(javax.inject.Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ScreenParametersProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static ScreenParametersProvider_Factory create(
      javax.inject.Provider<Resources> resourcesProvider) {
    return new ScreenParametersProvider_Factory(resourcesProvider);
  }

  /**
   * Static, so callers that already hold a Resources value can build one without a factory
   * instance.
   */
  public static ScreenParametersProvider newInstance(Resources resources) {
    return new ScreenParametersProvider(resources);
  }
}
