/*
 * Supplies ProfileListViewModel objects to the injection graph from nine providers, one for each
 * constructor argument, including the favorites, continue-watching and profile repository
 * dependencies. Nothing is resolved when the factory is built. get pulls a current value from each
 * provider and forwards them, in order, to newInstance. newInstance alone calls the constructor,
 * so code that already holds the dependencies can skip the providers entirely.
 */
package dk.tv2.tv2play.ui.profile.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;
import dk.tv2.tv2play.utils.error.ErrorProvider;

/**
 * Produces a fresh ProfileListViewModel on each get, since no result is kept between calls.
 */
public final class ProfileListViewModel_Factory implements Provider<ProfileListViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<ProfileUseCase> profileUseCaseProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Keeps references only; a provider that cannot produce its value fails later, inside get.
   */
  public ProfileListViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileListViewModel get() {
    // The arguments must follow the constructor's parameter order; here every type is distinct, so
    // a swap would not compile.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), profileUseCaseProvider.get(), profileManagerProvider.get(), favoritesUseCaseProvider.get(), continueWatchingStorageProvider.get(), profileRepositoryProvider.get(), navigatorProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static alternative to the constructor; each call creates a separate factory rather than
   * reusing one.
   */
  public static ProfileListViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileListViewModel_Factory(errorProvider, adobeServiceProvider, profileUseCaseProvider, profileManagerProvider, favoritesUseCaseProvider, continueWatchingStorageProvider, profileRepositoryProvider, navigatorProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path that get also goes through; adding or reordering a view model
   * dependency means updating this method, get, create, the constructor and the fields together.
   */
  public static ProfileListViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, ProfileUseCase profileUseCase, ProfileManager profileManager,
      FavoritesUseCase favoritesUseCase, ContinueWatchingStorage continueWatchingStorage,
      ProfileRepository profileRepository, AppNavigator navigator, SavedStateHandle savedStateHandle) {
    return new ProfileListViewModel(errorProvider, adobeService, profileUseCase, profileManager, favoritesUseCase, continueWatchingStorage, profileRepository, navigator, savedStateHandle);
  }
}
