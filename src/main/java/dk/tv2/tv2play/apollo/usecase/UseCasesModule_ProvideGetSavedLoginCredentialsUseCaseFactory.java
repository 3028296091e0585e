/*
 * Builds GetSavedLoginCredentialsUseCase from a Tv2Login supplied by an injected provider, passes
 * it to UseCasesModule.INSTANCE and rejects a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;

public final class UseCasesModule_ProvideGetSavedLoginCredentialsUseCaseFactory implements Provider {
  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  public UseCasesModule_ProvideGetSavedLoginCredentialsUseCaseFactory(
      javax.inject.Provider<Tv2Login> tv2LoginProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
  }

  @Override
  public GetSavedLoginCredentialsUseCase get() {
    // The Tv2Login is fetched anew on each get(), so any scoping of login comes from the provider,
    // not from this factory.
    return provideGetSavedLoginCredentialsUseCase(tv2LoginProvider.get());
  }

  public static UseCasesModule_ProvideGetSavedLoginCredentialsUseCaseFactory create(
      javax.inject.Provider<Tv2Login> tv2LoginProvider) {
    return new UseCasesModule_ProvideGetSavedLoginCredentialsUseCaseFactory(tv2LoginProvider);
  }

  public static GetSavedLoginCredentialsUseCase provideGetSavedLoginCredentialsUseCase(
      Tv2Login tv2Login) {
    // Callers that already hold a Tv2Login can use this without the factory, and a null return
    // still throws.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideGetSavedLoginCredentialsUseCase(tv2Login));
  }
}
