/*
 * Creates an AvatarUseCase on each get() call by resolving an ApolloClientWrapper from its
 * provider and passing it to the constructor through newInstance.
 */
package dk.tv2.tv2play.apollo.usecase.profile;

import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;

public final class AvatarUseCase_Factory implements Provider<AvatarUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientProvider;

  public AvatarUseCase_Factory(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AvatarUseCase get() {
    return newInstance(apolloClientProvider.get());
  }

  /**
   * Returns a new factory on every call because the factory stores the caller's provider, unlike
   * the stateless factories that share a held instance.
   */
  public static AvatarUseCase_Factory create(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider) {
    return new AvatarUseCase_Factory(apolloClientProvider);
  }

  public static AvatarUseCase newInstance(ApolloClientWrapper apolloClient) {
    return new AvatarUseCase(apolloClient);
  }
}
