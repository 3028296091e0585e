/*
 * Builds FeatureFlagUseCase objects for Dagger by combining a FeatureFlagService with a
 * LoginDataProvider. The factory holds a provider for each. get resolves both and passes them to
 * newInstance, which calls the use case constructor directly, so each get yields a new use case.
 */
package dk.tv2.play.featureflag.usecase;

import dagger.internal.Provider;

import dk.tv2.play.featureflag.FeatureFlagService;
import dk.tv2.play.featureflag.network.LoginDataProvider;

public final class FeatureFlagUseCase_Factory implements Provider<FeatureFlagUseCase> {
  private final javax.inject.Provider<FeatureFlagService> serviceProvider;

  private final javax.inject.Provider<LoginDataProvider> loginDataProvider;

  public FeatureFlagUseCase_Factory(javax.inject.Provider<FeatureFlagService> serviceProvider,
      javax.inject.Provider<LoginDataProvider> loginDataProvider) {
    this.serviceProvider = serviceProvider;
    this.loginDataProvider = loginDataProvider;
  }

  @Override
  public FeatureFlagUseCase get() {
    // The service is resolved before the login data provider, which matches the constructor's
    // parameter order.
    return newInstance(serviceProvider.get(), loginDataProvider.get());
  }

  public static FeatureFlagUseCase_Factory create(
      javax.inject.Provider<FeatureFlagService> serviceProvider,
      javax.inject.Provider<LoginDataProvider> loginDataProvider) {
    return new FeatureFlagUseCase_Factory(serviceProvider, loginDataProvider);
  }

  public static FeatureFlagUseCase newInstance(FeatureFlagService service,
      LoginDataProvider loginDataProvider) {
    return new FeatureFlagUseCase(service, loginDataProvider);
  }
}
