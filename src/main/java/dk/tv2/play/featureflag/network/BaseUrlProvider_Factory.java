/*
 * Builds BaseUrlProvider objects for Dagger from a FeatureFlagEnvironmentProvider. create wraps
 * the provider, and get resolves it and hands it to newInstance, which calls the constructor.
 */
package dk.tv2.play.featureflag.network;

import dagger.internal.Provider;

public final class BaseUrlProvider_Factory implements Provider<BaseUrlProvider> {
  private final javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider;

  public BaseUrlProvider_Factory(
      javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BaseUrlProvider get() {
    // The environment provider is resolved on each call, so every get returns a new
    // BaseUrlProvider.
    return newInstance(environmentProvider.get());
  }

  public static BaseUrlProvider_Factory create(
      javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider) {
    return new BaseUrlProvider_Factory(environmentProvider);
  }

  public static BaseUrlProvider newInstance(FeatureFlagEnvironmentProvider environmentProvider) {
    return new BaseUrlProvider(environmentProvider);
  }
}
