/*
 * Builds a ProfileCustomDataProvider around the ProfileRepository taken from the stored provider.
 */
package dk.tv2.tv2play.cast;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class ProfileCustomDataProvider_Factory implements Provider<ProfileCustomDataProvider> {
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileCustomDataProvider_Factory(javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileCustomDataProvider get() {
    // newInstance calls the constructor directly, so every get() creates a new
    // ProfileCustomDataProvider and reads the repository provider again.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ProfileCustomDataProvider_Factory create(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileCustomDataProvider_Factory(profileRepositoryProvider);
  }

  public static ProfileCustomDataProvider newInstance(ProfileRepository profileRepository) {
    return new ProfileCustomDataProvider(profileRepository);
  }
}
