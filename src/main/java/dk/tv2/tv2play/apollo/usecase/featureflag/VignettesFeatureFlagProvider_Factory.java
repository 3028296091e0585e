/*
 * Builds VignettesFeatureFlagProvider objects around a FeatureFlagProvider that is looked up again
 * on each get() call.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

public final class VignettesFeatureFlagProvider_Factory implements Provider<VignettesFeatureFlagProvider> {
  private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

  public VignettesFeatureFlagProvider_Factory(javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public VignettesFeatureFlagProvider get() {
    return newInstance(featureFlagProvider.get());
  }

  public static VignettesFeatureFlagProvider_Factory create(
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    return new VignettesFeatureFlagProvider_Factory(featureFlagProvider);
  }

  /**
   * Shared construction path used by get() and by direct callers holding a FeatureFlagProvider.
   */
  public static VignettesFeatureFlagProvider newInstance(FeatureFlagProvider featureFlagProvider) {
    return new VignettesFeatureFlagProvider(featureFlagProvider);
  }
}
