/*
 * Builds ProfileDetailsViewModel objects for dependency injection by keeping one
 * javax.inject.Provider for each of the nine constructor dependencies and resolving them only when
 * a view model is asked for. Callers either build the factory with create and then call get, or
 * call newInstance directly when they already hold every dependency. get resolves all providers in
 * constructor order and passes the results to newInstance, which is the single place that calls
 * the view model constructor. The only state is the provider references set once at construction.
 */
package dk.tv2.tv2play.ui.profile.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase;
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Serves as Dagger's Provider for ProfileDetailsViewModel; nothing is cached, so each get call
 * yields a new view model.
 */
public final class ProfileDetailsViewModel_Factory implements Provider<ProfileDetailsViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<ProfileNameValidator> profileNameValidatorProvider;

  private final javax.inject.Provider<ProfileUseCase> profileUseCaseProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers, so no dependency is created or checked until get runs.
   */
  public ProfileDetailsViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ProfileNameValidator> profileNameValidatorProvider,
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.profileNameValidatorProvider = profileNameValidatorProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileDetailsViewModel get() {
    // Every provider is resolved on each call, in the constructor's parameter order, so a failing
    // provider shows up here rather than when the factory was built; the SavedStateHandle is
    // whatever its provider supplies at that moment.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), profileNameValidatorProvider.get(), profileUseCaseProvider.get(), profileManagerProvider.get(), avatarUseCaseProvider.get(), navigatorProvider.get(), uiSchedulerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories in this package, which
   * reuse one held instance.
   */
  public static ProfileDetailsViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ProfileNameValidator> profileNameValidatorProvider,
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<AvatarUseCase> avatarUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider, javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileDetailsViewModel_Factory(errorProvider, adobeServiceProvider, profileNameValidatorProvider, profileUseCaseProvider, profileManagerProvider, avatarUseCaseProvider, navigatorProvider, uiSchedulerProvider, savedStateHandleProvider);
  }

  /**
   * Usable without a factory when all dependencies are at hand; changing the view model's
   * constructor needs matching edits here, in get, in create and in the constructor above.
   */
  public static ProfileDetailsViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, ProfileNameValidator profileNameValidator, ProfileUseCase profileUseCase,
      ProfileManager profileManager, AvatarUseCase avatarUseCase, AppNavigator navigator,
      Scheduler uiScheduler, SavedStateHandle savedStateHandle) {
    return new ProfileDetailsViewModel(errorProvider, adobeService, profileNameValidator, profileUseCase, profileManager, avatarUseCase, navigator, uiScheduler, savedStateHandle);
  }
}
