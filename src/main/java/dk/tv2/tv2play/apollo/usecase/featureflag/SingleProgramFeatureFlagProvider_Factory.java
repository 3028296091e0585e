/*
 * Builds SingleProgramFeatureFlagProvider objects by resolving a FeatureFlagProvider on every
 * get() call and passing it to the constructor.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

public final class SingleProgramFeatureFlagProvider_Factory implements Provider<SingleProgramFeatureFlagProvider> {
  private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

  public SingleProgramFeatureFlagProvider_Factory(
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public SingleProgramFeatureFlagProvider get() {
    return newInstance(featureFlagProvider.get());
  }

  public static SingleProgramFeatureFlagProvider_Factory create(
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    return new SingleProgramFeatureFlagProvider_Factory(featureFlagProvider);
  }

  /**
   * Static so callers that already have a FeatureFlagProvider can build the wrapper without going
   * through a provider.
   */
  public static SingleProgramFeatureFlagProvider newInstance(FeatureFlagProvider featureFlagProvider) {
    return new SingleProgramFeatureFlagProvider(featureFlagProvider);
  }
}
