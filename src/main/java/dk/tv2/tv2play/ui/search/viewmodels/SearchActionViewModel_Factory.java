/*
 * Assembles SearchActionViewModel objects for dependency injection from twenty-one collaborators,
 * among them search and recent-search use cases, analytics, profile, time, error, navigation and
 * JSON pieces. The factory stores one javax.inject provider per collaborator, set once through the
 * constructor or create. get resolves every provider and forwards the values to newInstance, which
 * calls the view model constructor with them in the same order. Nothing is cached, so each get
 * yields a new view model built from freshly resolved dependencies.
 */
package dk.tv2.tv2play.ui.search.viewmodels;

import android.content.res.Resources;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase;
import dk.tv2.tv2play.apollo.usecase.search.QuickSearchUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus;
import dk.tv2.tv2play.ui.search.usecase.RecentSearchUseCase;
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider;
import dk.tv2.tv2play.utils.time.TimeFormatter;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class SearchActionViewModel_Factory implements Provider {
  /**
   * Providers are kept rather than values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final javax.inject.Provider<QuickSearchUseCase> searchUseCaseProvider;

  private final javax.inject.Provider<RecentSearchUseCase> recentSearchUseCaseProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider;

  /**
   * Some fields, such as timeProvider, errorProvider, pageTitleProvider and uriPathProvider, carry
   * the dependency's own name, yet they hold providers of it. Code using them must call get to
   * obtain the actual TimeProvider, ErrorProvider and so on.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;

  private final javax.inject.Provider<ContentProviderColorProvider> colorMapperProvider;

  /**
   * SearchActionsBus arrives through a provider like the rest. Whether several view models share
   * one bus depends on how that provider is bound, not on this factory.
   */
  private final javax.inject.Provider<SearchActionsBus> searchActionsBusProvider;

  private final javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * The field keeps the full JsonAdapter of IcIdData type, while newInstance accepts a raw
   * JsonAdapter. The element type is therefore checked at this field and in create, not at
   * newInstance.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * All twenty-one provider types differ from one another. Passing them in the wrong order
   * therefore fails to compile instead of silently mixing up dependencies.
   */
  public SearchActionViewModel_Factory(javax.inject.Provider<QuickSearchUseCase> searchUseCaseProvider,
      javax.inject.Provider<RecentSearchUseCase> recentSearchUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ContentProviderColorProvider> colorMapperProvider,
      javax.inject.Provider<SearchActionsBus> searchActionsBusProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // The assignments only store the providers and resolve none of them. Building the factory
    // therefore does not yet require any dependency to be available.
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.recentSearchUseCaseProvider = recentSearchUseCaseProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.panelListItemMapperProvider = panelListItemMapperProvider;
    this.timeProvider = timeProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.searchActionsBusProvider = searchActionsBusProvider;
    this.progressUpdateUseCaseProvider = progressUpdateUseCaseProvider;
    this.errorProvider = errorProvider;
    this.schedulerProvider = schedulerProvider;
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
  public SearchActionViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from the search use case first to icIdAdapter last. If one throws, the later ones are not
    // called and no view model is built.
    return newInstance(searchUseCaseProvider.get(), recentSearchUseCaseProvider.get(), adobeServiceProvider.get(), resourcesProvider.get(), profileManagerProvider.get(), panelListItemMapperProvider.get(), timeProvider.get(), timeFormatterProvider.get(), colorMapperProvider.get(), searchActionsBusProvider.get(), progressUpdateUseCaseProvider.get(), errorProvider.get(), schedulerProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * This static entry only wraps the constructor. It takes the same twenty-one providers in the
   * same order and keeps no state of its own.
   */
  public static SearchActionViewModel_Factory create(
      javax.inject.Provider<QuickSearchUseCase> searchUseCaseProvider,
      javax.inject.Provider<RecentSearchUseCase> recentSearchUseCaseProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<PanelListItemMapper> panelListItemMapperProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<TimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ContentProviderColorProvider> colorMapperProvider,
      javax.inject.Provider<SearchActionsBus> searchActionsBusProvider,
      javax.inject.Provider<ProgressUpdateUseCase> progressUpdateUseCaseProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new SearchActionViewModel_Factory(searchUseCaseProvider, recentSearchUseCaseProvider, adobeServiceProvider, resourcesProvider, profileManagerProvider, panelListItemMapperProvider, timeProvider, timeFormatterProvider, colorMapperProvider, searchActionsBusProvider, progressUpdateUseCaseProvider, errorProvider, schedulerProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * newInstance takes plain values instead of providers, so a caller holding every dependency can
   * build the view model without any injection setup. get funnels through here, so both paths
   * share one constructor call.
   */
  public static SearchActionViewModel newInstance(QuickSearchUseCase searchUseCase,
      RecentSearchUseCase recentSearchUseCase, AdobeService adobeService, Resources resources,
      ProfileManager profileManager, PanelListItemMapper panelListItemMapper,
      TimeProvider timeProvider, TimeFormatter timeFormatter,
      ContentProviderColorProvider colorMapper, SearchActionsBus searchActionsBus,
      ProgressUpdateUseCase progressUpdateUseCase, ErrorProvider errorProvider,
      Scheduler scheduler, IcIdInfoFactory icIdInfoFactory,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      AppNavigator navigator, PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Values reach the constructor by position in the order listed above. Adding or reordering a
    // constructor parameter requires the same change here, in get, in create and in the factory
    // constructor.
    return new SearchActionViewModel(searchUseCase, recentSearchUseCase, adobeService, resources, profileManager, panelListItemMapper, timeProvider, timeFormatter, colorMapper, searchActionsBus, progressUpdateUseCase, errorProvider, scheduler, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
