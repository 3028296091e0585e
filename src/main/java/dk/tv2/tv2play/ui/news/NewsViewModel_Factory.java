/*
 * Builds NewsViewModel instances for dependency injection. Eighteen javax.inject.Provider handles
 * are stored at construction, and each get() resolves every one and passes the results to
 * newInstance, which calls the NewsViewModel constructor. Nothing is resolved before get(), and
 * the provider fields are final, so one factory can serve any number of get() calls, each
 * producing a separate view model.
 */
package dk.tv2.tv2play.ui.news;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.NewsPageUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

/**
 * Both warnings are suppressed because the class implements the raw dagger.internal.Provider and
 * newInstance takes a raw JsonAdapter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsViewModel_Factory implements Provider {
  // The SavedStateHandle reaches the view model through a provider like every other dependency. It
  // is requested from that provider on each get() rather than held by the factory.
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<NewsPageUseCase> newsPageUseCaseProvider;

  private final javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider;

  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  // This field, networkAvailabilityProvider, errorProvider and pageTitleProvider are providers of
  // types whose names already end in Provider. Calling get() on them returns the wrapped object,
  // not another provider.
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  // Keeps the IcIdData type argument, which is lost when the adapter is passed to newInstance as a
  // raw JsonAdapter.
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  // Stores the handles without calling or checking them. A null provider is kept and only fails
  // with a NullPointerException when get() reaches it.
  public NewsViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NewsPageUseCase> newsPageUseCaseProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.newsPageUseCaseProvider = newsPageUseCaseProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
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

  // Each call builds a new NewsViewModel after asking all eighteen providers, left to right,
  // starting with savedStateHandleProvider. An exception from any provider stops the sequence and
  // no view model is created.
  @Override
  public NewsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), newsPageUseCaseProvider.get(), onboardingUseCaseProvider.get(), liveEpisodeTimerProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), networkAvailabilityProvider.get(), errorProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  // Static twin of the constructor with identical parameter order, returning a new factory on each
  // call.
  public static NewsViewModel_Factory create(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NewsPageUseCase> newsPageUseCaseProvider,
      javax.inject.Provider<OnboardingUseCase> onboardingUseCaseProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new NewsViewModel_Factory(savedStateHandleProvider, newsPageUseCaseProvider, onboardingUseCaseProvider, liveEpisodeTimerProvider, adobeServiceProvider, icIdFactoryProvider, panelListItemMapperProvider, timeProvider, networkAvailabilityProvider, errorProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  // Constructs the view model from resolved objects, skipping the providers. The IcIdFactory
  // argument is named adobeIdFactory here but is the value fetched from icIdFactoryProvider.
  public static NewsViewModel newInstance(SavedStateHandle savedStateHandle,
      NewsPageUseCase newsPageUseCase, OnboardingUseCase onboardingUseCase,
      LiveEpisodeTimer liveEpisodeTimer, AdobeService adobeService, IcIdFactory adobeIdFactory,
      PanelListItemMapper panelListItemMapper, TimeProvider timeProvider,
      NetworkAvailabilityProvider networkAvailabilityProvider, ErrorProvider errorProvider,
      IcIdInfoFactory icIdInfoFactory, EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Arguments go to the NewsViewModel constructor by position, so its parameter order must stay
    // in step with this call, with get() and with create.
    return new NewsViewModel(savedStateHandle, newsPageUseCase, onboardingUseCase, liveEpisodeTimer, adobeService, adobeIdFactory, panelListItemMapper, timeProvider, networkAvailabilityProvider, errorProvider, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
