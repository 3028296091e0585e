/*
 * Supplies a ProfileTokenProvider that PlayServiceModule.INSTANCE builds from a ProfileRepository.
 * get() fetches the repository from its provider on each call, keeps nothing, and routes through
 * the static profileProfileTokenProvider.
 */
package dk.tv2.tv2play.playservice.providers;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.service.network.ProfileTokenProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class PlayServiceModule_ProfileProfileTokenProviderFactory implements Provider {
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public PlayServiceModule_ProfileProfileTokenProviderFactory(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileTokenProvider get() {
    return profileProfileTokenProvider(profileRepositoryProvider.get());
  }

  public static PlayServiceModule_ProfileProfileTokenProviderFactory create(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new PlayServiceModule_ProfileProfileTokenProviderFactory(profileRepositoryProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so a null token provider becomes an
   * immediate exception at injection time.
   */
  public static ProfileTokenProvider profileProfileTokenProvider(
      ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(PlayServiceModule.INSTANCE.profileProfileTokenProvider(profileRepository));
  }
}
