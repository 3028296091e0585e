/*
 * Supplies RemoveFromContinueWatchingUseCase, a type from the home options UI package, through
 * UseCasesModule. It passes in the ApolloClientWrapper resolved from its provider.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase;

public final class UseCasesModule_ProvideRemoveFromContinueWatchingUseCaseFactory implements Provider<RemoveFromContinueWatchingUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideRemoveFromContinueWatchingUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public RemoveFromContinueWatchingUseCase get() {
    // The wrapper is resolved again on each call, and building goes through the static method
    // below. The factory therefore holds no use case of its own.
    return provideRemoveFromContinueWatchingUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvideRemoveFromContinueWatchingUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideRemoveFromContinueWatchingUseCaseFactory(apolloClientWrapperProvider);
  }

  public static RemoveFromContinueWatchingUseCase provideRemoveFromContinueWatchingUseCase(
      ApolloClientWrapper apolloClientWrapper) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideRemoveFromContinueWatchingUseCase(apolloClientWrapper));
  }
}
