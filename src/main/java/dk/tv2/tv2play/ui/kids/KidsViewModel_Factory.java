/*
 * Builds KidsViewModel instances from nineteen dependency providers held in final fields. The
 * constructor and the static create wrapper only store those providers. Later, get() asks each
 * provider for a value, in the order the KidsViewModel constructor expects, and passes the
 * nineteen results to newInstance, which calls that constructor. No dependency is resolved before
 * get() runs, and newInstance can be used on its own when every dependency is already built.
 */
package dk.tv2.tv2play.ui.kids;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import javax.inject.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.KidsPageUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase;
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * Implements dagger.internal.Provider, so get() is the single way this object yields a
 * KidsViewModel.
 */
public final class KidsViewModel_Factory implements dagger.internal.Provider<KidsViewModel> {
  /**
   * Each field holds the provider for one KidsViewModel constructor argument and is read only in
   * get().
   */
  private final Provider<KidsPageUseCase> kidsPageUseCaseProvider;

  private final Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Despite its name, this field is a Provider wrapping TimeProvider objects, and get() unwraps it
   * on each call. The same holds for errorProvider, pageTitleProvider and uriPathProvider.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ErrorProvider> errorProvider;

  /**
   * RemoveFromContinueWatchingUseCase and MarkAsWatchedUseCase come from the home options package,
   * so the kids screen uses the same use case types as the continue-watching options.
   */
  private final Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider;

  private final Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider;

  private final Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * The field is named favoritesObserverProvider but supplies FavoriteChangeObserver values; the
   * same name carries over to the newInstance parameter favoritesObserver.
   */
  private final Provider<FavoriteChangeObserver> favoritesObserverProvider;

  private final Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PageTitleProvider> pageTitleProvider;

  private final Provider<UriPathProvider> uriPathProvider;

  private final Provider<NavigationEncoder> encoderProvider;

  /**
   * Kept as JsonAdapter<IcIdData> here, but newInstance takes a raw JsonAdapter, so the element
   * type is checked only where this provider is supplied.
   */
  private final Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores all nineteen providers without null checks, so a null one fails with a
   * NullPointerException at the first get() call rather than during construction.
   */
  public KidsViewModel_Factory(Provider<KidsPageUseCase> kidsPageUseCaseProvider,
      Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<TimeProvider> timeProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider, Provider<PageTitleProvider> pageTitleProvider,
      Provider<UriPathProvider> uriPathProvider, Provider<NavigationEncoder> encoderProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Each assignment copies the parameter of the same name, in parameter order, including the
    // type-named providers.
    this.kidsPageUseCaseProvider = kidsPageUseCaseProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.errorProvider = errorProvider;
    this.removeFromContinueWatchingUseCaseProvider = removeFromContinueWatchingUseCaseProvider;
    this.markAsWatchedUseCaseProvider = markAsWatchedUseCaseProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.favoritesObserverProvider = favoritesObserverProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order, from
   * kidsPageUseCaseProvider to icIdAdapterProvider. For example, two get() calls make 38 provider
   * queries and return two distinct KidsViewModel objects, which share a dependency only when its
   * provider hands back the same instance. If any provider throws, no view model is built and the
   * exception reaches the caller.
   */
  @Override
  public KidsViewModel get() {
    return newInstance(kidsPageUseCaseProvider.get(), liveEpisodeTimerProvider.get(), adobeServiceProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), profileManagerProvider.get(), errorProvider.get(), removeFromContinueWatchingUseCaseProvider.get(), markAsWatchedUseCaseProvider.get(), continueWatchingStorageProvider.get(), icIdInfoFactoryProvider.get(), favoritesObserverProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same nineteen parameters in the same order;
   * each call returns a new factory.
   */
  public static KidsViewModel_Factory create(Provider<KidsPageUseCase> kidsPageUseCaseProvider,
      Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<TimeProvider> timeProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ErrorProvider> errorProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider, Provider<PageTitleProvider> pageTitleProvider,
      Provider<UriPathProvider> uriPathProvider, Provider<NavigationEncoder> encoderProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new KidsViewModel_Factory(kidsPageUseCaseProvider, liveEpisodeTimerProvider, adobeServiceProvider, panelListItemMapperProvider, timeProvider, profileManagerProvider, errorProvider, removeFromContinueWatchingUseCaseProvider, markAsWatchedUseCaseProvider, continueWatchingStorageProvider, icIdInfoFactoryProvider, favoritesObserverProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Here encoder follows uriPathProvider, unlike ContinueWatchingOptionsViewModel_Factory, where
   * it comes before pageTitleProvider. Each factory mirrors its own view model's constructor, so
   * parameter positions cannot be copied between them.
   */
  public static KidsViewModel newInstance(KidsPageUseCase kidsPageUseCase,
      LiveEpisodeTimer liveEpisodeTimer, AdobeService adobeService,
      PanelListItemMapper panelListItemMapper, TimeProvider timeProvider,
      ProfileManager profileManager, ErrorProvider errorProvider,
      RemoveFromContinueWatchingUseCase removeFromContinueWatchingUseCase,
      MarkAsWatchedUseCase markAsWatchedUseCase, ContinueWatchingStorage continueWatchingStorage,
      IcIdInfoFactory icIdInfoFactory, FavoriteChangeObserver favoritesObserver,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Adding, removing or reordering a KidsViewModel constructor parameter breaks this call, so
    // the fields, constructor, create, get() and this method must change together.
    return new KidsViewModel(kidsPageUseCase, liveEpisodeTimer, adobeService, panelListItemMapper, timeProvider, profileManager, errorProvider, removeFromContinueWatchingUseCase, markAsWatchedUseCase, continueWatchingStorage, icIdInfoFactory, favoritesObserver, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
