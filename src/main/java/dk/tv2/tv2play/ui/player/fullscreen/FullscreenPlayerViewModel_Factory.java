/*
 * Builds FullscreenPlayerViewModel from twenty dependencies, each supplied by its own
 * javax.inject.Provider, while the class itself implements Dagger's internal Provider. The
 * constructor and create only store the providers. Nothing is resolved until get, which asks every
 * provider for a value and passes the results by position to newInstance, which calls the view
 * model constructor. newInstance can also be called directly with ready-made values, skipping the
 * providers entirely.
 */
package dk.tv2.tv2play.ui.player.fullscreen;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase;
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase;
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;
import dk.tv2.tv2play.utils.time.RatingPlaybackTime;
import dk.tv2.tv2play.utils.timer.Timer;

public final class FullscreenPlayerViewModel_Factory implements dagger.internal.Provider<FullscreenPlayerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a Provider of ErrorProvider; get calls it to obtain the ErrorProvider passed as the
   * second constructor argument.
   */
  private final Provider<ErrorProvider> errorProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider;

  private final Provider<RatingPlaybackTime> ratingPlaybackTimeProvider;

  private final Provider<RatingUseCase> ratingUseCaseProvider;

  private final Provider<Timer> timerProvider;

  private final Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider;

  private final Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider;

  private final Provider<EpisodesUseCase> episodesUseCaseProvider;

  private final Provider<IcIdFactory> icIdFactoryProvider;

  private final Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

  private final Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  private final Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<EntityUseCase> entityUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  /**
   * Holds a Provider of ContinueWatchingStorage, whose value becomes the last constructor
   * argument, continueWatchingUpdate.
   */
  private final Provider<ContinueWatchingStorage> continueWatchingUpdateProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies yet. The parameter order here must stay aligned with create and with the fields
   * read in get.
   */
  public FullscreenPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorProvider> errorProvider, Provider<AdobeService> adobeServiceProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      Provider<RatingUseCase> ratingUseCaseProvider, Provider<Timer> timerProvider,
      Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider,
      Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      Provider<EpisodesUseCase> episodesUseCaseProvider, Provider<IcIdFactory> icIdFactoryProvider,
      Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<EntityUseCase> entityUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.castManagerProvider = castManagerProvider;
    this.currentlyPlayingItemStorageProvider = currentlyPlayingItemStorageProvider;
    this.ratingPlaybackTimeProvider = ratingPlaybackTimeProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.timerProvider = timerProvider;
    this.nextEpisodeUseCaseProvider = nextEpisodeUseCaseProvider;
    this.relatedEntitiesUseCaseProvider = relatedEntitiesUseCaseProvider;
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.episodeProgressHolderProvider = episodeProgressHolderProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.parentalGuidanceMapperProvider = parentalGuidanceMapperProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.continueWatchingUpdateProvider = continueWatchingUpdateProvider;
  }

  @Override
  public FullscreenPlayerViewModel get() {
    // Calls every provider on each get, left to right in parameter order, so two get calls yield
    // two distinct view models. Whether the dependencies they receive are shared depends on what
    // each provider returns. If any provider throws, the exception propagates and no view model is
    // built, though the providers earlier in the list have already been called.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get(), castManagerProvider.get(), currentlyPlayingItemStorageProvider.get(), ratingPlaybackTimeProvider.get(), ratingUseCaseProvider.get(), timerProvider.get(), nextEpisodeUseCaseProvider.get(), relatedEntitiesUseCaseProvider.get(), episodesUseCaseProvider.get(), icIdFactoryProvider.get(), episodeProgressHolderProvider.get(), subtitlesStateHolderProvider.get(), parentalGuidanceMapperProvider.get(), icIdInfoFactoryProvider.get(), entityUseCaseProvider.get(), loginHelperProvider.get(), featureFlagUseCaseProvider.get(), continueWatchingUpdateProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call, holding exactly
   * the providers passed in.
   */
  public static FullscreenPlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorProvider> errorProvider, Provider<AdobeService> adobeServiceProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      Provider<RatingUseCase> ratingUseCaseProvider, Provider<Timer> timerProvider,
      Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider,
      Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      Provider<EpisodesUseCase> episodesUseCaseProvider, Provider<IcIdFactory> icIdFactoryProvider,
      Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<EntityUseCase> entityUseCaseProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingUpdateProvider) {
    return new FullscreenPlayerViewModel_Factory(savedStateHandleProvider, errorProvider, adobeServiceProvider, castManagerProvider, currentlyPlayingItemStorageProvider, ratingPlaybackTimeProvider, ratingUseCaseProvider, timerProvider, nextEpisodeUseCaseProvider, relatedEntitiesUseCaseProvider, episodesUseCaseProvider, icIdFactoryProvider, episodeProgressHolderProvider, subtitlesStateHolderProvider, parentalGuidanceMapperProvider, icIdInfoFactoryProvider, entityUseCaseProvider, loginHelperProvider, featureFlagUseCaseProvider, continueWatchingUpdateProvider);
  }

  /**
   * The single place that calls the view model constructor, so get and any direct caller share one
   * argument order. Values pass through unchanged, with no null checks at this level.
   */
  public static FullscreenPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, AdobeService adobeService, CastManager castManager,
      CurrentlyPlayingItemStorage currentlyPlayingItemStorage,
      RatingPlaybackTime ratingPlaybackTime, RatingUseCase ratingUseCase, Timer timer,
      NextEpisodeUseCase nextEpisodeUseCase, RelatedEntitiesUseCase relatedEntitiesUseCase,
      EpisodesUseCase episodesUseCase, IcIdFactory icIdFactory,
      EpisodeProgressHolder episodeProgressHolder, SubtitlesStateHolder subtitlesStateHolder,
      ParentalGuidanceMapper parentalGuidanceMapper, IcIdInfoFactory icIdInfoFactory,
      EntityUseCase entityUseCase, LoginHelper loginHelper, FeatureFlagUseCase featureFlagUseCase,
      ContinueWatchingStorage continueWatchingUpdate) {
    // Arguments go to the constructor in the same order as this method's parameters;
    // continueWatchingUpdate fills the last position.
    return new FullscreenPlayerViewModel(savedStateHandle, errorProvider, adobeService, castManager, currentlyPlayingItemStorage, ratingPlaybackTime, ratingUseCase, timer, nextEpisodeUseCase, relatedEntitiesUseCase, episodesUseCase, icIdFactory, episodeProgressHolder, subtitlesStateHolder, parentalGuidanceMapper, icIdInfoFactory, entityUseCase, loginHelper, featureFlagUseCase, continueWatchingUpdate);
  }
}
