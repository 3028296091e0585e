/*
 * Supplies HomeViewModel instances for dependency injection from twenty-one providers, one for
 * each argument that newInstance passes to the HomeViewModel constructor. create and the public
 * constructor only store the providers, and no provider is queried until get runs. Each get call
 * reads every provider once, in the fixed order of the argument list, and passes the results to
 * newInstance, which builds a fresh HomeViewModel. newInstance is static and can also be called
 * with already-built dependencies, bypassing the stored providers.
 */
package dk.tv2.tv2play.ui.home;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import javax.inject.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.HomePageUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase;
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * The fields are typed as javax.inject.Provider, while the class itself implements the raw
 * dagger.internal.Provider. The override of get narrows its return type to HomeViewModel.
 */
public final class HomeViewModel_Factory implements dagger.internal.Provider {
  /**
   * Every field is final and set once in the constructor, so the factory holds no mutable state
   * and the same instance can serve repeated get calls. Whether those calls can run concurrently
   * depends on the providers.
   */
  private final Provider<HomePageUseCase> homePageUseCaseProvider;

  private final Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final Provider<Tv2Login> tv2LoginProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<IcIdFactory> icIdFactoryProvider;

  private final Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider;

  private final Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider;

  private final Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Field name and type differ here: this field supplies a FavoriteChangeObserver. Later,
   * navigatorProvider holds an AppNavigator and encoderProvider a NavigationEncoder, so match
   * dependencies by type rather than by name when editing.
   */
  private final Provider<FavoriteChangeObserver> favoritesObserverProvider;

  private final Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PageTitleProvider> pageTitleProvider;

  private final Provider<UriPathProvider> uriPathProvider;

  private final Provider<NavigationEncoder> encoderProvider;

  /**
   * This is the only generic dependency: the provider yields a Moshi JsonAdapter parameterized on
   * IcIdData.
   */
  private final Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Parameter order here must match the field assignments below and the arguments passed in
   * create. Each of the 21 provider types is distinct, so swapping two parameters fails to compile
   * rather than quietly misrouting a dependency.
   */
  public HomeViewModel_Factory(Provider<HomePageUseCase> homePageUseCaseProvider,
      Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<LiveEpisodeTimer> liveEpisodeTimerProvider, Provider<Tv2Login> tv2LoginProvider,
      Provider<ErrorProvider> errorProvider, Provider<TimeProvider> timeProvider,
      Provider<IcIdFactory> icIdFactoryProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, Provider<AppNavigator> navigatorProvider,
      Provider<PageTitleProvider> pageTitleProvider, Provider<UriPathProvider> uriPathProvider,
      Provider<NavigationEncoder> encoderProvider, Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Providers are stored without being called or null-checked, so a null provider only fails
    // later, when get calls it and throws a NullPointerException.
    this.homePageUseCaseProvider = homePageUseCaseProvider;
    this.liveBroadcastsUseCaseProvider = liveBroadcastsUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.errorProvider = errorProvider;
    this.timeProvider = timeProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.removeFromContinueWatchingUseCaseProvider = removeFromContinueWatchingUseCaseProvider;
    this.markAsWatchedUseCaseProvider = markAsWatchedUseCaseProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.favoritesObserverProvider = favoritesObserverProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so providers are queried from homePageUseCaseProvider
    // through icIdAdapterProvider. If one throws, the later ones are not called and no
    // HomeViewModel is built. Each call returns a new HomeViewModel, while whether its
    // dependencies are shared between calls is decided by each provider's own binding.
    return newInstance(homePageUseCaseProvider.get(), liveBroadcastsUseCaseProvider.get(), adobeServiceProvider.get(), liveEpisodeTimerProvider.get(), tv2LoginProvider.get(), errorProvider.get(), timeProvider.get(), icIdFactoryProvider.get(), removeFromContinueWatchingUseCaseProvider.get(), markAsWatchedUseCaseProvider.get(), continueWatchingStorageProvider.get(), icIdInfoFactoryProvider.get(), panelListItemMapperProvider.get(), favoritesObserverProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * This static entry point matches the constructor and adds no caching, so each call returns a
   * separate factory around the given providers.
   */
  public static HomeViewModel_Factory create(Provider<HomePageUseCase> homePageUseCaseProvider,
      Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<LiveEpisodeTimer> liveEpisodeTimerProvider, Provider<Tv2Login> tv2LoginProvider,
      Provider<ErrorProvider> errorProvider, Provider<TimeProvider> timeProvider,
      Provider<IcIdFactory> icIdFactoryProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider, Provider<PageTitleProvider> pageTitleProvider,
      Provider<UriPathProvider> uriPathProvider, Provider<NavigationEncoder> encoderProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new HomeViewModel_Factory(homePageUseCaseProvider, liveBroadcastsUseCaseProvider, adobeServiceProvider, liveEpisodeTimerProvider, tv2LoginProvider, errorProvider, timeProvider, icIdFactoryProvider, removeFromContinueWatchingUseCaseProvider, markAsWatchedUseCaseProvider, continueWatchingStorageProvider, icIdInfoFactoryProvider, panelListItemMapperProvider, favoritesObserverProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * The icIdAdapter parameter is a raw JsonAdapter, so this method itself accepts an adapter of
   * any element type. Only the icIdAdapterProvider field ties it to IcIdData when the call comes
   * through get.
   */
  public static HomeViewModel newInstance(HomePageUseCase homePageUseCase,
      LiveBroadcastsUseCase liveBroadcastsUseCase, AdobeService adobeService,
      LiveEpisodeTimer liveEpisodeTimer, Tv2Login tv2Login, ErrorProvider errorProvider,
      TimeProvider timeProvider, IcIdFactory icIdFactory,
      RemoveFromContinueWatchingUseCase removeFromContinueWatchingUseCase,
      MarkAsWatchedUseCase markAsWatchedUseCase,
      ContinueWatchingStorage continueWatchingStorage, IcIdInfoFactory icIdInfoFactory,
      PanelListItemMapper panelListItemMapper, FavoriteChangeObserver favoritesObserver,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // All 21 values are passed positionally in the order received. A new dependency must therefore
    // go in the matching position here, in the fields, the constructor, create, get and this
    // method's parameter list.
    return new HomeViewModel(homePageUseCase, liveBroadcastsUseCase, adobeService, liveEpisodeTimer, tv2Login, errorProvider, timeProvider, icIdFactory, removeFromContinueWatchingUseCase, markAsWatchedUseCase, continueWatchingStorage, icIdInfoFactory, panelListItemMapper, favoritesObserver, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
