/*
 * Creates LiveRecoveryPlayerViewModel instances for Dagger from fourteen javax.inject providers
 * stored in final fields. Building the factory, either directly or through create, only keeps the
 * providers. Each call to get resolves every provider and passes the values to newInstance, which
 * is the one place the view model constructor is invoked. The argument order must match the view
 * model constructor in the constructor, create, get and newInstance. Any added or removed
 * dependency has to change all of them together.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery;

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
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter;
import dk.tv2.tv2play.utils.timer.Timer;

public final class LiveRecoveryPlayerViewModel_Factory implements Provider<LiveRecoveryPlayerViewModel> {
  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  private final javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider;

  private final javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  private final javax.inject.Provider<Timer> timerProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  /**
   * This provider keeps the IcIdData type argument, which newInstance drops.
   */
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is needed until get runs.
   */
  public LiveRecoveryPlayerViewModel_Factory(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.volumeSettingsSetterProvider = volumeSettingsSetterProvider;
    this.playerControlsPromoterProvider = playerControlsPromoterProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.timerProvider = timerProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  @Override
  public LiveRecoveryPlayerViewModel get() {
    // Builds a new view model on each call. Every dependency is resolved again, and whether it is
    // shared or new depends on that provider's scope. A throwing provider stops construction
    // before the view model exists, and the exception propagates to the caller.
    return newInstance(errorProvider.get(), adobeServiceProvider.get(), subtitlesStateHolderProvider.get(), volumeSettingsSetterProvider.get(), playerControlsPromoterProvider.get(), icIdInfoFactoryProvider.get(), timerProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), navigatorProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  public static LiveRecoveryPlayerViewModel_Factory create(javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<AppNavigator> navigatorProvider, javax.inject.Provider<NavigationEncoder> encoderProvider,
      javax.inject.Provider<PageTitleProvider> pageTitleProvider, javax.inject.Provider<UriPathProvider> uriPathProvider,
      javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    // Static entry point that does the same work as the constructor and returns a new factory on
    // each call.
    return new LiveRecoveryPlayerViewModel_Factory(errorProvider, adobeServiceProvider, subtitlesStateHolderProvider, volumeSettingsSetterProvider, playerControlsPromoterProvider, icIdInfoFactoryProvider, timerProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, navigatorProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  /**
   * icIdAdapter is taken as a raw JsonAdapter, so the compiler does not check its type argument at
   * this call. get always passes the IcIdData adapter from its typed provider.
   */
  public static LiveRecoveryPlayerViewModel newInstance(ErrorProvider errorProvider,
      AdobeService adobeService, SubtitlesStateHolder subtitlesStateHolder,
      VolumeSettingsSetter volumeSettingsSetter, PlayerControlsPromoter playerControlsPromoter,
      IcIdInfoFactory icIdInfoFactory, Timer timer,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase, GetPageInfoUseCase getPageInfoUseCase,
      AppNavigator navigator, NavigationEncoder encoder, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, JsonAdapter icIdAdapter) {
    // Values go straight to the constructor in declaration order, with no null checks here.
    return new LiveRecoveryPlayerViewModel(errorProvider, adobeService, subtitlesStateHolder, volumeSettingsSetter, playerControlsPromoter, icIdInfoFactory, timer, entityExtendedByPathUseCase, getPageInfoUseCase, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
