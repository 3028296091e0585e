/*
 * Assembles a SeriesInfoViewModel from nineteen injected providers covering errors, saved state,
 * entity, related-entity, season, episode and favorite use cases, login, casting, progress, ID
 * factories, item mappers, downloads and profiles. The constructor and create() store each
 * provider unresolved, so wiring the factory creates nothing until get() runs. get() then resolves
 * all nineteen in one pass and forwards the instances to newInstance, which calls the
 * SeriesInfoViewModel constructor in the same order. The factory keeps no state besides the
 * providers and builds a new view model on every get().
 */
package dk.tv2.tv2play.ui.player.vod.program.series;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase;
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase;
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase;
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItemMapper;
import dk.tv2.tv2play.ui.player.vod.VodInfoItemMapper;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;

public final class SeriesInfoViewModel_Factory implements Provider<SeriesInfoViewModel> {
  /**
   * The fields mirror the view model's constructor parameters one for one. Adding a dependency
   * means adding a field, a constructor and create() parameter, a get() argument and a
   * newInstance() parameter, each in the same position.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  /**
   * Supplies the handle for this view model's saved state. Like every other provider here, it is
   * resolved only inside get().
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider;

  private final javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider;

  /**
   * This field is named episodesUseCaseProvider, while newInstance names the same dependency
   * episodeUseCase. The type and the position match.
   */
  private final javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider;

  private final javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider;

  /**
   * AdobeService is also a dependency of SeasonsViewModel, whose factory obtains it the same way
   * through a provider.
   */
  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  /**
   * Tv2Login, FavoriteChangeObserver and LoginHelper are passed through untouched; this factory
   * adds no logic around login or favorites.
   */
  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

  /**
   * IcIdFactory and IcIdInfoFactory are distinct types, so each needs its own provider and its own
   * argument slot.
   */
  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider;

  private final javax.inject.Provider<RelatedEpisodeListItemMapper> relatedEpisodeListItemMapperProvider;

  /**
   * The downloader and the profile manager close the parameter list. Their positions, eighteenth
   * and nineteenth, must stay in step in every place that lists the dependencies.
   */
  private final javax.inject.Provider<PlayDownloader> downloaderProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  /**
   * Stores each provider without calling get(), so building the factory never triggers creation of
   * any dependency.
   */
  public SeriesInfoViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      javax.inject.Provider<RelatedEpisodeListItemMapper> relatedEpisodeListItemMapperProvider,
      javax.inject.Provider<PlayDownloader> downloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider) {
    this.errorProvider = errorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.relatedEntitiesUseCaseProvider = relatedEntitiesUseCaseProvider;
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.favoriteChangeObserverProvider = favoriteChangeObserverProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.castManagerProvider = castManagerProvider;
    this.episodeProgressHolderProvider = episodeProgressHolderProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.vodInfoItemMapperProvider = vodInfoItemMapperProvider;
    this.relatedEpisodeListItemMapperProvider = relatedEpisodeListItemMapperProvider;
    this.downloaderProvider = downloaderProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SeriesInfoViewModel get() {
    // Java evaluates arguments left to right, so dependencies are created in this order, from the
    // error provider first to the profile manager last. If any get() throws, the later providers
    // are never asked and no view model is built.
    return newInstance(errorProvider.get(), savedStateHandleProvider.get(), entityUseCaseProvider.get(), relatedEntitiesUseCaseProvider.get(), seasonsUseCaseProvider.get(), episodesUseCaseProvider.get(), favoriteUseCaseProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), tv2LoginProvider.get(), favoriteChangeObserverProvider.get(), loginHelperProvider.get(), castManagerProvider.get(), episodeProgressHolderProvider.get(), icIdInfoFactoryProvider.get(), vodInfoItemMapperProvider.get(), relatedEpisodeListItemMapperProvider.get(), downloaderProvider.get(), profileManagerProvider.get());
  }

  /**
   * This is the static entry a component uses to wire the factory. It takes the same nineteen
   * providers, in the same order as the constructor, and only forwards them.
   */
  public static SeriesInfoViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<EntityExtendedUseCase> entityUseCaseProvider,
      javax.inject.Provider<RelatedEntitiesUseCase> relatedEntitiesUseCaseProvider,
      javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider,
      javax.inject.Provider<FavoriteUseCase> favoriteUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<VodInfoItemMapper> vodInfoItemMapperProvider,
      javax.inject.Provider<RelatedEpisodeListItemMapper> relatedEpisodeListItemMapperProvider,
      javax.inject.Provider<PlayDownloader> downloaderProvider, javax.inject.Provider<ProfileManager> profileManagerProvider) {
    // Returns a new factory on each call, unlike the holder-based singletons used by the stateless
    // factories.
    return new SeriesInfoViewModel_Factory(errorProvider, savedStateHandleProvider, entityUseCaseProvider, relatedEntitiesUseCaseProvider, seasonsUseCaseProvider, episodesUseCaseProvider, favoriteUseCaseProvider, adobeServiceProvider, icIdFactoryProvider, tv2LoginProvider, favoriteChangeObserverProvider, loginHelperProvider, castManagerProvider, episodeProgressHolderProvider, icIdInfoFactoryProvider, vodInfoItemMapperProvider, relatedEpisodeListItemMapperProvider, downloaderProvider, profileManagerProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, so a caller holding
   * concrete instances can bypass the providers entirely.
   */
  public static SeriesInfoViewModel newInstance(ErrorProvider errorProvider,
      SavedStateHandle savedStateHandle, EntityExtendedUseCase entityUseCase,
      RelatedEntitiesUseCase relatedEntitiesUseCase, SeasonsUseCase seasonsUseCase,
      EpisodesUseCase episodeUseCase, FavoriteUseCase favoriteUseCase, AdobeService adobeService,
      IcIdFactory icIdFactory, Tv2Login tv2Login, FavoriteChangeObserver favoriteChangeObserver,
      LoginHelper loginHelper, CastManager castManager, EpisodeProgressHolder episodeProgressHolder,
      IcIdInfoFactory icIdInfoFactory, VodInfoItemMapper vodInfoItemMapper,
      RelatedEpisodeListItemMapper relatedEpisodeListItemMapper, PlayDownloader downloader,
      ProfileManager profileManager) {
    // Arguments are passed by position to the SeriesInfoViewModel constructor. The order here, not
    // the parameter names, decides which value fills which slot.
    return new SeriesInfoViewModel(errorProvider, savedStateHandle, entityUseCase, relatedEntitiesUseCase, seasonsUseCase, episodeUseCase, favoriteUseCase, adobeService, icIdFactory, tv2Login, favoriteChangeObserver, loginHelper, castManager, episodeProgressHolder, icIdInfoFactory, vodInfoItemMapper, relatedEpisodeListItemMapper, downloader, profileManager);
  }
}
