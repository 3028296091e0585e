/*
 * Creates QuickSearchUseCase objects for Dagger, each wrapping a PlayApolloClient taken from the
 * injected provider.
 */
package dk.tv2.play.usecase.search;

import dagger.internal.Provider;

import dk.tv2.play.PlayApolloClient;

public final class QuickSearchUseCase_Factory implements Provider<QuickSearchUseCase> {
  private final javax.inject.Provider<PlayApolloClient> apolloClientProvider;

  public QuickSearchUseCase_Factory(javax.inject.Provider<PlayApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public QuickSearchUseCase get() {
    // The client is resolved on each call rather than when the factory is made. newInstance then
    // builds a new use case around it.
    return newInstance(apolloClientProvider.get());
  }

  public static QuickSearchUseCase_Factory create(
      javax.inject.Provider<PlayApolloClient> apolloClientProvider) {
    return new QuickSearchUseCase_Factory(apolloClientProvider);
  }

  public static QuickSearchUseCase newInstance(PlayApolloClient apolloClient) {
    return new QuickSearchUseCase(apolloClient);
  }
}
