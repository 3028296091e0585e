/*
 * Builds MarkAsWatchedUseCase objects around an ApolloClientWrapper taken from a provider; get()
 * queries the provider and passes its value to newInstance.
 */
package dk.tv2.tv2play.ui.home.options;

import javax.inject.Provider;

import dk.tv2.play.client.ApolloClientWrapper;

public final class MarkAsWatchedUseCase_Factory implements dagger.internal.Provider<MarkAsWatchedUseCase> {
  private final Provider<ApolloClientWrapper> apolloClientProvider;

  public MarkAsWatchedUseCase_Factory(Provider<ApolloClientWrapper> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MarkAsWatchedUseCase get() {
    // The provider is queried on every call, so each call returns a new use case, which may still
    // share one wrapper.
    return newInstance(apolloClientProvider.get());
  }

  public static MarkAsWatchedUseCase_Factory create(
      Provider<ApolloClientWrapper> apolloClientProvider) {
    return new MarkAsWatchedUseCase_Factory(apolloClientProvider);
  }

  public static MarkAsWatchedUseCase newInstance(ApolloClientWrapper apolloClient) {
    return new MarkAsWatchedUseCase(apolloClient);
  }
}
