/*
 * Builds AvatarListViewModel instances for Hilt from seven providers, one for each constructor
 * dependency. get fetches one value from each provider, left to right, and hands them to
 * newInstance, which calls the constructor in that same order. create is a static alternative to
 * the constructor. The providers are the only state, and newInstance always calls the constructor,
 * so every get returns a new view model.
 */
package dk.tv2.tv2play.ui.profile.avatar;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * The factory implements the raw Provider type, hence the suppressed unchecked and rawtypes
 * warnings; get narrows the return type to AvatarListViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvatarListViewModel_Factory implements Provider {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  // Keeps the providers untouched, so no dependency is resolved until get runs, and a null
  // provider would surface only then.
  public AvatarListViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.timeProvider = timeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AvatarListViewModel get() {
    // Here the SavedStateHandle is fetched last, unlike in the single VOD factory, because the
    // order follows this view model's own constructor.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), avatarUseCaseProvider.get(), timeProvider.get(), profileManagerProvider.get(), navigatorProvider.get(), savedStateHandleProvider.get());
  }

  public static AvatarListViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AvatarListViewModel_Factory(errorProvider, adobeServiceProvider, avatarUseCaseProvider, timeProvider, profileManagerProvider, navigatorProvider, savedStateHandleProvider);
  }

  // Values go to the constructor by position. All seven parameter types differ, so reordering the
  // constructor's parameters without updating this call would stop compilation.
  public static AvatarListViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, AvatarUseCase avatarUseCase, TimeProvider timeProvider,
      ProfileManager profileManager, AppNavigator navigator, SavedStateHandle savedStateHandle) {
    return new AvatarListViewModel(errorProvider, adobeService, avatarUseCase, timeProvider, profileManager, navigator, savedStateHandle);
  }
}
