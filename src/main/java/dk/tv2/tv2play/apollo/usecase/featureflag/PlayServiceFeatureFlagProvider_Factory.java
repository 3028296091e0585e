/*
 * Wraps a FeatureFlagProvider into a PlayServiceFeatureFlagProvider for injection. Whether the
 * wrapped provider is shared depends on the binding behind featureFlagProvider;
 * FeatureFlagProvider_Factory on its own builds a new one per get().
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

public final class PlayServiceFeatureFlagProvider_Factory implements Provider<PlayServiceFeatureFlagProvider> {
  private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

  public PlayServiceFeatureFlagProvider_Factory(javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public PlayServiceFeatureFlagProvider get() {
    return newInstance(featureFlagProvider.get());
  }

  public static PlayServiceFeatureFlagProvider_Factory create(
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    return new PlayServiceFeatureFlagProvider_Factory(featureFlagProvider);
  }

  /**
   * get() calls this with the resolved provider, and direct callers can use it with an existing
   * FeatureFlagProvider.
   */
  public static PlayServiceFeatureFlagProvider newInstance(FeatureFlagProvider featureFlagProvider) {
    return new PlayServiceFeatureFlagProvider(featureFlagProvider);
  }
}
