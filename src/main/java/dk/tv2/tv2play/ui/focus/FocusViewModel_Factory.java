/*
 * Builds FocusViewModel instances for Dagger. Sixteen javax.inject providers, passed to the
 * constructor or to create, are kept in fields until needed. Each get call asks every provider for
 * one value and feeds the values, in a fixed order, to newInstance, which calls the view model
 * constructor. No view model is cached, so every get returns a new one. How long the dependencies
 * live is decided by each provider's own binding, not here.
 */
package dk.tv2.tv2play.ui.focus;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.FocusPageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

public final class FocusViewModel_Factory implements Provider {
  /**
   * Providers are stored instead of values so that building the factory triggers no work; each of
   * the sixteen final fields is assigned once in the constructor.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<FocusPageUseCase> focusPageUseCaseProvider;

  /**
   * Supplies the LiveEpisodeTimer, the third constructor argument of the view model.
   */
  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Provider of the TimeProvider dependency, which is separate from the LiveEpisodeTimer above;
   * its value goes in the seventh position.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * Provider of the Moshi adapter for IcIdData, handed on as the final constructor argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Copies each provider into its field without calling it; there are no null checks, so a null
   * provider fails only when get reaches it.
   */
  public FocusViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FocusPageUseCase> focusPageUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.focusPageUseCaseProvider = focusPageUseCaseProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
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
   * Fetches one value from each provider, in parameter order, and delegates to newInstance; an
   * exception from any provider propagates and leaves no view model.
   */
  @Override
  public FocusViewModel get() {
    // The sixteen values must match newInstance position by position; every position has its own
    // type, so a wrong order is a compile error rather than a silent mix-up.
    return newInstance(savedStateHandleProvider.get(), focusPageUseCaseProvider.get(), liveEpisodeTimerProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers; each call makes a separate
   * factory, and nothing is reused between calls except the providers themselves.
   */
  public static FocusViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<FocusPageUseCase> focusPageUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new FocusViewModel_Factory(savedStateHandleProvider, focusPageUseCaseProvider, liveEpisodeTimerProvider, adobeServiceProvider, icIdFactoryProvider, panelListItemMapperProvider, timeProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, icIdInfoFactoryProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Creates the view model straight from ready dependencies, so callers that already hold them
   * need no providers; get uses it for every instance. No argument is checked here; validation, if
   * any, happens in the FocusViewModel constructor.
   */
  public static FocusViewModel newInstance(SavedStateHandle savedStateHandle,
      FocusPageUseCase focusPageUseCase, LiveEpisodeTimer liveEpisodeTimer,
      AdobeService adobeService, IcIdFactory icIdFactory, PanelListItemMapper panelListItemMapper,
      TimeProvider timeProvider, ErrorProvider errorProvider,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, IcIdInfoFactory icIdInfoFactory, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Forwards every argument unchanged, in its own parameter order.
    return new FocusViewModel(savedStateHandle, focusPageUseCase, liveEpisodeTimer, adobeService, icIdFactory, panelListItemMapper, timeProvider, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, icIdInfoFactory, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
