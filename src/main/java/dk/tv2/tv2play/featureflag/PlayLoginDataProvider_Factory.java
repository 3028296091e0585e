/*
 * Builds PlayLoginDataProvider objects directly through their constructor, feeding in a
 * GetSavedLoginCredentialsUseCase taken from the injected provider. The factories that go through
 * a module wrap the result in a null check, but this one has none because a constructor cannot
 * return null.
 */
package dk.tv2.tv2play.featureflag;

import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;

public final class PlayLoginDataProvider_Factory implements Provider<PlayLoginDataProvider> {
  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  public PlayLoginDataProvider_Factory(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
  }

  @Override
  public PlayLoginDataProvider get() {
    // A new PlayLoginDataProvider is created on every call, and the use case is fetched from its
    // provider each time as well.
    return newInstance(loginCredentialsUseCaseProvider.get());
  }

  public static PlayLoginDataProvider_Factory create(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    return new PlayLoginDataProvider_Factory(loginCredentialsUseCaseProvider);
  }

  public static PlayLoginDataProvider newInstance(
      GetSavedLoginCredentialsUseCase loginCredentialsUseCase) {
    return new PlayLoginDataProvider(loginCredentialsUseCase);
  }
}
