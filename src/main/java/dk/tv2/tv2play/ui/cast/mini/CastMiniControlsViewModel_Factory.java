/*
 * Builds a CastMiniControlsViewModel from ten dependencies covering analytics, errors, entity
 * lookup, time and its formatting, parental guidance mapping, cast control, live progress, episode
 * progress and navigation. The constructor keeps one provider per dependency, and get() resolves
 * them all in constructor order before handing them to newInstance, which calls the ViewModel
 * constructor. create() builds the factory from the same providers, and newInstance() can be
 * called directly with already resolved objects.
 */
package dk.tv2.tv2play.ui.cast.mini;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.cast.CastLiveProgressResolver;
import dk.tv2.tv2play.ui.cast.CastTimeFormatter;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper;
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder;
import dk.tv2.tv2play.utils.time.TimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastMiniControlsViewModel_Factory implements Provider<CastMiniControlsViewModel> {
  // The providers are kept unresolved, so nothing is created until get() runs, and get() is the
  // only method that reads these fields.
  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  // errorProvider and timeProvider hold providers of ErrorProvider and TimeProvider rather than
  // the services themselves, so get() calls get() on them to obtain the service objects.
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<CastTimeFormatter> timeFormatterProvider;

  private final javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider;

  private final javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  public CastMiniControlsViewModel_Factory(javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<CastTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.errorProvider = errorProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.timeProvider = timeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.parentalMapperProvider = parentalMapperProvider;
    this.castManagerProvider = castManagerProvider;
    this.progressResolverProvider = progressResolverProvider;
    this.episodeProgressHolderProvider = episodeProgressHolderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CastMiniControlsViewModel get() {
    // Every call resolves all ten providers and builds a new ViewModel, and how each provider is
    // scoped decides whether a dependency is shared between calls. Adding or removing a dependency
    // means changing the fields, the constructor, create(), get() and newInstance() together.
    return newInstance(adobeServiceProvider.get(), errorProvider.get(), entityUseCaseProvider.get(), timeProvider.get(), timeFormatterProvider.get(), parentalMapperProvider.get(), castManagerProvider.get(), progressResolverProvider.get(), episodeProgressHolderProvider.get(), navigatorProvider.get());
  }

  // Wraps the given providers in a new factory without resolving any of them.
  public static CastMiniControlsViewModel_Factory create(
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<CastTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ParentalGuidanceMapper> parentalMapperProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CastLiveProgressResolver> progressResolverProvider,
      javax.inject.Provider<EpisodeProgressHolder> episodeProgressHolderProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider) {
    return new CastMiniControlsViewModel_Factory(adobeServiceProvider, errorProvider, entityUseCaseProvider, timeProvider, timeFormatterProvider, parentalMapperProvider, castManagerProvider, progressResolverProvider, episodeProgressHolderProvider, navigatorProvider);
  }

  // Builds the ViewModel directly from resolved dependencies without going through the providers,
  // and get() delegates here.
  public static CastMiniControlsViewModel newInstance(AdobeService adobeService,
      ErrorProvider errorProvider, EntityUseCase entityUseCase, TimeProvider timeProvider,
      CastTimeFormatter timeFormatter, ParentalGuidanceMapper parentalMapper,
      CastManager castManager, CastLiveProgressResolver progressResolver,
      EpisodeProgressHolder episodeProgressHolder, AppNavigator navigator) {
    return new CastMiniControlsViewModel(adobeService, errorProvider, entityUseCase, timeProvider, timeFormatter, parentalMapper, castManager, progressResolver, episodeProgressHolder, navigator);
  }
}
