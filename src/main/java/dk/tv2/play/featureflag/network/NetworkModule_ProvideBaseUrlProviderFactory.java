/*
 * Exposes NetworkModule's BaseUrlProvider binding to Dagger. get resolves the
 * FeatureFlagEnvironmentProvider and delegates to the module's INSTANCE through the static
 * provideBaseUrlProvider.
 */
package dk.tv2.play.featureflag.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideBaseUrlProviderFactory implements Provider<BaseUrlProvider> {
  private final javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider;

  public NetworkModule_ProvideBaseUrlProviderFactory(
      javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public BaseUrlProvider get() {
    // Each call fetches the environment provider again. Whether the result is a new object depends
    // on the module method.
    return provideBaseUrlProvider(environmentProvider.get());
  }

  public static NetworkModule_ProvideBaseUrlProviderFactory create(
      javax.inject.Provider<FeatureFlagEnvironmentProvider> environmentProvider) {
    return new NetworkModule_ProvideBaseUrlProviderFactory(environmentProvider);
  }

  public static BaseUrlProvider provideBaseUrlProvider(
      FeatureFlagEnvironmentProvider environmentProvider) {
    // A null result from the module raises a NullPointerException here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBaseUrlProvider(environmentProvider));
  }
}
