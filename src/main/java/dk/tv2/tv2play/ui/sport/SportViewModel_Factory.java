/*
 * Builds SportViewModel instances for Dagger from sixteen injected providers. These cover saved
 * state, page and entity use cases, timing, analytics id helpers, navigation and a Moshi adapter
 * for IcIdData. The constructor or create stores one provider per dependency. get pulls a value
 * from every provider and passes them to newInstance, which invokes the view model constructor.
 * The same sixteen arguments repeat in the fields, constructor, create, get and newInstance, so
 * adding or reordering a dependency means changing all five in the order of the SportViewModel
 * constructor.
 */
package dk.tv2.tv2play.ui.sport;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.SportPageUseCase;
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

public final class SportViewModel_Factory implements Provider {
  /**
   * Like every provider here, it is read on each get call, so each new view model receives
   * whatever handle the provider returns at that moment.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The use case providers for the sport page, entity by path and page info are only resolved
   * inside get, so constructing this factory does not build any of them.
   */
  private final javax.inject.Provider<SportPageUseCase> sportUseCaseProvider;

  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * The field is named timeProvider although it holds a provider of TimeProvider. errorProvider,
   * pageTitleProvider and uriPathProvider follow the same pattern: their get result is the
   * dependency itself.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * Supplies the Moshi adapter for IcIdData, which this factory only passes through to the view
   * model.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  public SportViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SportPageUseCase> sportUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Each provider is stored as given with no null check, so a null provider only surfaces when
    // get calls it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sportUseCaseProvider = sportUseCaseProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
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

  /**
   * Java evaluates the sixteen get calls left to right in field order. If any provider throws, the
   * remaining ones are not called and no view model is produced. Every successful call returns a
   * new SportViewModel.
   */
  @Override
  public SportViewModel get() {
    return newInstance(savedStateHandleProvider.get(), sportUseCaseProvider.get(), liveEpisodeTimerProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), errorProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each call creates a
   * separate factory and nothing is cached.
   */
  public static SportViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SportPageUseCase> sportUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new SportViewModel_Factory(savedStateHandleProvider, sportUseCaseProvider, liveEpisodeTimerProvider, adobeServiceProvider, icIdFactoryProvider, panelListItemMapperProvider, timeProvider, errorProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Direct construction path taking already resolved values, so it works without any provider. The
   * argument order must match the SportViewModel constructor exactly, since all sixteen are passed
   * positionally.
   */
  public static SportViewModel newInstance(SavedStateHandle savedStateHandle,
      SportPageUseCase sportUseCase, LiveEpisodeTimer liveEpisodeTimer,
      AdobeService adobeService, IcIdFactory icIdFactory,
      PanelListItemMapper panelListItemMapper, TimeProvider timeProvider,
      ErrorProvider errorProvider, IcIdInfoFactory icIdInfoFactory,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    return new SportViewModel(savedStateHandle, sportUseCase, liveEpisodeTimer, adobeService, icIdFactory, panelListItemMapper, timeProvider, errorProvider, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
