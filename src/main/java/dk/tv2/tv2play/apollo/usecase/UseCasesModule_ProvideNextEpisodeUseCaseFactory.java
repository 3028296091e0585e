/*
 * Builds NextEpisodeUseCase from an ApolloClientWrapper obtained through an injected provider,
 * passing it to UseCasesModule.INSTANCE on each get() and rejecting a null result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase;

public final class UseCasesModule_ProvideNextEpisodeUseCaseFactory implements Provider {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  public UseCasesModule_ProvideNextEpisodeUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
  }

  @Override
  public NextEpisodeUseCase get() {
    // The wrapper is looked up at call time, not at construction, because the constructor only
    // stores the provider, so no client is produced until get() runs.
    return provideNextEpisodeUseCase(apolloClientWrapperProvider.get());
  }

  public static UseCasesModule_ProvideNextEpisodeUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider) {
    return new UseCasesModule_ProvideNextEpisodeUseCaseFactory(apolloClientWrapperProvider);
  }

  public static NextEpisodeUseCase provideNextEpisodeUseCase(
      ApolloClientWrapper apolloClientWrapper) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideNextEpisodeUseCase(apolloClientWrapper));
  }
}
