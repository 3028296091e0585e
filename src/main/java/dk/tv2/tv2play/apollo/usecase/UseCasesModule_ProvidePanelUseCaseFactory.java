/*
 * Builds PanelUseCase from an ApolloClientWrapper supplied by an injected provider, calling
 * UseCasesModule.INSTANCE on every get() and throwing if it returns null.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase;

public final class UseCasesModule_ProvidePanelUseCaseFactory implements Provider {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvidePanelUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public PanelUseCase get() {
    // The wrapper is fetched per call, and since this factory stores only the provider, it holds
    // no client between calls.
    return providePanelUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvidePanelUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvidePanelUseCaseFactory(apolloClientWrapperProvider);
  }

  /**
   * This static form serves callers who already have a wrapper in hand and skips the provider
   * lookup.
   */
  public static PanelUseCase providePanelUseCase(ApolloClientWrapper apolloClientWrapper) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePanelUseCase(apolloClientWrapper));
  }
}
