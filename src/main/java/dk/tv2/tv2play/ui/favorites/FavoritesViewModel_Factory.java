/*
 * Builds FavoritesViewModel instances for Dagger. The constructor or create stores fifteen
 * javax.inject providers in fields. Each get call asks every provider for one value and passes the
 * values, in a fixed order, to newInstance, which calls the view model constructor. The factory
 * keeps no instance, so each get returns a new view model. Whether the dependencies themselves are
 * shared between view models depends on how each provider is bound.
 */
package dk.tv2.tv2play.ui.favorites;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;

public final class FavoritesViewModel_Factory implements Provider {
  /**
   * Each field holds a provider, not a value, so a dependency is fetched only when get runs, not
   * when the factory is built; all fifteen are final and are set once in the constructor.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  /**
   * Typed FavoriteChangeObserver despite the field name; its value fills the fourth constructor
   * position.
   */
  private final javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * Provider of the Moshi adapter for IcIdData; its value goes to the view model as the last
   * constructor argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no dependencies;
   * nothing is checked for null here, so a null provider only shows up when get calls it.
   */
  public FavoritesViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.favoritesObserverProvider = favoritesObserverProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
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
   * Calls each provider's get once, left to right in parameter order, and hands the results to
   * newInstance; if any provider throws, the exception propagates and no view model is built.
   */
  @Override
  public FavoritesViewModel get() {
    // The fifteen values must line up with newInstance position by position; since every position
    // has a distinct type, a reordering fails to compile instead of silently swapping
    // dependencies.
    return newInstance(savedStateHandleProvider.get(), favoritesUseCaseProvider.get(), profileManagerProvider.get(), favoritesObserverProvider.get(), adobeServiceProvider.get(), networkAvailabilityProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor with the same providers; nothing is cached,
   * so two calls return two separate factories that share only the providers passed in.
   */
  public static FavoritesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<FavoriteChangeObserver> favoritesObserverProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new FavoritesViewModel_Factory(savedStateHandleProvider, favoritesUseCaseProvider, profileManagerProvider, favoritesObserverProvider, adobeServiceProvider, networkAvailabilityProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, icIdInfoFactoryProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model directly from ready values, bypassing the providers; get relies on it,
   * and code that already holds the dependencies can call it without a factory. Nothing is
   * validated here, so any checks are left to the FavoritesViewModel constructor.
   */
  public static FavoritesViewModel newInstance(SavedStateHandle savedStateHandle,
      FavoritesUseCase favoritesUseCase, ProfileManager profileManager,
      FavoriteChangeObserver favoritesObserver, AdobeService adobeService,
      NetworkAvailabilityProvider networkAvailabilityProvider, ErrorProvider errorProvider,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, IcIdInfoFactory icIdInfoFactory, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Passes every argument through unchanged, in the same order as its own parameter list.
    return new FavoritesViewModel(savedStateHandle, favoritesUseCase, profileManager, favoritesObserver, adobeService, networkAvailabilityProvider, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, icIdInfoFactory, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
