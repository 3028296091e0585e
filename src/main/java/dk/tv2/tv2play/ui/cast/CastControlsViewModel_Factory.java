/*
 * Builds CastControlsViewModel objects from eleven dependencies, each held as a
 * javax.inject.Provider. The constructor and create only store the providers. Nothing is resolved
 * until get is called, which pulls one value from every provider and passes them to newInstance.
 * newInstance is the only place here that calls the view model constructor, so callers that
 * already hold the values can skip the providers entirely. Whether two view models share a
 * dependency depends on each provider's own scoping, not on this class.
 */
package dk.tv2.tv2play.ui.cast;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class CastControlsViewModel_Factory implements Provider<CastControlsViewModel> {
  /**
   * Queried once per get, so each view model receives whatever SavedStateHandle this provider
   * returns at that moment.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  /**
   * This field is the Provider of a TimeProvider, not a TimeProvider itself, and get must be
   * called on it to obtain one.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<CastTimeFormatter> timeFormatterProvider;

  private final javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  /**
   * Like timeProvider, this is a provider of ErrorProvider; the value passed to the view model
   * comes from calling get on it.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  /**
   * Supplies the ContinueWatchingStorage that newInstance takes as its last parameter, named
   * continueWatchingUpdate there.
   */
  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider;

  public CastControlsViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<CastTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    // Plain assignments: no provider is called during construction, so building the factory never
    // triggers creation of any dependency.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.timeProvider = timeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.progressResolverProvider = progressResolverProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.errorProvider = errorProvider;
    this.parentalMapperProvider = parentalMapperProvider;
    this.castManagerProvider = castManagerProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.continueWatchingUpdateProvider = continueWatchingUpdateProvider;
  }

  @Override
  public CastControlsViewModel get() {
    // Each call resolves all eleven providers again and constructs a separate view model. The
    // argument order mirrors newInstance's parameters, and since every parameter has a distinct
    // type, a misordering would be rejected at compile time.
    return newInstance(savedStateHandleProvider.get(), entityUseCaseProvider.get(), timeProvider.get(), timeFormatterProvider.get(), progressResolverProvider.get(), adobeServiceProvider.get(), errorProvider.get(), parentalMapperProvider.get(), castManagerProvider.get(), subtitlesStateHolderProvider.get(), continueWatchingUpdateProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared-instance factories in this package,
   * because this one carries per-call provider state.
   */
  public static CastControlsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<CastTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    return new CastControlsViewModel_Factory(savedStateHandleProvider, entityUseCaseProvider, timeProvider, timeFormatterProvider, progressResolverProvider, adobeServiceProvider, errorProvider, parentalMapperProvider, castManagerProvider, subtitlesStateHolderProvider, continueWatchingUpdateProvider);
  }

  /**
   * Takes values that are already resolved and forwards them unchanged to the view model
   * constructor; get goes through here, so any change to the constructor's parameters must be
   * matched in this method and in get.
   */
  public static CastControlsViewModel newInstance(SavedStateHandle savedStateHandle,
      EntityUseCase entityUseCase, TimeProvider timeProvider, CastTimeFormatter timeFormatter,
      CastLiveProgressResolver progressResolver, AdobeService adobeService,
      ErrorProvider errorProvider, ParentalGuidanceMapper parentalMapper, CastManager castManager,
      SubtitlesStateHolder subtitlesStateHolder, ContinueWatchingStorage continueWatchingUpdate) {
    return new CastControlsViewModel(savedStateHandle, entityUseCase, timeProvider, timeFormatter, progressResolver, adobeService, errorProvider, parentalMapper, castManager, subtitlesStateHolder, continueWatchingUpdate);
  }
}
