/*
 * Builds SeeMoreViewModel objects from twenty dependencies, each held as a provider until a view
 * model is needed. The constructor and create() only store the providers. get() resolves all of
 * them, in a fixed order, and passes the results to newInstance, which calls the SeeMoreViewModel
 * constructor. Because arguments are matched by position, the field list, the get() call, the
 * create() and constructor parameters, and newInstance must all keep the same order. Anything that
 * needs a view model without providers can call newInstance directly with ready objects.
 */
package dk.tv2.tv2play.ui.more;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import javax.inject.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase;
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
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * Implements Dagger's Provider, so the view-model wiring can ask this object for a
 * SeeMoreViewModel each time one is needed.
 */
public final class SeeMoreViewModel_Factory implements dagger.internal.Provider<SeeMoreViewModel> {
  /**
   * Every dependency, including this one, is stored as a provider, so nothing is resolved until
   * get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PanelUseCase> panelUseCaseProvider;

  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  /**
   * Named without a Provider suffix, but it holds a Provider<ErrorProvider>; get() yields the
   * ErrorProvider itself.
   */
  private final Provider<ErrorProvider> errorProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<IcIdFactory> icIdFactoryProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Holds a Provider<TimeProvider>; the same naming applies to pageTitleProvider and
   * uriPathProvider below.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider;

  private final Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider;

  private final Provider<FavoriteChangeObserver> favoritesObserverProvider;

  private final Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<PageTitleProvider> pageTitleProvider;

  private final Provider<UriPathProvider> uriPathProvider;

  private final Provider<NavigationEncoder> encoderProvider;

  /**
   * Provider of the Moshi adapter for IcIdData; the IcIdData type argument is kept here, while
   * newInstance takes the adapter as a plain JsonAdapter.
   */
  private final Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores the twenty providers without calling any of them. The parameter order here is the order
   * get() and newInstance use, so a new dependency has to be inserted at the same position in
   * every list.
   */
  public SeeMoreViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PanelUseCase> panelUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider, Provider<ErrorProvider> errorProvider,
      Provider<AdobeService> adobeServiceProvider, Provider<IcIdFactory> icIdFactoryProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider, Provider<PageTitleProvider> pageTitleProvider,
      Provider<UriPathProvider> uriPathProvider, Provider<NavigationEncoder> encoderProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.panelUseCaseProvider = panelUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.removeFromContinueWatchingUseCaseProvider = removeFromContinueWatchingUseCaseProvider;
    this.markAsWatchedUseCaseProvider = markAsWatchedUseCaseProvider;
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
   * Each call returns a new SeeMoreViewModel, because newInstance always uses new. Whether the
   * dependencies inside it are new or shared depends on how each provider is bound, which this
   * class does not decide.
   */
  @Override
  public SeeMoreViewModel get() {
    // Providers are queried left to right, one per constructor argument. If any get() throws, no
    // view model is built and the providers after it are not called.
    return newInstance(savedStateHandleProvider.get(), panelUseCaseProvider.get(), favoritesUseCaseProvider.get(), errorProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), icIdInfoFactoryProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), continueWatchingStorageProvider.get(), removeFromContinueWatchingUseCaseProvider.get(), markAsWatchedUseCaseProvider.get(), favoritesObserverProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Only forwards to the constructor, so it has the same argument order and starts no dependency
   * lookups of its own.
   */
  public static SeeMoreViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PanelUseCase> panelUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<ErrorProvider> errorProvider, Provider<AdobeService> adobeServiceProvider,
      Provider<IcIdFactory> icIdFactoryProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      Provider<PanelListItemMapper> panelListItemMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      Provider<RemoveFromContinueWatchingUseCase> removeFromContinueWatchingUseCaseProvider,
      Provider<MarkAsWatchedUseCase> markAsWatchedUseCaseProvider,
      Provider<FavoriteChangeObserver> favoritesObserverProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AppNavigator> navigatorProvider, Provider<PageTitleProvider> pageTitleProvider,
      Provider<UriPathProvider> uriPathProvider, Provider<NavigationEncoder> encoderProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new SeeMoreViewModel_Factory(savedStateHandleProvider, panelUseCaseProvider, favoritesUseCaseProvider, errorProvider, adobeServiceProvider, icIdFactoryProvider, icIdInfoFactoryProvider, panelListItemMapperProvider, timeProvider, continueWatchingStorageProvider, removeFromContinueWatchingUseCaseProvider, markAsWatchedUseCaseProvider, favoritesObserverProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model from objects that are already resolved; get() calls it, and so can any
   * code that has the dependencies in hand. The twenty arguments go to the SeeMoreViewModel
   * constructor by position, so a change to that constructor's parameters must be mirrored here,
   * in create(), in the constructor above and in get().
   */
  public static SeeMoreViewModel newInstance(SavedStateHandle savedStateHandle, PanelUseCase pc,
      FavoritesUseCase fc, ErrorProvider errorProvider, AdobeService adobeService,
      IcIdFactory icIdFactory, IcIdInfoFactory icIdInfoFactory, PanelListItemMapper mapper,
      TimeProvider timeProvider, ContinueWatchingStorage continueWatchingStorage,
      RemoveFromContinueWatchingUseCase rfcwUseCase, MarkAsWatchedUseCase markAsWatchedUseCase,
      FavoriteChangeObserver favChangeObserver, EntityExtendedByPathUseCase eebpUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    return new SeeMoreViewModel(savedStateHandle, pc, fc, errorProvider, adobeService, icIdFactory, icIdInfoFactory, mapper, timeProvider, continueWatchingStorage, rfcwUseCase, markAsWatchedUseCase, favChangeObserver, eebpUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
