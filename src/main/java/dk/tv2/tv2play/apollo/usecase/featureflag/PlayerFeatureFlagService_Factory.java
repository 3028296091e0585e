/*
 * Builds PlayerFeatureFlagService objects around a FeatureFlagProvider taken from its provider
 * each time get() is called.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

public final class PlayerFeatureFlagService_Factory implements Provider<PlayerFeatureFlagService> {
  private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

  public PlayerFeatureFlagService_Factory(javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public PlayerFeatureFlagService get() {
    return newInstance(featureFlagProvider.get());
  }

  public static PlayerFeatureFlagService_Factory create(
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    return new PlayerFeatureFlagService_Factory(featureFlagProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold a FeatureFlagProvider.
   */
  public static PlayerFeatureFlagService newInstance(FeatureFlagProvider featureFlagProvider) {
    return new PlayerFeatureFlagService(featureFlagProvider);
  }
}
