/*
 * Builds ContinueWatchingOptionsViewModel instances from eleven dependency providers held in final
 * fields. The constructor and the static create wrapper only store the providers, so nothing is
 * resolved until get() runs. Each get() call asks every provider for a value, in the order the
 * view model's constructor expects, and hands the results to newInstance, which calls that
 * constructor. newInstance can also be called on its own when the dependencies are already at
 * hand.
 */
package dk.tv2.tv2play.ui.home.options;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import javax.inject.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;

/**
 * Implements dagger.internal.Provider, so get() is the entry point through which callers obtain a
 * view model.
 */
public final class ContinueWatchingOptionsViewModel_Factory implements dagger.internal.Provider<ContinueWatchingOptionsViewModel> {
  /**
   * Each field keeps the provider for one constructor argument, and none is queried until get()
   * runs, so a provider that fails only fails when a view model is created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<NavigationEncoder> encoderProvider;

  private final Provider<PageTitleProvider> pageTitleProvider;

  private final Provider<UriPathProvider> uriPathProvider;

  private final Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores the providers as given, without null checks, so a null provider surfaces as a
   * NullPointerException on the first get() call rather than here.
   */
  public ContinueWatchingOptionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErrorProvider> errorProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider, Provider<AppNavigator> navigatorProvider,
      Provider<NavigationEncoder> encoderProvider,
      Provider<PageTitleProvider> pageTitleProvider, Provider<UriPathProvider> uriPathProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order,
   * starting with the SavedStateHandle. Calling get() twice queries each provider twice and
   * returns two distinct view models, which share a dependency only if its provider returns the
   * same object.
   */
  @Override
  public ContinueWatchingOptionsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), adobeServiceProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameter order; it adds no caching, so each call
   * returns a new factory.
   */
  public static ContinueWatchingOptionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ErrorProvider> errorProvider,
      Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      Provider<AdobeService> adobeServiceProvider,
      Provider<IcIdInfoFactory> icIdInfoFactoryProvider, Provider<AppNavigator> navigatorProvider,
      Provider<NavigationEncoder> encoderProvider,
      Provider<PageTitleProvider> pageTitleProvider, Provider<UriPathProvider> uriPathProvider,
      Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new ContinueWatchingOptionsViewModel_Factory(savedStateHandleProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, adobeServiceProvider, icIdInfoFactoryProvider, navigatorProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  /**
   * The last parameter is a raw JsonAdapter while the field is JsonAdapter<IcIdData>, so the
   * compiler does not check the adapter's element type at this point.
   */
  public static ContinueWatchingOptionsViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AdobeService adobeService,
      IcIdInfoFactory icIdInfoFactory, AppNavigator navigator,
      NavigationEncoder encoder, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, JsonAdapter icIdAdapter) {
    // Argument order must match the ContinueWatchingOptionsViewModel constructor, so changing that
    // constructor means updating this call, create, this class's constructor and get() together.
    return new ContinueWatchingOptionsViewModel(savedStateHandle, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, adobeService, icIdInfoFactory, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
