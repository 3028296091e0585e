/*
 * Builds MyPageViewModel instances for dependency injection. The constructor, or the static
 * create, stores twenty-two javax.inject.Provider handles, one for each view model dependency.
 * get() resolves each handle and passes the results to newInstance, which calls the view model's
 * constructor. Nothing is resolved until get() runs, so building the factory does little work, and
 * every get() asks each provider again. The only shared state is the set of final provider fields,
 * written once in the constructor and never changed.
 */
package dk.tv2.tv2play.ui.mypage;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.kids.ChildLockCalculationProvider;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;

/**
 * Both warnings are silenced here because the class implements the raw dagger.internal.Provider
 * and newInstance takes a raw JsonAdapter. get() still declares MyPageViewModel as its covariant
 * return type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPageViewModel_Factory implements Provider {
  // Each field holds a provider of a dependency, not the dependency itself. The object is fetched
  // only inside get(), once per call.
  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final javax.inject.Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<PlayDownloader> downloaderProvider;

  private final javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider;

  // Despite its name, this field is a Provider<ErrorProvider>, so errorProvider.get() yields an
  // ErrorProvider. lockCalculationProvider, pageTitleProvider and uriPathProvider work the same
  // way: each is a provider wrapping a type whose own name ends in Provider.
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<ProfileUseCase> profileUseCaseProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<ChildLockCalculationProvider> lockCalculationProvider;

  private final javax.inject.Provider<Tv2Login> tv2LoginProvider;

  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  // The IcIdData type argument is kept here, but newInstance accepts a raw JsonAdapter, so the
  // type argument is dropped when the adapter is handed to the view model.
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  // Only stores the handles, without calling or checking any provider. A null provider is accepted
  // here and fails with a NullPointerException on the first get().
  public MyPageViewModel_Factory(javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<PlayDownloader> downloaderProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ChildLockCalculationProvider> lockCalculationProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.getSavedLoginCredentialsUseCaseProvider = getSavedLoginCredentialsUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.castManagerProvider = castManagerProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.downloaderProvider = downloaderProvider;
    this.favoritesObserverProvider = favoritesObserverProvider;
    this.errorProvider = errorProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.lockCalculationProvider = lockCalculationProvider;
    this.tv2LoginProvider = tv2LoginProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  // Each call resolves all twenty-two providers and constructs a new MyPageViewModel, so two calls
  // give two distinct view model objects. Whether their dependencies are shared depends on how
  // each provider is bound. Java evaluates arguments left to right, so providers are asked in
  // field order, from adobeServiceProvider to icIdAdapterProvider. If one throws, the providers
  // after it are not called and no view model is built.
  @Override
  public MyPageViewModel get() {
    return newInstance(adobeServiceProvider.get(), favoritesUseCaseProvider.get(), getSavedLoginCredentialsUseCaseProvider.get(), loginHelperProvider.get(), castManagerProvider.get(), icIdFactoryProvider.get(), downloaderProvider.get(), favoritesObserverProvider.get(), errorProvider.get(), icIdInfoFactoryProvider.get(), profileUseCaseProvider.get(), profileManagerProvider.get(), lockCalculationProvider.get(), tv2LoginProvider.get(), continueWatchingStorageProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  // Static equivalent of the constructor, with the same parameter order. It adds no caching or
  // checking, so each call returns a new, independent factory.
  public static MyPageViewModel_Factory create(javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<GetSavedLoginCredentialsUseCase> getSavedLoginCredentialsUseCaseProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider, javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<PlayDownloader> downloaderProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ChildLockCalculationProvider> lockCalculationProvider,
      javax.inject.Provider<Tv2Login> tv2LoginProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Passes the providers straight through without calling them.
    return new MyPageViewModel_Factory(adobeServiceProvider, favoritesUseCaseProvider, getSavedLoginCredentialsUseCaseProvider, loginHelperProvider, castManagerProvider, icIdFactoryProvider, downloaderProvider, favoritesObserverProvider, errorProvider, icIdInfoFactoryProvider, profileUseCaseProvider, profileManagerProvider, lockCalculationProvider, tv2LoginProvider, continueWatchingStorageProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  // Builds the view model from objects that are already resolved, so a caller can bypass the
  // providers entirely. The parameter getCredentialsUseCase receives the value the factory fetches
  // from getSavedLoginCredentialsUseCaseProvider, and icIdAdapter is a raw JsonAdapter.
  public static MyPageViewModel newInstance(AdobeService adobeService,
      FavoritesUseCase favoritesUseCase, GetSavedLoginCredentialsUseCase getCredentialsUseCase,
      LoginHelper loginHelper, CastManager castManager, IcIdFactory icIdFactory,
      PlayDownloader downloader, FavoriteChangeObserver favoritesObserver,
      ErrorProvider errorProvider, IcIdInfoFactory icIdInfoFactory, ProfileUseCase profileUseCase,
      ProfileManager profileManager,
      ChildLockCalculationProvider lockCalculationProvider, Tv2Login tv2Login,
      ContinueWatchingStorage continueWatchingStorage,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      AppNavigator navigator, PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Arguments are passed by position in the same order as this method's parameters. Any change
    // to the MyPageViewModel constructor's parameter list must be mirrored here, in get(), in
    // create and in this factory's constructor.
    return new MyPageViewModel(adobeService, favoritesUseCase, getCredentialsUseCase, loginHelper, castManager, icIdFactory, downloader, favoritesObserver, errorProvider, icIdInfoFactory, profileUseCase, profileManager, lockCalculationProvider, tv2Login, continueWatchingStorage, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
