/*
 * Supplies PlayerProfileTokenService instances built from a ProfileRepository. get() resolves the
 * repository from its provider and hands it to newInstance, so each call constructs a new service
 * around whatever repository the provider returns at that moment.
 */
package dk.tv2.tv2play.apollo.usecase.profile;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class PlayerProfileTokenService_Factory implements Provider<PlayerProfileTokenService> {
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public PlayerProfileTokenService_Factory(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PlayerProfileTokenService get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static PlayerProfileTokenService_Factory create(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new PlayerProfileTokenService_Factory(profileRepositoryProvider);
  }

  /**
   * Direct constructor path, used by get() and callable by code that already holds a repository.
   */
  public static PlayerProfileTokenService newInstance(ProfileRepository profileRepository) {
    return new PlayerProfileTokenService(profileRepository);
  }
}
