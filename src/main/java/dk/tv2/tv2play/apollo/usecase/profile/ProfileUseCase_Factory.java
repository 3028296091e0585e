/*
 * Produces ProfileUseCase objects from an ApolloClientWrapper and a ProfileRepository, each pulled
 * from its own provider when get() runs. PlayerProfileTokenService_Factory consumes the same
 * repository type. Whether both services share one repository therefore depends on how that
 * provider is bound.
 */
package dk.tv2.tv2play.apollo.usecase.profile;

import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class ProfileUseCase_Factory implements Provider<ProfileUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileUseCase_Factory(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    // The client is resolved before the repository because Java evaluates arguments left to right.
    return newInstance(apolloClientProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileUseCase_Factory create(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileUseCase_Factory(apolloClientProvider, profileRepositoryProvider);
  }

  /**
   * The argument order matches the ProfileUseCase constructor: client first, repository second.
   */
  public static ProfileUseCase newInstance(ApolloClientWrapper apolloClient,
      ProfileRepository profileRepository) {
    return new ProfileUseCase(apolloClient, profileRepository);
  }
}
