/*
 * Constructs SearchViewModel for injection from seventeen dependencies, each held as its own
 * javax.inject.Provider. The constructor and create() only capture the providers; get() resolves
 * every provider one after another and forwards the seventeen values to newInstance, which calls
 * the SearchViewModel constructor. Nothing is cached, so each get() yields a separate view model
 * and a separate lookup of every dependency. The parameter order is the same in the constructor,
 * create(), get() and newInstance, and must match the SearchViewModel constructor.
 */
package dk.tv2.tv2play.ui.explore;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class SearchViewModel_Factory implements Provider {
  /**
   * Fields follow the constructor order, and get() reads them in that order, so a provider that
   * throws stops the build before any later provider is asked.
   */
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Like errorProvider, pageTitleProvider and uriPathProvider, this name has no Provider suffix,
   * yet it still wraps the dependency and must be dereferenced with get().
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * The full generic type is part of the binding key, so the graph must supply exactly a
   * JsonAdapter of IcIdData for this slot.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Only stores the providers; building the factory never creates any dependency, so the cost
   * falls on the first get().
   */
  public SearchViewModel_Factory(javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.favoriteChangeObserverProvider = favoriteChangeObserverProvider;
    this.errorProvider = errorProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public SearchViewModel get() {
    // Resolves providers left to right in parameter order; whether two view models share an
    // instance of a dependency depends on how each provider is bound, not on this factory.
    return newInstance(pageUseCaseProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), tv2LoginProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), profileManagerProvider.get(), favoriteChangeObserverProvider.get(), errorProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the singleton holders of the dependency-free
   * factories, since each instance carries its own set of providers.
   */
  public static SearchViewModel_Factory create(javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoriteChangeObserverProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new SearchViewModel_Factory(pageUseCaseProvider, adobeServiceProvider, icIdFactoryProvider, tv2LoginProvider, panelListItemMapperProvider, timeProvider, profileManagerProvider, favoriteChangeObserverProvider, errorProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider; the last parameter is a
   * raw JsonAdapter, so any adapter is accepted at this call.
   */
  public static SearchViewModel newInstance(PageUseCase pageUseCase, AdobeService adobeService,
      IcIdFactory icIdFactory, Tv2Login tv2Login, PanelListItemMapper panelListItemMapper,
      TimeProvider timeProvider, ProfileManager profileManager,
      FavoriteChangeObserver favoriteChangeObserver, ErrorProvider errorProvider,
      IcIdInfoFactory icIdInfoFactory,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      AppNavigator navigator, PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    return new SearchViewModel(pageUseCase, adobeService, icIdFactory, tv2Login, panelListItemMapper, timeProvider, profileManager, favoriteChangeObserver, errorProvider, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
