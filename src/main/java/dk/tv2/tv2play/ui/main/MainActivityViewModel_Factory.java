/*
 * Builds MainActivityViewModel instances for Dagger. The factory keeps one Provider per
 * constructor dependency, and each get() call resolves all of them and passes the results to
 * newInstance, which calls the ViewModel constructor. create and the constructor only store
 * providers, so nothing is resolved until get() runs. The parameter order is identical in the
 * constructor, create, get and newInstance and must stay aligned with MainActivityViewModel's
 * constructor, because arguments are matched by position.
 */
package dk.tv2.tv2play.ui.main;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import javax.inject.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.infobox.InfoBoxUseCase;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase;
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase;
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.cast.CastStateHolder;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper;
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTextFormatter;
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTimer;
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorLogger;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.fcm.CloudMessagingHandler;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.scheme.DeepLinkParser;
import dk.tv2.tv2play.utils.storage.InfoBoxStorage;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The suppression covers two things: the class implements the raw dagger.internal.Provider type,
 * and newInstance accepts a raw JsonAdapter that it passes straight to the ViewModel constructor.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityViewModel_Factory implements dagger.internal.Provider {
  // Each field holds one javax.inject.Provider and is read only in get(). Whether two get() calls
  // receive the same dependency object is decided by that provider's binding, not by this factory.
  private final Provider<ServiceStatusUseCase> serviceStatusUseCaseProvider;

  private final Provider<EntityUseCase> entityUseCaseProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  // castStateHolderProvider and castManagerProvider are separate dependencies, and each is
  // resolved on its own in every get() call.
  private final Provider<CastStateHolder> castStateHolderProvider;

  private final Provider<RatingUseCase> ratingUseCaseProvider;

  private final Provider<InfoBoxUseCase> infoBoxUseCaseProvider;

  private final Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  // tv2LoginProvider, loginHelperProvider and getSavedLoginCredentialsUseCaseProvider are three
  // independent login-related dependencies. Each of them is resolved separately in get().
  private final Provider<Tv2Login> tv2LoginProvider;

  // This field, like timeProvider, networkAvailabilityProvider, pageTitleProvider and
  // uriPathProvider, holds a provider of a type whose own name ends in Provider. Calling get() on
  // it therefore yields the ErrorProvider object itself.
  private final Provider<ErrorProvider> errorProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<IcIdMenuFactory> icIdMenuFactoryProvider;

  private final Provider<CloudMessagingHandler> cloudMessagingHandlerProvider;

  private final Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider;

  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  // Named downloaderProvider but supplies a PlayDownloader, which newInstance receives as the
  // downloader argument.
  private final Provider<PlayDownloader> downloaderProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<WelcomeTextFormatter> welcomeTextFormatterProvider;

  private final Provider<WelcomeTimer> welcomeTimerProvider;

  private final Provider<NetworkAvailabilityProvider> networkAvailabilityProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<PanelListItemMapper> panelListItemMapperProvider;

  private final Provider<PanelsUseCase> panelsUseCaseProvider;

  // Supplies the SearchActionsBus that newInstance receives under the parameter name subject.
  private final Provider<SearchActionsBus> subjectProvider;

  private final Provider<InfoBoxStorage> infoBoxStorageProvider;

  // Supplies an ApolloClientWrapper, which newInstance receives as apolloClient.
  private final Provider<ApolloClientWrapper> apolloClientProvider;

  // Supplies an RxJava 3 Scheduler, passed on as the scheduler argument.
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  // Supplies the AppNavigator passed on as navigator.
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PageTitleProvider> pageTitleProvider;

  private final Provider<UriPathProvider> uriPathProvider;

  // Supplies the NavigationEncoder passed on as encoder.
  private final Provider<NavigationEncoder> encoderProvider;

  // Typed as JsonAdapter<IcIdData> here, while newInstance declares a raw JsonAdapter. The element
  // type is therefore checked only on the get() path and not when newInstance is called directly.
  private final Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  // Stores the 41 providers without calling any of them, so a missing dependency surfaces only
  // later, in get(). The parameter order matches create and the field list.
  public MainActivityViewModel_Factory(Provider<ServiceStatusUseCase> serviceStatusUseCaseProvider,
      Provider<EntityUseCase> entityUseCaseProvider, Provider<AdobeService> adobeServiceProvider,
      Provider<CastStateHolder> castStateHolderProvider,
      Provider<RatingUseCase> ratingUseCaseProvider,
      Provider<InfoBoxUseCase> infoBoxUseCaseProvider,
      Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<Tv2Login> tv2LoginProvider,
      Provider<ErrorProvider> errorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkParser> deepLinkParserProvider, Provider<CastManager> castManagerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<IcIdMenuFactory> icIdMenuFactoryProvider,
      Provider<CloudMessagingHandler> cloudMessagingHandlerProvider,
      Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<PlayDownloader> downloaderProvider, Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<WelcomeTextFormatter> welcomeTextFormatterProvider,
      Provider<WelcomeTimer> welcomeTimerProvider,
      Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<PanelsUseCase> panelsUseCaseProvider, Provider<SearchActionsBus> subjectProvider,
      Provider<InfoBoxStorage> infoBoxStorageProvider,
      Provider<ApolloClientWrapper> apolloClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, Provider<AppNavigator> navigatorProvider,
      Provider<PageTitleProvider> pageTitleProvider, Provider<UriPathProvider> uriPathProvider,
      Provider<NavigationEncoder> encoderProvider, Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Plain assignments with no null checks: a null provider is accepted here and fails with a
    // NullPointerException only when get() dereferences it.
    this.serviceStatusUseCaseProvider = serviceStatusUseCaseProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.castStateHolderProvider = castStateHolderProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.infoBoxUseCaseProvider = infoBoxUseCaseProvider;
    this.epgReminderNotificationHelperProvider = epgReminderNotificationHelperProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.errorProvider = errorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.castManagerProvider = castManagerProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.icIdMenuFactoryProvider = icIdMenuFactoryProvider;
    this.cloudMessagingHandlerProvider = cloudMessagingHandlerProvider;
    this.getSavedLoginCredentialsUseCaseProvider = getSavedLoginCredentialsUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.downloaderProvider = downloaderProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.welcomeTextFormatterProvider = welcomeTextFormatterProvider;
    this.welcomeTimerProvider = welcomeTimerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.timeProvider = timeProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.panelsUseCaseProvider = panelsUseCaseProvider;
    this.subjectProvider = subjectProvider;
    this.infoBoxStorageProvider = infoBoxStorageProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  // Each call constructs a new MainActivityViewModel. Keeping a single instance is left to
  // whatever calls get().
  @Override
  public MainActivityViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order,
    // from serviceStatusUseCaseProvider to icIdAdapterProvider. If any get() throws, the later
    // providers are not called and no ViewModel is built.
    return newInstance(serviceStatusUseCaseProvider.get(), entityUseCaseProvider.get(), adobeServiceProvider.get(), castStateHolderProvider.get(), ratingUseCaseProvider.get(), infoBoxUseCaseProvider.get(), epgReminderNotificationHelperProvider.get(), syncUseCaseProvider.get(), tv2LoginProvider.get(), errorProvider.get(), loginHelperProvider.get(), deepLinkParserProvider.get(), castManagerProvider.get(), errorLoggerProvider.get(), icIdInfoFactoryProvider.get(), icIdMenuFactoryProvider.get(), cloudMessagingHandlerProvider.get(), getSavedLoginCredentialsUseCaseProvider.get(), favoritesUseCaseProvider.get(), continueWatchingStorageProvider.get(), featureFlagUseCaseProvider.get(), downloaderProvider.get(), profileUseCaseProvider.get(), profileManagerProvider.get(), welcomeTextFormatterProvider.get(), welcomeTimerProvider.get(), networkAvailabilityProvider.get(), timeProvider.get(), panelListItemMapperProvider.get(), panelsUseCaseProvider.get(), subjectProvider.get(), infoBoxStorageProvider.get(), apolloClientProvider.get(), schedulerProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  // Static entry point equivalent to the constructor. It takes the same 41 providers in the same
  // order and adds no checks or caching, so two calls give two independent factories.
  public static MainActivityViewModel_Factory create(
      Provider<ServiceStatusUseCase> serviceStatusUseCaseProvider,
      Provider<EntityUseCase> entityUseCaseProvider, Provider<AdobeService> adobeServiceProvider,
      Provider<CastStateHolder> castStateHolderProvider,
      Provider<RatingUseCase> ratingUseCaseProvider,
      Provider<InfoBoxUseCase> infoBoxUseCaseProvider,
      Provider<EpgReminderNotificationHelper> epgReminderNotificationHelperProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<Tv2Login> tv2LoginProvider,
      Provider<ErrorProvider> errorProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<DeepLinkParser> deepLinkParserProvider, Provider<CastManager> castManagerProvider,
      Provider<ErrorLogger> errorLoggerProvider, Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<IcIdMenuFactory> icIdMenuFactoryProvider,
      Provider<CloudMessagingHandler> cloudMessagingHandlerProvider,
      Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      Provider<PlayDownloader> downloaderProvider, Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<WelcomeTextFormatter> welcomeTextFormatterProvider,
      Provider<WelcomeTimer> welcomeTimerProvider,
      Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      Provider<TimeProvider> timeProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<PanelsUseCase> panelsUseCaseProvider, Provider<SearchActionsBus> subjectProvider,
      Provider<InfoBoxStorage> infoBoxStorageProvider,
      Provider<ApolloClientWrapper> apolloClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, Provider<AppNavigator> navigatorProvider,
      Provider<PageTitleProvider> pageTitleProvider, Provider<UriPathProvider> uriPathProvider,
      Provider<NavigationEncoder> encoderProvider, Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Passes the providers through by position. Because each one is a Provider with a different
    // type argument, swapping two of them fails to compile.
    return new MainActivityViewModel_Factory(serviceStatusUseCaseProvider, entityUseCaseProvider, adobeServiceProvider, castStateHolderProvider, ratingUseCaseProvider, infoBoxUseCaseProvider, epgReminderNotificationHelperProvider, syncUseCaseProvider, tv2LoginProvider, errorProvider, loginHelperProvider, deepLinkParserProvider, castManagerProvider, errorLoggerProvider, icIdInfoFactoryProvider, icIdMenuFactoryProvider, cloudMessagingHandlerProvider, getSavedLoginCredentialsUseCaseProvider, favoritesUseCaseProvider, continueWatchingStorageProvider, featureFlagUseCaseProvider, downloaderProvider, profileUseCaseProvider, profileManagerProvider, welcomeTextFormatterProvider, welcomeTimerProvider, networkAvailabilityProvider, timeProvider, panelListItemMapperProvider, panelsUseCaseProvider, subjectProvider, infoBoxStorageProvider, apolloClientProvider, schedulerProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  // Skips the providers entirely: callers pass already-built dependencies, which are forwarded
  // unchanged and in the same order to the MainActivityViewModel constructor. Each parameter has a
  // different declared type, but icIdAdapter is raw and accepts a JsonAdapter for any element type
  // without a compile error.
  public static MainActivityViewModel newInstance(ServiceStatusUseCase serviceStatusUseCase,
      EntityUseCase entityUseCase, AdobeService adobeService, CastStateHolder castStateHolder,
      RatingUseCase ratingUseCase, InfoBoxUseCase infoBoxUseCase,
      EpgReminderNotificationHelper epgReminderNotificationHelper, SyncUseCase syncUseCase,
      Tv2Login tv2Login, ErrorProvider errorProvider, LoginHelper loginHelper,
      DeepLinkParser deepLinkParser, CastManager castManager, ErrorLogger errorLogger,
      IcIdInfoFactory icIdInfoFactory, IcIdMenuFactory icIdMenuFactory,
      CloudMessagingHandler cloudMessagingHandler,
      GetSavedLoginCredentialsUseCase getSavedLoginCredentialsUseCase,
      FavoritesUseCase favoritesUseCase, ContinueWatchingStorage continueWatchingStorage,
      FeatureFlagUseCase featureFlagUseCase, PlayDownloader downloader,
      ProfileUseCase profileUseCase, ProfileManager profileManager,
      WelcomeTextFormatter welcomeTextFormatter, WelcomeTimer welcomeTimer,
      NetworkAvailabilityProvider networkAvailabilityProvider, TimeProvider timeProvider,
      PanelListItemMapper panelListItemMapper, PanelsUseCase panelsUseCase,
      SearchActionsBus subject, InfoBoxStorage infoBoxStorage, ApolloClientWrapper apolloClient,
      Scheduler scheduler, EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Returns a fresh ViewModel every time. Nothing here registers it anywhere, so the caller of
    // newInstance or get() owns the instance.
    return new MainActivityViewModel(serviceStatusUseCase, entityUseCase, adobeService, castStateHolder, ratingUseCase, infoBoxUseCase, epgReminderNotificationHelper, syncUseCase, tv2Login, errorProvider, loginHelper, deepLinkParser, castManager, errorLogger, icIdInfoFactory, icIdMenuFactory, cloudMessagingHandler, getSavedLoginCredentialsUseCase, favoritesUseCase, continueWatchingStorage, featureFlagUseCase, downloader, profileUseCase, profileManager, welcomeTextFormatter, welcomeTimer, networkAvailabilityProvider, timeProvider, panelListItemMapper, panelsUseCase, subject, infoBoxStorage, apolloClient, scheduler, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
