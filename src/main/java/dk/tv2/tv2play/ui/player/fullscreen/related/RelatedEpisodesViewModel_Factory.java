/*
 * Creates RelatedEpisodesViewModel objects for Dagger from seven providers. The constructor or
 * create() stores the providers once. On each get(), every provider is asked for its value, and
 * the seven results are passed by position to newInstance, which calls the view model constructor.
 * Nothing is cached, so each get() produces a new view model with freshly obtained dependencies.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase;
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class RelatedEpisodesViewModel_Factory implements Provider<RelatedEpisodesViewModel> {
  /**
   * Resolved inside get() like the other fields, so each view model receives the handle bound when
   * it is created, not one captured when the factory was built.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Despite its name, this field is a javax.inject.Provider wrapping an ErrorProvider; calling
   * get() on it returns the ErrorProvider object that is passed to the view model as the second
   * argument.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider;

  private final javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * Supplies the RelatedEpisodeListItemMapper that reaches the view model as its episodeMapper
   * argument.
   */
  private final javax.inject.Provider<RelatedEpisodeListItemMapper> episodeMapperProvider;

  public RelatedEpisodesViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider,
      javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<RelatedEpisodeListItemMapper> episodeMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.episodesUseCaseProvider = episodesUseCaseProvider;
    this.seasonsUseCaseProvider = seasonsUseCaseProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.episodeMapperProvider = episodeMapperProvider;
  }

  @Override
  public RelatedEpisodesViewModel get() {
    // Arguments are matched purely by position, so reordering the newInstance parameters requires
    // reordering this call and the constructor call in newInstance in the same way.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get(), episodesUseCaseProvider.get(), seasonsUseCaseProvider.get(), icIdInfoFactoryProvider.get(), episodeMapperProvider.get());
  }

  /**
   * Has the same effect as the constructor, and the providers go in the same order that get()
   * reads them.
   */
  public static RelatedEpisodesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<EpisodesUseCase> episodesUseCaseProvider,
      javax.inject.Provider<SeasonsUseCase> seasonsUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<RelatedEpisodeListItemMapper> episodeMapperProvider) {
    return new RelatedEpisodesViewModel_Factory(savedStateHandleProvider, errorProvider, adobeServiceProvider, episodesUseCaseProvider, seasonsUseCaseProvider, icIdInfoFactoryProvider, episodeMapperProvider);
  }

  public static RelatedEpisodesViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, AdobeService adobeService, EpisodesUseCase episodesUseCase,
      SeasonsUseCase seasonsUseCase, IcIdInfoFactory icIdInfoFactory,
      RelatedEpisodeListItemMapper episodeMapper) {
    return new RelatedEpisodesViewModel(savedStateHandle, errorProvider, adobeService, episodesUseCase, seasonsUseCase, icIdInfoFactory, episodeMapper);
  }
}
