/*
 * Builds LiveFullscreenPlayerViewModel instances for Dagger. The factory holds nineteen
 * javax.inject providers, one for each constructor argument, which create or the constructor
 * store. Each get call asks every provider for a value and passes the results, in a fixed order,
 * to newInstance, which calls the view model constructor. newInstance can also be called on its
 * own with ready-made dependencies, skipping the providers. The factory keeps no state beyond the
 * provider references.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase;
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter;
import dk.tv2.tv2play.utils.time.RatingPlaybackTime;
import dk.tv2.tv2play.utils.time.TimeProvider;
import dk.tv2.tv2play.utils.timer.Timer;

/**
 * Implements Dagger's internal Provider type, while the fields and parameters use
 * javax.inject.Provider, so callers can pass standard providers into create.
 */
public final class LiveFullscreenPlayerViewModel_Factory implements Provider<LiveFullscreenPlayerViewModel> {
  /**
   * Read on every get, so each view model receives whatever handle the provider returns at that
   * moment.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite the name, this is a provider of ErrorProvider, not an ErrorProvider itself.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  /**
   * Provider of CurrentlyPlayingEpgUseCase kept under the broadcasts name; it feeds the view
   * model's broadcastsUseCase parameter.
   */
  private final javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider;

  private final javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider;

  private final javax.inject.Provider<RatingUseCase> ratingUseCaseProvider;

  /**
   * Likewise a provider of TimeProvider, even though its name matches the dependency type.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Timer> timerProvider;

  private final javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider;

  /**
   * Provider of IcIdDateFormatter kept under the dateFormatter name, matching the view model's
   * dateFormatter parameter.
   */
  private final javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider;

  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   * Null providers are not rejected here and would only fail when get dereferences them.
   */
  public LiveFullscreenPlayerViewModel_Factory(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    // The order of these assignments has no effect; only the argument positions in get decide
    // which value reaches which constructor slot.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.broadcastsUseCaseProvider = broadcastsUseCaseProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.popupChannelUseCaseProvider = popupChannelUseCaseProvider;
    this.castManagerProvider = castManagerProvider;
    this.currentlyPlayingItemStorageProvider = currentlyPlayingItemStorageProvider;
    this.ratingPlaybackTimeProvider = ratingPlaybackTimeProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.timeProvider = timeProvider;
    this.timerProvider = timerProvider;
    this.livePlaybackTimeFormatterProvider = livePlaybackTimeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
  }

  @Override
  public LiveFullscreenPlayerViewModel get() {
    // Each call builds a new view model and calls every provider once, left to right in parameter
    // order. If any provider throws, no view model is created and the exception propagates. A
    // swapped pair of values would be caught by the compiler only where the two types are not
    // assignable to each other.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get(), broadcastsUseCaseProvider.get(), entityUseCaseProvider.get(), popupChannelUseCaseProvider.get(), castManagerProvider.get(), currentlyPlayingItemStorageProvider.get(), ratingPlaybackTimeProvider.get(), ratingUseCaseProvider.get(), timeProvider.get(), timerProvider.get(), livePlaybackTimeFormatterProvider.get(), dateFormatterProvider.get(), subtitlesStateHolderProvider.get(), icIdFactoryProvider.get(), profileManagerProvider.get(), loginHelperProvider.get(), featureFlagUseCaseProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it returns a new factory on every call
   * and caches nothing, unlike the single shared key factory in this package.
   */
  public static LiveFullscreenPlayerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider) {
    // Provider is invariant in its type argument and every argument type here is distinct, so
    // passing providers in the wrong order fails to compile rather than wiring the wrong
    // dependency.
    return new LiveFullscreenPlayerViewModel_Factory(savedStateHandleProvider, errorProvider, adobeServiceProvider, broadcastsUseCaseProvider, entityUseCaseProvider, popupChannelUseCaseProvider, castManagerProvider, currentlyPlayingItemStorageProvider, ratingPlaybackTimeProvider, ratingUseCaseProvider, timeProvider, timerProvider, livePlaybackTimeFormatterProvider, dateFormatterProvider, subtitlesStateHolderProvider, icIdFactoryProvider, profileManagerProvider, loginHelperProvider, featureFlagUseCaseProvider);
  }

  /**
   * Passes its arguments straight to the view model constructor in the same order and adds no
   * checks, so null arguments reach the constructor unchanged.
   */
  public static LiveFullscreenPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, AdobeService adobeService,
      CurrentlyPlayingEpgUseCase broadcastsUseCase, EntityUseCase entityUseCase,
      PopupChannelUseCase popupChannelUseCase, CastManager castManager,
      CurrentlyPlayingItemStorage currentlyPlayingItemStorage,
      RatingPlaybackTime ratingPlaybackTime, RatingUseCase ratingUseCase,
      TimeProvider timeProvider, Timer timer,
      LivePlaybackTimeFormatter livePlaybackTimeFormatter, IcIdDateFormatter dateFormatter,
      SubtitlesStateHolder subtitlesStateHolder, IcIdFactory icIdFactory,
      ProfileManager profileManager, LoginHelper loginHelper, FeatureFlagUseCase featureFlagUseCase) {
    return new LiveFullscreenPlayerViewModel(savedStateHandle, errorProvider, adobeService, broadcastsUseCase, entityUseCase, popupChannelUseCase, castManager, currentlyPlayingItemStorage, ratingPlaybackTime, ratingUseCase, timeProvider, timer, livePlaybackTimeFormatter, dateFormatter, subtitlesStateHolder, icIdFactory, profileManager, loginHelper, featureFlagUseCase);
  }
}
