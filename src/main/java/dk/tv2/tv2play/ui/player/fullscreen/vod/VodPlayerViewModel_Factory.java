/*
 * Builds VodPlayerViewModel objects for Dagger from thirty injected providers, one per constructor
 * argument of the view model. The constructor, or the equivalent static create(), only stores the
 * providers. Nothing is resolved until get(), which asks each provider for its value in a fixed
 * order and passes the thirty results by position to newInstance, which calls the
 * VodPlayerViewModel constructor. No instance is cached, so every get() produces a new view model,
 * and whether its dependencies are shared with other objects depends only on the scope of each
 * provider's binding.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase;
import dk.tv2.player.core.volume.VolumeSettingsSetter;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase;
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter;
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;
import dk.tv2.tv2play.utils.time.RatingPlaybackTime;
import dk.tv2.tv2play.utils.timer.Timer;

/**
 * The simple name Provider in the implements clause refers to the imported
 * dagger.internal.Provider, while every field spells out javax.inject.Provider. The import
 * therefore affects only the implements clause.
 */
public final class VodPlayerViewModel_Factory implements Provider<VodPlayerViewModel> {
  /**
   * Resolved per get() call, so each view model is handed the SavedStateHandle current at its
   * creation rather than one captured when the factory was built.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  /**
   * Provides the CurrentlyPlayingItemStorage passed as the fourth argument.
   * VodPlayerModule_ProvideCurrentPlayingItemStorageFactory in this package is a Provider of this
   * same type.
   */
  private final javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider;

  private final javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider;

  private final javax.inject.Provider<RatingUseCase> ratingUseCaseProvider;

  private final javax.inject.Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider;

  private final javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider;

  private final javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider;

  /**
   * IcIdFactory (10th argument) and IcIdInfoFactory, held by icIdInfoFactoryProvider below (13th
   * argument), are separate types with separate providers, so keep them apart when editing the
   * argument lists.
   */
  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

  private final javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  /**
   * Supplies the FeatureFlagUseCase, the 16th argument. Like every dependency here, it is fetched
   * anew per get(), so a scoped binding yields the same object across view models while an
   * unscoped one may not.
   */
  private final javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  /**
   * Holds a provider of SubtitlesManagerProvider, not of a subtitles manager; get() on it returns
   * the SubtitlesManagerProvider object itself, which is the 17th argument.
   */
  private final javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider;

  private final javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider;

  /**
   * Supplies the Timer, the 19th argument, between VolumeSettingsSetter (18th) and
   * PlayerControlsPromoter (20th).
   */
  private final javax.inject.Provider<Timer> timerProvider;

  private final javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider;

  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  /**
   * Like subtitlesManagerProvider, this is a javax.inject.Provider wrapping an ErrorProvider; its
   * get() yields the ErrorProvider passed as the 22nd argument.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  /**
   * The field and the parameter are named continueWatchingUpdate, but the type is
   * ContinueWatchingStorage; it is the 23rd argument.
   */
  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider;

  /**
   * EntityExtendedByPathUseCase and GetPageInfoUseCase below are the 24th and 25th arguments,
   * following ContinueWatchingStorage.
   */
  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  /**
   * Supplies the AppNavigator passed as navigator, the 26th argument; encoderProvider below
   * supplies the NavigationEncoder as the 27th.
   */
  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * pageTitleProvider and uriPathProvider each wrap an object whose own type name ends in
   * Provider; they are passed 28th and 29th.
   */
  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  /**
   * Typed as JsonAdapter<IcIdData>, while newInstance declares its last parameter as a plain
   * JsonAdapter, so the IcIdData type argument is recorded only here. The adapter is the 30th and
   * final argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores each provider in the field of the same name without calling it, so constructing the
   * factory resolves nothing and all resolution happens in get().
   */
  public VodPlayerViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider,
      javax.inject.Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.castManagerProvider = castManagerProvider;
    this.currentlyPlayingItemStorageProvider = currentlyPlayingItemStorageProvider;
    this.ratingPlaybackTimeProvider = ratingPlaybackTimeProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.nextEpisodeUseCaseProvider = nextEpisodeUseCaseProvider;
    this.relatedEntitiesUseCaseProvider = relatedEntitiesUseCaseProvider;
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.episodeProgressHolderProvider = episodeProgressHolderProvider;
    this.parentalGuidanceMapperProvider = parentalGuidanceMapperProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.subtitlesManagerProvider = subtitlesManagerProvider;
    this.volumeSettingsSetterProvider = volumeSettingsSetterProvider;
    this.timerProvider = timerProvider;
    this.playerControlsPromoterProvider = playerControlsPromoterProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.errorProvider = errorProvider;
    this.continueWatchingUpdateProvider = continueWatchingUpdateProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  /**
   * Each call invokes get() on all thirty providers exactly once, in field declaration order, and
   * only then builds a new VodPlayerViewModel. A provider that throws aborts the call before any
   * view model is constructed.
   */
  @Override
  public VodPlayerViewModel get() {
    // Example of the positional mapping: the 9th value, episodesUseCaseProvider.get(), becomes
    // newInstance's episodesUseCase, and the 10th, icIdFactoryProvider.get(), becomes icIdFactory.
    // A new dependency must be added at the same index here, in newInstance and in its constructor
    // call.
    return newInstance(savedStateHandleProvider.get(), adobeServiceProvider.get(), castManagerProvider.get(), currentlyPlayingItemStorageProvider.get(), ratingPlaybackTimeProvider.get(), ratingUseCaseProvider.get(), nextEpisodeUseCaseProvider.get(), relatedEntitiesUseCaseProvider.get(), episodesUseCaseProvider.get(), icIdFactoryProvider.get(), episodeProgressHolderProvider.get(), parentalGuidanceMapperProvider.get(), icIdInfoFactoryProvider.get(), entityUseCaseProvider.get(), loginHelperProvider.get(), featureFlagUseCaseProvider.get(), subtitlesManagerProvider.get(), volumeSettingsSetterProvider.get(), timerProvider.get(), playerControlsPromoterProvider.get(), subtitlesStateHolderProvider.get(), errorProvider.get(), continueWatchingUpdateProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirty providers in the same order. It
   * returns a new factory on every call, unlike the holder-backed create() methods of the
   * stateless factories in this package.
   */
  public static VodPlayerViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider,
      javax.inject.Provider<NextEpisodeUseCase> nextEpisodeUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalGuidanceMapperProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      javax.inject.Provider<SubtitlesManagerProvider> subtitlesManagerProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingUpdateProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new VodPlayerViewModel_Factory(savedStateHandleProvider, adobeServiceProvider, castManagerProvider, currentlyPlayingItemStorageProvider, ratingPlaybackTimeProvider, ratingUseCaseProvider, nextEpisodeUseCaseProvider, relatedEntitiesUseCaseProvider, episodesUseCaseProvider, icIdFactoryProvider, episodeProgressHolderProvider, parentalGuidanceMapperProvider, icIdInfoFactoryProvider, entityUseCaseProvider, loginHelperProvider, featureFlagUseCaseProvider, subtitlesManagerProvider, volumeSettingsSetterProvider, timerProvider, playerControlsPromoterProvider, subtitlesStateHolderProvider, errorProvider, continueWatchingUpdateProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers. get() funnels through here, so this
   * is the only place in this file that calls the VodPlayerViewModel constructor.
   */
  public static VodPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      AdobeService adobeService, CastManager castManager,
      CurrentlyPlayingItemStorage currentlyPlayingItemStorage,
      RatingPlaybackTime ratingPlaybackTime, RatingUseCase ratingUseCase,
      NextEpisodeUseCase nextEpisodeUseCase, RelatedEntitiesUseCase relatedEntitiesUseCase,
      EpisodesUseCase episodesUseCase, IcIdFactory icIdFactory,
      EpisodeProgressHolder episodeProgressHolder, ParentalGuidanceMapper parentalGuidanceMapper,
      IcIdInfoFactory icIdInfoFactory, EntityUseCase entityUseCase, LoginHelper loginHelper,
      FeatureFlagUseCase featureFlagUseCase, SubtitlesManagerProvider subtitlesManagerProvider,
      VolumeSettingsSetter volumeSettingsSetter, Timer timer, PlayerControlsPromoter playerControlsPromoter,
      SubtitlesStateHolder subtitlesStateHolder, ErrorProvider errorProvider,
      ContinueWatchingStorage continueWatchingUpdate,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      AppNavigator navigator, NavigationEncoder encoder, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, JsonAdapter icIdAdapter) {
    // The icIdAdapter is forwarded unchanged, and the thirty arguments are listed in the same
    // order as the parameters above.
    return new VodPlayerViewModel(savedStateHandle, adobeService, castManager, currentlyPlayingItemStorage, ratingPlaybackTime, ratingUseCase, nextEpisodeUseCase, relatedEntitiesUseCase, episodesUseCase, icIdFactory, episodeProgressHolder, parentalGuidanceMapper, icIdInfoFactory, entityUseCase, loginHelper, featureFlagUseCase, subtitlesManagerProvider, volumeSettingsSetter, timer, playerControlsPromoter, subtitlesStateHolder, errorProvider, continueWatchingUpdate, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
