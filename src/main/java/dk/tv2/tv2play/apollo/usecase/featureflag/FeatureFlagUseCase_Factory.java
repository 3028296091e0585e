/*
 * Assembles FeatureFlagUseCase from three injected parts: the FeatureFlagService, the use case for
 * saved login credentials, and a FeatureFlagProvider. The factory keeps only providers, so each
 * get() call resolves all three anew and passes them to newInstance in constructor order.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag;

import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;

public final class FeatureFlagUseCase_Factory implements Provider<FeatureFlagUseCase> {
  private final javax.inject.Provider<FeatureFlagService> serviceProvider;

  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginUseCaseProvider;

  private final javax.inject.Provider<FeatureFlagProvider> featureFlagProvider;

  public FeatureFlagUseCase_Factory(javax.inject.Provider<FeatureFlagService> serviceProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginUseCaseProvider,
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    this.serviceProvider = serviceProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public FeatureFlagUseCase get() {
    // Resolution runs service, then saved-credentials use case, then flag provider; if one
    // provider throws, the later ones are not asked.
    return newInstance(serviceProvider.get(), loginUseCaseProvider.get(), featureFlagProvider.get());
  }

  public static FeatureFlagUseCase_Factory create(javax.inject.Provider<FeatureFlagService> serviceProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginUseCaseProvider,
      javax.inject.Provider<FeatureFlagProvider> featureFlagProvider) {
    return new FeatureFlagUseCase_Factory(serviceProvider, loginUseCaseProvider, featureFlagProvider);
  }

  /**
   * Usable without providers when all three dependencies already exist, and builds the use case
   * directly with no extra checks.
   */
  public static FeatureFlagUseCase newInstance(FeatureFlagService service,
      GetSavedLoginCredentialsUseCase loginUseCase, FeatureFlagProvider featureFlagProvider) {
    return new FeatureFlagUseCase(service, loginUseCase, featureFlagProvider);
  }
}
