/*
 * Provider that builds DownloadDetailsViewModel from sixteen dependencies, each reached through
 * its own javax.inject.Provider. The constructor and create() only store those providers; nothing
 * is resolved until get(). get() pulls one instance from every provider and hands them to
 * newInstance(), which calls the view model's constructor. The same sixteen parameters appear in
 * the same order in the constructor, create(), get() and newInstance(), so adding or removing a
 * dependency means editing all four together.
 */
package dk.tv2.tv2play.ui.download;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;

public final class DownloadDetailsViewModel_Factory implements Provider<DownloadDetailsViewModel> {
  /**
   * Fields are declared in the same order as newInstance() takes its arguments; each is held as a
   * provider so that a fresh request is made every time get() builds a view model.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<PlayDownloader> playDownloaderProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider;

  private final javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  /**
   * errorProvider is a Provider of ErrorProvider, so calling get() on it yields the ErrorProvider;
   * the same holds for networkAvailabilityProvider, pageTitleProvider and uriPathProvider, whose
   * names match their wrapped types.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * EntityExtendedByPathUseCase and EntityUseCase are separate types, each with its own provider
   * and argument slot (tenth and sixth).
   */
  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * Supplies the Moshi JsonAdapter typed for IcIdData that is passed on as the view model's last
   * constructor argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Parameter order here must match create(), which forwards its arguments positionally; for
   * example the seventh argument in create() lands in errorProvider.
   */
  public DownloadDetailsViewModel_Factory(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Only stores the providers; no dependency is requested until get() runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.playDownloaderProvider = playDownloaderProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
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
  public DownloadDetailsViewModel get() {
    // Each call requests one instance from every provider, left to right in declaration order,
    // then builds a new view model; whether two view models share a dependency depends on how that
    // dependency's provider is bound.
    return newInstance(savedStateHandleProvider.get(), playDownloaderProvider.get(), profileManagerProvider.get(), timeFormatterProvider.get(), networkAvailabilityProvider.get(), entityUseCaseProvider.get(), errorProvider.get(), adobeServiceProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same sixteen providers in the
   * same order.
   */
  public static DownloadDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<NetworkAvailabilityProvider> networkAvailabilityProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Forwards the providers positionally to the constructor, so the sixteen arguments keep their
    // declared order.
    return new DownloadDetailsViewModel_Factory(savedStateHandleProvider, playDownloaderProvider, profileManagerProvider, timeFormatterProvider, networkAvailabilityProvider, entityUseCaseProvider, errorProvider, adobeServiceProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model from ready instances with no providers involved; get() funnels through
   * here, so the constructor call lives in one place.
   */
  public static DownloadDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      PlayDownloader playDownloader, ProfileManager profileManager,
      ExpirationTimeFormatter timeFormatter,
      NetworkAvailabilityProvider networkAvailabilityProvider, EntityUseCase entityUseCase,
      ErrorProvider errorProvider, AdobeService adobeService, IcIdInfoFactory icIdInfoFactory,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Passes the arguments straight to the DownloadDetailsViewModel constructor in the same order
    // they arrive.
    return new DownloadDetailsViewModel(savedStateHandle, playDownloader, profileManager, timeFormatter, networkAvailabilityProvider, entityUseCase, errorProvider, adobeService, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
