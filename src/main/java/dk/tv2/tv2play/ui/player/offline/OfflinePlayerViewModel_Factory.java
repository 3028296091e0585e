/*
 * Builds OfflinePlayerViewModel instances from sixteen dependencies, each reached through its own
 * provider. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get then asks every provider for a value and passes the values, in constructor order, to
 * newInstance. newInstance calls the view-model constructor directly, so code that already holds
 * the dependencies can build one without providers. Whether repeated get calls share dependency
 * objects depends on how each provider is bound, not on this class.
 */
package dk.tv2.tv2play.ui.player.offline;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.player.core.volume.VolumeSettingsSetter;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.download.PlayDownloader;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter;
import dk.tv2.tv2play.utils.timer.Timer;

/**
 * Implements Dagger's Provider so it can stand wherever a provider of the view model is expected.
 */
public final class OfflinePlayerViewModel_Factory implements Provider<OfflinePlayerViewModel> {
  /**
   * Fields are final and set once in the constructor; get reads them in the same order as the
   * newInstance parameters.
   */
  private final javax.inject.Provider<PlayDownloader> downloaderProvider;

  /**
   * Provides the SavedStateHandle handed to the view model; each get call asks for it again rather
   * than reusing an earlier value.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<Timer> timerProvider;

  /**
   * Supplies the SubtitlesStateHolder that the view model receives.
   */
  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  /**
   * Named like the view-model parameter it feeds, this holds the provider of ErrorProvider, not an
   * ErrorProvider itself.
   */
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider;

  private final javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  /**
   * Supplies the AppNavigator passed as the view model's navigator argument.
   */
  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  /**
   * pageTitleProvider and uriPathProvider are providers of PageTitleProvider and UriPathProvider,
   * so get unwraps one level before the view model receives them.
   */
  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  /**
   * Provides a Moshi adapter for IcIdData, passed to the view model as its last constructor
   * argument.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Stores the providers without calling them, so building the factory never resolves a dependency
   * or triggers its construction.
   */
  public OfflinePlayerViewModel_Factory(javax.inject.Provider<PlayDownloader> downloaderProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Assignments keep the parameter order, which matches the order in which get reads the fields.
    this.downloaderProvider = downloaderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.timerProvider = timerProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.playerControlsPromoterProvider = playerControlsPromoterProvider;
    this.volumeSettingsSetterProvider = volumeSettingsSetterProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public OfflinePlayerViewModel get() {
    // Each call resolves all sixteen providers in field order and returns a new view model; if any
    // provider throws, no view model is built.
    return newInstance(downloaderProvider.get(), savedStateHandleProvider.get(), timerProvider.get(), subtitlesStateHolderProvider.get(), icIdInfoFactoryProvider.get(), errorProvider.get(), adobeServiceProvider.get(), playerControlsPromoterProvider.get(), volumeSettingsSetterProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same parameters in the same order.
   */
  public static OfflinePlayerViewModel_Factory create(javax.inject.Provider<PlayDownloader> downloaderProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Returns a new factory on every call; no instance is cached.
    return new OfflinePlayerViewModel_Factory(downloaderProvider, savedStateHandleProvider, timerProvider, subtitlesStateHolderProvider, icIdInfoFactoryProvider, errorProvider, adobeServiceProvider, playerControlsPromoterProvider, volumeSettingsSetterProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, bypassing providers; get funnels
   * through here so construction happens in one place.
   */
  public static OfflinePlayerViewModel newInstance(PlayDownloader downloader,
      SavedStateHandle savedStateHandle, Timer timer,
      SubtitlesStateHolder subtitlesStateHolder, IcIdInfoFactory icIdInfoFactory,
      ErrorProvider errorProvider, AdobeService adobeService,
      PlayerControlsPromoter playerControlsPromoter, VolumeSettingsSetter volumeSettingsSetter,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, AppNavigator navigator, NavigationEncoder encoder,
      PageTitleProvider pageTitleProvider, UriPathProvider uriPathProvider, JsonAdapter icIdAdapter) {
    // Arguments are forwarded unchanged and in the order received.
    return new OfflinePlayerViewModel(downloader, savedStateHandle, timer, subtitlesStateHolder, icIdInfoFactory, errorProvider, adobeService, playerControlsPromoter, volumeSettingsSetter, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
