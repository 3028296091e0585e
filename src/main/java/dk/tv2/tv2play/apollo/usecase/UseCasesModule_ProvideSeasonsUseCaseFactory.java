/*
 * Supplies SeasonsUseCase by passing the ApolloClientWrapper from its provider to
 * UseCasesModule.provideSeasonsUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase;

public final class UseCasesModule_ProvideSeasonsUseCaseFactory implements Provider<SeasonsUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideSeasonsUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public SeasonsUseCase get() {
    // Each call resolves the client again and builds through the static method, so nothing is
    // cached here.
    return provideSeasonsUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvideSeasonsUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideSeasonsUseCaseFactory(apolloClientWrapperProvider);
  }

  public static SeasonsUseCase provideSeasonsUseCase(ApolloClientWrapper apolloClientWrapper) {
    // Throws a NullPointerException if the module returns null, so callers of get() never see
    // null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideSeasonsUseCase(apolloClientWrapper));
  }
}
