/*
 * Builds LiveOverviewViewModel instances for dependency injection from fourteen dependencies. The
 * constructor, or the static create(), stores one javax.inject.Provider for each of them. get()
 * then asks every provider for its current value and passes the fourteen results to newInstance,
 * which is the only place that calls the LiveOverviewViewModel constructor. Nothing is cached, so
 * each get() call produces a separate view model. Whether those view models share dependencies is
 * decided by each provider's own binding.
 */
package dk.tv2.tv2play.ui.live.overview;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.LivePageUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * Implements Dagger's Provider as a raw type, so get() can declare the concrete
 * LiveOverviewViewModel return type.
 */
public final class LiveOverviewViewModel_Factory implements Provider {
  /**
   * Every field is final and set once in the constructor, and only get() reads them.
   */
  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<LivePageUseCase> livePageUseCaseProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * timeProvider, pageTitleProvider, uriPathProvider and errorProvider hold providers of types
   * whose names already end in Provider, so errorProvider.get() yields an ErrorProvider object.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  /**
   * Provider for the Moshi adapter that converts IcIdData to and from JSON. Its type argument is
   * kept here, but newInstance takes the adapter as a raw JsonAdapter.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  /**
   * The parameter order mirrors create() and newInstance. When a dependency is added, all three
   * signatures and the get() call must change together.
   */
  public LiveOverviewViewModel_Factory(javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<LivePageUseCase> livePageUseCaseProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.livePageUseCaseProvider = livePageUseCaseProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public LiveOverviewViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in declaration order. If
    // one throws, no view model is built, but the providers before it have already been called.
    return newInstance(adobeServiceProvider.get(), livePageUseCaseProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), liveEpisodeTimerProvider.get(), navigatorProvider.get(), encoderProvider.get(), icIdInfoFactoryProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), errorProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the same fourteen providers in the same
   * order.
   */
  public static LiveOverviewViewModel_Factory create(javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<LivePageUseCase> livePageUseCaseProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<ErrorProvider> errorProvider) {
    return new LiveOverviewViewModel_Factory(adobeServiceProvider, livePageUseCaseProvider, panelListItemMapperProvider, timeProvider, liveEpisodeTimerProvider, navigatorProvider, encoderProvider, icIdInfoFactoryProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, errorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code can build the view model from chosen
   * instances without any providers. get() also goes through here, which keeps the constructor
   * call in one place.
   */
  public static LiveOverviewViewModel newInstance(AdobeService adobeService,
      LivePageUseCase livePageUseCase, PanelListItemMapper panelListItemMapper,
      TimeProvider timeProvider, LiveEpisodeTimer liveEpisodeTimer, AppNavigator navigator,
      NavigationEncoder encoder, IcIdInfoFactory icIdInfoFactory, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, JsonAdapter icIdAdapter,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, ErrorProvider errorProvider) {
    // The arguments are passed through unchanged, in the constructor's parameter order.
    return new LiveOverviewViewModel(adobeService, livePageUseCase, panelListItemMapper, timeProvider, liveEpisodeTimer, navigator, encoder, icIdInfoFactory, pageTitleProvider, uriPathProvider, icIdAdapter, entityExtendedByPathUseCase, getPageInfoUseCase, errorProvider);
  }
}
