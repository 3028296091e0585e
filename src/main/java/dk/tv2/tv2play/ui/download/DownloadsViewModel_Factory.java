/*
 * Provider that builds DownloadsViewModel from thirteen dependencies, each held as a
 * javax.inject.Provider. The constructor and create() only store the providers. get() pulls one
 * instance from each and passes them to newInstance(), which calls the view model's constructor.
 * Its list matches DownloadDetailsViewModel_Factory's minus the SavedStateHandle,
 * NetworkAvailabilityProvider and EntityUseCase providers, and the remaining thirteen keep the
 * same relative order.
 */
package dk.tv2.tv2play.ui.download;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter;

public final class DownloadsViewModel_Factory implements Provider<DownloadsViewModel> {
  /**
   * Fields follow newInstance()'s argument order; each is a provider, so get() requests a value
   * from it for every view model it builds.
   */
  private final javax.inject.Provider<PlayDownloader> playDownloaderProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider;

  /**
   * errorProvider holds a Provider of ErrorProvider, so get() on it yields the ErrorProvider
   * itself; pageTitleProvider and uriPathProvider follow the same pattern.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * EntityExtendedByPathUseCase is the seventh argument here, against tenth in the details
   * factory, because three earlier dependencies are absent.
   */
  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * Supplies the Moshi adapter typed for IcIdData, passed on as the view model's last constructor
   * argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Parameters must stay in step with create(), which forwards its arguments by position; the
   * fourth argument there, for example, becomes errorProvider.
   */
  public DownloadsViewModel_Factory(javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Only stores references; nothing is requested from a provider until get() runs.
    this.playDownloaderProvider = playDownloaderProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.timeFormatterProvider = timeFormatterProvider;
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
  public DownloadsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order, once
    // each per call; whether two view models share a dependency depends on how its provider is
    // bound.
    return newInstance(playDownloaderProvider.get(), profileManagerProvider.get(), timeFormatterProvider.get(), errorProvider.get(), adobeServiceProvider.get(), icIdInfoFactoryProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), encoderProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same thirteen providers in the same order.
   */
  public static DownloadsViewModel_Factory create(javax.inject.Provider<PlayDownloader> playDownloaderProvider,
      javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<ExpirationTimeFormatter> timeFormatterProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Positional forwarding: the thirteen providers reach the constructor in declared order.
    return new DownloadsViewModel_Factory(playDownloaderProvider, profileManagerProvider, timeFormatterProvider, errorProvider, adobeServiceProvider, icIdInfoFactoryProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, pageTitleProvider, uriPathProvider, encoderProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model from ready instances without providers; get() ends here, keeping the
   * single constructor call in one place.
   */
  public static DownloadsViewModel newInstance(PlayDownloader playDownloader,
      ProfileManager profileManager, ExpirationTimeFormatter timeFormatter,
      ErrorProvider errorProvider, AdobeService adobeService, IcIdInfoFactory icIdInfoFactory,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider,
      NavigationEncoder encoder, JsonAdapter icIdAdapter) {
    // Forwards the arguments to the DownloadsViewModel constructor in the order received.
    return new DownloadsViewModel(playDownloader, profileManager, timeFormatter, errorProvider, adobeService, icIdInfoFactory, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, pageTitleProvider, uriPathProvider, encoder, icIdAdapter);
  }
}
