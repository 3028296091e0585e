/*
 * Exposes a ProfileRepository to the player core as a ProfileTokenService by passing the
 * repository to AppModule. The repository provider is read on every get(), so the factory stays
 * cheap to create and holds no service instance.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.core.profile.ProfileTokenService;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class AppModule_ProvideProfileTokenServiceFactory implements Provider<ProfileTokenService> {
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public AppModule_ProvideProfileTokenServiceFactory(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileTokenService get() {
    return provideProfileTokenService(profileRepositoryProvider.get());
  }

  public static AppModule_ProvideProfileTokenServiceFactory create(
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppModule_ProvideProfileTokenServiceFactory(profileRepositoryProvider);
  }

  /**
   * A null from AppModule is rejected with NullPointerException before it reaches callers.
   */
  public static ProfileTokenService provideProfileTokenService(
      ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileTokenService(profileRepository));
  }
}
