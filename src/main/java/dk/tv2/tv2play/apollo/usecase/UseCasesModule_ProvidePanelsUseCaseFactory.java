/*
 * Supplies PanelsUseCase objects to the dependency graph: it takes an ApolloClientWrapper from its
 * provider and passes it to UseCasesModule.providePanelsUseCase, refusing a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;

public final class UseCasesModule_ProvidePanelsUseCaseFactory implements Provider<PanelsUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvidePanelsUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public PanelsUseCase get() {
    // A wrapper is fetched on every call and the static method builds the use case, so this
    // factory keeps no instance of its own.
    return providePanelsUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvidePanelsUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvidePanelsUseCaseFactory(apolloClientWrapperProvider);
  }

  public static PanelsUseCase providePanelsUseCase(ApolloClientWrapper apolloClientWrapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePanelsUseCase(apolloClientWrapper));
  }
}
