/*
 * Supplies a LoginTokenProvider that PlayServiceModule.INSTANCE builds from a
 * GetSavedLoginCredentialsUseCase taken from the injected provider. get() resolves the use case on
 * every call and passes it to the static profileLoginTokenProvider, which throws rather than
 * return null.
 */
package dk.tv2.tv2play.playservice.providers;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.service.network.LoginTokenProvider;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;

public final class PlayServiceModule_ProfileLoginTokenProviderFactory implements Provider {
  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider;

  public PlayServiceModule_ProfileLoginTokenProviderFactory(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    this.loginCredentialsUseCaseProvider = loginCredentialsUseCaseProvider;
  }

  @Override
  public LoginTokenProvider get() {
    return profileLoginTokenProvider(loginCredentialsUseCaseProvider.get());
  }

  public static PlayServiceModule_ProfileLoginTokenProviderFactory create(
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> loginCredentialsUseCaseProvider) {
    return new PlayServiceModule_ProfileLoginTokenProviderFactory(loginCredentialsUseCaseProvider);
  }

  /**
   * Callable directly with an existing use case; a null from the module method fails here with an
   * exception instead of reaching the caller.
   */
  public static LoginTokenProvider profileLoginTokenProvider(
      GetSavedLoginCredentialsUseCase loginCredentialsUseCase) {
    return Preconditions.checkNotNullFromProvides(PlayServiceModule.INSTANCE.profileLoginTokenProvider(loginCredentialsUseCase));
  }
}
