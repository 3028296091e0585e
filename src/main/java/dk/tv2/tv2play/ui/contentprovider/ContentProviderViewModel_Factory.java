/*
 * Builds ContentProviderViewModel instances for Dagger from twenty-one dependency providers.
 * create wraps the providers in a new factory. Each get call asks every provider once and passes
 * the results, in constructor order, to newInstance, which calls the view model constructor. The
 * factory holds nothing beyond its final provider fields, so one factory can build many view
 * models, each from a new round of provider lookups. Callers that already hold the dependencies
 * can call newInstance directly.
 */
package dk.tv2.tv2play.ui.contentprovider;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class ContentProviderViewModel_Factory implements Provider {
  /**
   * The saved state handle is requested again on each get, so each view model gets whatever handle
   * the provider supplies at that moment rather than one cached in the factory.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Field names follow the constructor parameters, not the types: this field supplies a
   * PageUseCase for the parameter useCase.
   */
  private final javax.inject.Provider<PageUseCase> useCaseProvider;

  private final javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider;

  private final javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider;

  private final javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider;

  /**
   * BroadcastPanelTitleProvider and BroadcastToPanelMapper have no import, so they resolve from
   * this package; like every field here, this one is the javax.inject.Provider around the type,
   * not the type itself.
   */
  private final javax.inject.Provider<BroadcastPanelTitleProvider> broadcastPanelTitleProvider;

  private final javax.inject.Provider<BroadcastToPanelMapper> broadcastMapperProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  /**
   * timeProvider, errorProvider, pageTitleProvider and uriPathProvider each wrap a type that is
   * itself named a provider; calling get on the field returns that inner object, not a value
   * produced by it.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * Supplies the AppNavigator passed as navigator, so search by type rather than by name when
   * tracing it.
   */
  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * The adapter is typed for IcIdData here, but newInstance takes a raw JsonAdapter, so the type
   * argument is not checked when newInstance is called directly.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Nothing is resolved here; a provider is first queried when get runs.
   */
  public ContentProviderViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PageUseCase> useCaseProvider,
      javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider,
      javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider,
      javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider,
      javax.inject.Provider<BroadcastPanelTitleProvider> broadcastPanelTitleProvider,
      javax.inject.Provider<BroadcastToPanelMapper> broadcastMapperProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Each field type is a Provider of a different type, so assigning a parameter to the wrong
    // field fails to compile.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.useCaseProvider = useCaseProvider;
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
    this.epgDateMapperProvider = epgDateMapperProvider;
    this.broadcastsWithActiveEpgUseCaseProvider = broadcastsWithActiveEpgUseCaseProvider;
    this.broadcastPanelTitleProvider = broadcastPanelTitleProvider;
    this.broadcastMapperProvider = broadcastMapperProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.timeProvider = timeProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.errorProvider = errorProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  /**
   * The return type narrows the raw Provider's get to the concrete view model, so callers need no
   * cast.
   */
  @Override
  public ContentProviderViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order
    // from savedStateHandleProvider to icIdAdapterProvider; if one throws, the rest are skipped
    // and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), useCaseProvider.get(), broadcastUseCaseProvider.get(), epgDateMapperProvider.get(), broadcastsWithActiveEpgUseCaseProvider.get(), broadcastPanelTitleProvider.get(), broadcastMapperProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), liveEpisodeTimerProvider.get(), timeProvider.get(), panelListItemMapperProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Each call returns a new factory over the given providers; nothing is cached between calls.
   */
  public static ContentProviderViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<PageUseCase> useCaseProvider,
      javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider,
      javax.inject.Provider<DateTimeToEpgDateMapper> epgDateMapperProvider,
      javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider,
      javax.inject.Provider<BroadcastPanelTitleProvider> broadcastPanelTitleProvider,
      javax.inject.Provider<BroadcastToPanelMapper> broadcastMapperProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new ContentProviderViewModel_Factory(savedStateHandleProvider, useCaseProvider, broadcastUseCaseProvider, epgDateMapperProvider, broadcastsWithActiveEpgUseCaseProvider, broadcastPanelTitleProvider, broadcastMapperProvider, adobeServiceProvider, icIdFactoryProvider, liveEpisodeTimerProvider, timeProvider, panelListItemMapperProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, icIdInfoFactoryProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Every parameter has a distinct type, so mixing up two arguments fails to compile; the values
   * are forwarded unchanged and in the same order to the ContentProviderViewModel constructor.
   */
  public static ContentProviderViewModel newInstance(SavedStateHandle savedStateHandle,
      PageUseCase useCase, GetBroadcastUseCase broadcastUseCase,
      DateTimeToEpgDateMapper epgDateMapper,
      BroadcastsWithActiveEpgUseCase broadcastsWithActiveEpgUseCase,
      BroadcastPanelTitleProvider broadcastPanelTitleProvider,
      BroadcastToPanelMapper broadcastMapper, AdobeService adobeService, IcIdFactory icIdFactory,
      LiveEpisodeTimer liveEpisodeTimer, TimeProvider timeProvider,
      PanelListItemMapper panelListItemMapper, ErrorProvider errorProvider,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      IcIdInfoFactory icIdInfoFactory, AppNavigator navigator, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    return new ContentProviderViewModel(savedStateHandle, useCase, broadcastUseCase, epgDateMapper, broadcastsWithActiveEpgUseCase, broadcastPanelTitleProvider, broadcastMapper, adobeService, icIdFactory, liveEpisodeTimer, timeProvider, panelListItemMapper, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, icIdInfoFactory, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
