/*
 * Builds ShortEpgViewModel instances for dependency injection from fourteen dependencies, the
 * first of which is a SavedStateHandle. The constructor, or create(), keeps one
 * javax.inject.Provider for each. get() pulls the current value from every provider and passes
 * them to newInstance, which alone calls the ShortEpgViewModel constructor. No view model is
 * cached, so each get() call builds a new one from whatever its providers return at that moment.
 */
package dk.tv2.tv2play.ui.live.shortepg;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper;
import dk.tv2.tv2play.utils.timer.LiveEpgTimer;

/**
 * Implements Dagger's Provider as a raw type, which lets get() return ShortEpgViewModel instead of
 * Object.
 */
public final class ShortEpgViewModel_Factory implements Provider {
  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so each view model
   * gets whatever handle this provider yields when get() runs.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds a provider of ErrorProvider, so errorProvider.get() returns the ErrorProvider object.
   * pageTitleProvider and uriPathProvider follow the same naming.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<LiveEpgTimer> liveEpgTimerProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  /**
   * Provider of the Moshi adapter between IcIdData and JSON. The type argument is kept here, but
   * the adapter passes through newInstance as a raw JsonAdapter.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * All fields are final and assigned only here. Keep this parameter order in step with create(),
   * newInstance and the get() call when a dependency is added or removed.
   */
  public ShortEpgViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<LiveEpgTimer> liveEpgTimerProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.broadcastsUseCaseProvider = broadcastsUseCaseProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.shortEpgMapperProvider = shortEpgMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.liveEpgTimerProvider = liveEpgTimerProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public ShortEpgViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in declaration order. If
    // one throws, no view model is built, but the providers before it have already been called.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), broadcastsUseCaseProvider.get(), icIdInfoFactoryProvider.get(), adobeServiceProvider.get(), shortEpgMapperProvider.get(), navigatorProvider.get(), liveEpgTimerProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the same fourteen providers in the same
   * order.
   */
  public static ShortEpgViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<ShortEpgMapper> shortEpgMapperProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<LiveEpgTimer> liveEpgTimerProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new ShortEpgViewModel_Factory(savedStateHandleProvider, errorProvider, broadcastsUseCaseProvider, icIdInfoFactoryProvider, adobeServiceProvider, shortEpgMapperProvider, navigatorProvider, liveEpgTimerProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  /**
   * Lets callers build the view model directly from resolved instances, with no providers
   * involved. get() uses it too, so the constructor call lives in one place.
   */
  public static ShortEpgViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, LiveBroadcastsUseCase broadcastsUseCase,
      IcIdInfoFactory icIdInfoFactory, AdobeService adobeService, ShortEpgMapper shortEpgMapper,
      AppNavigator navigator, LiveEpgTimer liveEpgTimer,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, NavigationEncoder encoder,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      JsonAdapter icIdAdapter) {
    // The raw icIdAdapter is handed on as it is, with no conversion.
    return new ShortEpgViewModel(savedStateHandle, errorProvider, broadcastsUseCase, icIdInfoFactory, adobeService, shortEpgMapper, navigator, liveEpgTimer, entityExtendedByPathUseCase, getPageInfoUseCase, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
