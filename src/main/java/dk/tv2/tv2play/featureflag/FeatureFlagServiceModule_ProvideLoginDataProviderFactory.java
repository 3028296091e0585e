/*
 * Supplies a LoginDataProvider that FeatureFlagServiceModule builds from a
 * GetSavedLoginCredentialsUseCase. get() fetches the use case from its injected provider and then
 * delegates to the static helper.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.featureflag.network.LoginDataProvider;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;

public final class FeatureFlagServiceModule_ProvideLoginDataProviderFactory implements Provider<LoginDataProvider> {
  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  public FeatureFlagServiceModule_ProvideLoginDataProviderFactory(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
  }

  @Override
  public LoginDataProvider get() {
    // Nothing is cached here: every get() asks the use-case provider again and builds through the
    // module again.
    return provideLoginDataProvider(loginCredentialsUseCaseProvider.get());
  }

  public static FeatureFlagServiceModule_ProvideLoginDataProviderFactory create(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    return new FeatureFlagServiceModule_ProvideLoginDataProviderFactory(loginCredentialsUseCaseProvider);
  }

  public static LoginDataProvider provideLoginDataProvider(
      GetSavedLoginCredentialsUseCase loginCredentialsUseCase) {
    // checkNotNullFromProvides makes a null return from the module method fail here with a
    // NullPointerException. The null is never passed on to dependants.
    return Preconditions.checkNotNullFromProvides(FeatureFlagServiceModule.INSTANCE.provideLoginDataProvider(loginCredentialsUseCase));
  }
}
