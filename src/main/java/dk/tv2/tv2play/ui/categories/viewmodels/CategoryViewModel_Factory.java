/*
 * Builds a CategoryViewModel from nineteen dependencies. They include title lookup; the panel,
 * banner, page-info and entity-by-path use cases; saved state; Adobe analytics with two IcId
 * factories and a JSON adapter for IcIdData; teaser and panel-item mappers; time and live-episode
 * timing; errors, navigation, URI path lookup and a navigation encoder. Each dependency is held as
 * an unresolved provider, and get() resolves them all in constructor order and passes them to
 * newInstance, which calls the ViewModel constructor. create() wraps the same providers in a new
 * factory.
 */
package dk.tv2.tv2play.ui.categories.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.categories.CategoryTitleProvider;
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserViewDataMapper;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer;
import dk.tv2.tv2play.utils.time.TimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryViewModel_Factory implements Provider<CategoryViewModel> {
  // There is one provider for each ViewModel constructor parameter, in the same order, and none is
  // resolved until get() runs.
  private final javax.inject.Provider<CategoryTitleProvider> titleProvider;

  private final javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider;

  private final javax.inject.Provider<BannersUseCase> bannersUseCaseProvider;

  // Hilt supplies SavedStateHandle from the ViewModel's own component, so each CategoryViewModel
  // receives the handle tied to its own saved state.
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<ImageTeaserViewDataMapper> imageTeaserMapperProvider;

  // timeProvider and errorProvider are named like the services but hold providers, so get() calls
  // get() on them to reach TimeProvider and ErrorProvider.
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  // pageTitleProvider and uriPathProvider likewise hold providers of PageTitleProvider and
  // UriPathProvider, not the objects themselves.
  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  // This field is typed as a provider of JsonAdapter<IcIdData>, and the type argument is dropped
  // only when the adapter reaches newInstance.
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  // Stores each provider without calling it, so building the factory builds none of the
  // dependencies.
  public CategoryViewModel_Factory(javax.inject.Provider<CategoryTitleProvider> titleProvider,
      javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
      javax.inject.Provider<BannersUseCase> bannersUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<ImageTeaserViewDataMapper> imageTeaserMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // The assignments copy references only, and every field is final, so a factory's providers
    // never change after construction.
    this.titleProvider = titleProvider;
    this.panelsUseCaseProvider = panelsUseCaseProvider;
    this.bannersUseCaseProvider = bannersUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.imageTeaserMapperProvider = imageTeaserMapperProvider;
    this.timeProvider = timeProvider;
    this.liveEpisodeTimerProvider = liveEpisodeTimerProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.errorProvider = errorProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.uriPathProvider = uriPathProvider;
    this.encoderProvider = encoderProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Each call resolves all nineteen providers from left to right and constructs a fresh
    // CategoryViewModel. Whether a dependency is shared between calls depends on that provider's
    // scoping, not on this factory. If any provider throws, the exception propagates before the
    // ViewModel constructor runs.
    return newInstance(titleProvider.get(), panelsUseCaseProvider.get(), bannersUseCaseProvider.get(), savedStateHandleProvider.get(), adobeServiceProvider.get(), icIdFactoryProvider.get(), imageTeaserMapperProvider.get(), timeProvider.get(), liveEpisodeTimerProvider.get(), panelListItemMapperProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), pageTitleProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  // Creates a factory around the given providers without resolving any of them, and its parameter
  // list mirrors the factory constructor one for one.
  public static CategoryViewModel_Factory create(javax.inject.Provider<CategoryTitleProvider> titleProvider,
      javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
      javax.inject.Provider<BannersUseCase> bannersUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider,
      javax.inject.Provider<ImageTeaserViewDataMapper> imageTeaserMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<LiveEpisodeTimer> liveEpisodeTimerProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new CategoryViewModel_Factory(titleProvider, panelsUseCaseProvider, bannersUseCaseProvider, savedStateHandleProvider, adobeServiceProvider, icIdFactoryProvider, imageTeaserMapperProvider, timeProvider, liveEpisodeTimerProvider, panelListItemMapperProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, pageTitleProvider, icIdInfoFactoryProvider, navigatorProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  // icIdAdapter is declared as a raw JsonAdapter, so the compiler does not check its type argument
  // here. get() always passes the JsonAdapter<IcIdData> from icIdAdapterProvider, and the
  // class-level suppression of rawtypes and unchecked warnings covers the conversion.
  public static CategoryViewModel newInstance(CategoryTitleProvider titleProvider,
      PanelsUseCase panelsUseCase, BannersUseCase bannersUseCase,
      SavedStateHandle savedStateHandle, AdobeService adobeService, IcIdFactory icIdFactory,
      ImageTeaserViewDataMapper imageTeaserMapper, TimeProvider timeProvider,
      LiveEpisodeTimer liveEpisodeTimer, PanelListItemMapper panelListItemMapper,
      ErrorProvider errorProvider, EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, PageTitleProvider pageTitleProvider,
      IcIdInfoFactory icIdInfoFactory, AppNavigator navigator, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Arguments pass straight through in declaration order. Adding, removing or reordering a
    // CategoryViewModel dependency needs matching edits to the fields, the factory constructor,
    // create(), get() and this method.
    return new CategoryViewModel(titleProvider, panelsUseCase, bannersUseCase, savedStateHandle, adobeService, icIdFactory, imageTeaserMapper, timeProvider, liveEpisodeTimer, panelListItemMapper, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, pageTitleProvider, icIdInfoFactory, navigator, uriPathProvider, encoder, icIdAdapter);
  }
}
