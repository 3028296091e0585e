/*
 * Builds LivePlayerViewModel instances for Dagger/Hilt. It holds one javax.inject.Provider per
 * constructor dependency and resolves them only when an instance is requested. The providers
 * arrive through the constructor or the static create method and are kept unchanged in final
 * fields. get() then pulls a value from every provider and hands all 29 to newInstance, which
 * calls the view model constructor. The parameter order is the same in the constructor, create,
 * get and newInstance, so adding, removing or reordering a dependency means editing all four in
 * step with the LivePlayerViewModel constructor.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live;

import androidx.lifecycle.SavedStateHandle;

import com.squareup.moshi.JsonAdapter;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase;
import dk.tv2.player.core.volume.VolumeSettingsSetter;
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase;
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase;
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase;
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase;
import dk.tv2.tv2play.cast.CastManager;
import dk.tv2.tv2play.navigation.AppNavigator;
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder;
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter;
import dk.tv2.tv2play.utils.NavigationEncoder;
import dk.tv2.tv2play.utils.UriPathProvider;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory;
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory;
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager;
import dk.tv2.tv2play.utils.error.ErrorProvider;
import dk.tv2.tv2play.utils.login.LoginHelper;
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter;
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage;
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter;
import dk.tv2.tv2play.utils.time.RatingPlaybackTime;
import dk.tv2.tv2play.utils.time.TimeProvider;
import dk.tv2.tv2play.utils.timer.Timer;

/**
 * The rawtypes and unchecked suppressions cover newInstance taking a raw JsonAdapter while the
 * matching field holds a JsonAdapter<IcIdData> provider; the two Kotlin entries silence lint
 * warnings about Java code touching Kotlin internal members.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivePlayerViewModel_Factory implements Provider<LivePlayerViewModel> {
  // Each field stores the provider rather than the dependency itself, so nothing is created or
  // looked up until get() runs; whether a provider hands back a fresh or a shared object is
  // decided where it is bound, not here.
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  // Named for broadcasts but typed CurrentlyPlayingEpgUseCase; its value reaches the view model as
  // the broadcastsUseCase argument.
  private final javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider;

  private final javax.inject.Provider<EntityUseCase> entityUseCaseProvider;

  private final javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider;

  private final javax.inject.Provider<CastManager> castManagerProvider;

  private final javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider;

  private final javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider;

  private final javax.inject.Provider<RatingUseCase> ratingUseCaseProvider;

  // Despite the name, this holds a javax.inject.Provider wrapping a TimeProvider, and get()
  // unwraps it with timeProvider.get() before passing it on; errorProvider, pageTitleProvider and
  // uriPathProvider follow the same pattern.
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Timer> timerProvider;

  private final javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider;

  // Supplies the IcIdDateFormatter that the view model receives under the shorter name
  // dateFormatter.
  private final javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider;

  private final javax.inject.Provider<IcIdFactory> icIdFactoryProvider;

  private final javax.inject.Provider<ProfileManager> profileManagerProvider;

  private final javax.inject.Provider<LoginHelper> loginHelperProvider;

  private final javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider;

  private final javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider;

  private final javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider;

  private final javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider;

  private final javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider;

  private final javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider;

  // navigatorProvider and encoderProvider feed the navigator and encoder arguments, typed
  // AppNavigator and NavigationEncoder.
  private final javax.inject.Provider<AppNavigator> navigatorProvider;

  private final javax.inject.Provider<NavigationEncoder> encoderProvider;

  private final javax.inject.Provider<PageTitleProvider> pageTitleProvider;

  private final javax.inject.Provider<UriPathProvider> uriPathProvider;

  // Typed to JsonAdapter<IcIdData>, but newInstance declares the matching parameter as a raw
  // JsonAdapter, so the IcIdData type argument is not carried through that call.
  private final javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider;

  // Only stores the 29 providers and calls none of them, so building the factory cannot fail
  // because a dependency is unavailable. A null provider is not checked here; it would surface
  // later as a NullPointerException inside get().
  public LivePlayerViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.broadcastsUseCaseProvider = broadcastsUseCaseProvider;
    this.entityUseCaseProvider = entityUseCaseProvider;
    this.popupChannelUseCaseProvider = popupChannelUseCaseProvider;
    this.castManagerProvider = castManagerProvider;
    this.currentlyPlayingItemStorageProvider = currentlyPlayingItemStorageProvider;
    this.ratingPlaybackTimeProvider = ratingPlaybackTimeProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.timeProvider = timeProvider;
    this.timerProvider = timerProvider;
    this.livePlaybackTimeFormatterProvider = livePlaybackTimeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.icIdFactoryProvider = icIdFactoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
    this.volumeSettingsSetterProvider = volumeSettingsSetterProvider;
    this.playerControlsPromoterProvider = playerControlsPromoterProvider;
    this.subtitlesStateHolderProvider = subtitlesStateHolderProvider;
    this.errorProvider = errorProvider;
    this.entityExtendedByPathUseCaseProvider = entityExtendedByPathUseCaseProvider;
    this.getPageInfoUseCaseProvider = getPageInfoUseCaseProvider;
    this.icIdInfoFactoryProvider = icIdInfoFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.encoderProvider = encoderProvider;
    this.pageTitleProvider = pageTitleProvider;
    this.uriPathProvider = uriPathProvider;
    this.icIdAdapterProvider = icIdAdapterProvider;
  }

  // Produces a new LivePlayerViewModel on every call, because newInstance always invokes the
  // constructor. Java evaluates arguments left to right, so providers are queried in field order,
  // from savedStateHandleProvider to icIdAdapterProvider. If one throws, the later ones are never
  // asked and no view model is built.
  @Override
  public LivePlayerViewModel get() {
    return newInstance(savedStateHandleProvider.get(), adobeServiceProvider.get(), broadcastsUseCaseProvider.get(), entityUseCaseProvider.get(), popupChannelUseCaseProvider.get(), castManagerProvider.get(), currentlyPlayingItemStorageProvider.get(), ratingPlaybackTimeProvider.get(), ratingUseCaseProvider.get(), timeProvider.get(), timerProvider.get(), livePlaybackTimeFormatterProvider.get(), dateFormatterProvider.get(), icIdFactoryProvider.get(), profileManagerProvider.get(), loginHelperProvider.get(), featureFlagUseCaseProvider.get(), volumeSettingsSetterProvider.get(), playerControlsPromoterProvider.get(), subtitlesStateHolderProvider.get(), errorProvider.get(), entityExtendedByPathUseCaseProvider.get(), getPageInfoUseCaseProvider.get(), icIdInfoFactoryProvider.get(), navigatorProvider.get(), encoderProvider.get(), pageTitleProvider.get(), uriPathProvider.get(), icIdAdapterProvider.get());
  }

  // Static entry point equivalent to the constructor. It adds no caching, so two calls give two
  // independent factories that share the same provider objects.
  public static LivePlayerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<CurrentlyPlayingEpgUseCase> broadcastsUseCaseProvider,
      javax.inject.Provider<EntityUseCase> entityUseCaseProvider,
      javax.inject.Provider<PopupChannelUseCase> popupChannelUseCaseProvider,
      javax.inject.Provider<CastManager> castManagerProvider,
      javax.inject.Provider<CurrentlyPlayingItemStorage> currentlyPlayingItemStorageProvider,
      javax.inject.Provider<RatingPlaybackTime> ratingPlaybackTimeProvider,
      javax.inject.Provider<RatingUseCase> ratingUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Timer> timerProvider,
      javax.inject.Provider<LivePlaybackTimeFormatter> livePlaybackTimeFormatterProvider,
      javax.inject.Provider<IcIdDateFormatter> dateFormatterProvider,
      javax.inject.Provider<IcIdFactory> icIdFactoryProvider, javax.inject.Provider<ProfileManager> profileManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<FeatureFlagUseCase> featureFlagUseCaseProvider,
      javax.inject.Provider<VolumeSettingsSetter> volumeSettingsSetterProvider,
      javax.inject.Provider<PlayerControlsPromoter> playerControlsPromoterProvider,
      javax.inject.Provider<SubtitlesStateHolder> subtitlesStateHolderProvider,
      javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<EntityExtendedByPathUseCase> entityExtendedByPathUseCaseProvider,
      javax.inject.Provider<GetPageInfoUseCase> getPageInfoUseCaseProvider,
      javax.inject.Provider<IcIdInfoFactory> icIdInfoFactoryProvider, javax.inject.Provider<AppNavigator> navigatorProvider,
      javax.inject.Provider<NavigationEncoder> encoderProvider, javax.inject.Provider<PageTitleProvider> pageTitleProvider,
      javax.inject.Provider<UriPathProvider> uriPathProvider, javax.inject.Provider<JsonAdapter<IcIdData>> icIdAdapterProvider) {
    return new LivePlayerViewModel_Factory(savedStateHandleProvider, adobeServiceProvider, broadcastsUseCaseProvider, entityUseCaseProvider, popupChannelUseCaseProvider, castManagerProvider, currentlyPlayingItemStorageProvider, ratingPlaybackTimeProvider, ratingUseCaseProvider, timeProvider, timerProvider, livePlaybackTimeFormatterProvider, dateFormatterProvider, icIdFactoryProvider, profileManagerProvider, loginHelperProvider, featureFlagUseCaseProvider, volumeSettingsSetterProvider, playerControlsPromoterProvider, subtitlesStateHolderProvider, errorProvider, entityExtendedByPathUseCaseProvider, getPageInfoUseCaseProvider, icIdInfoFactoryProvider, navigatorProvider, encoderProvider, pageTitleProvider, uriPathProvider, icIdAdapterProvider);
  }

  // Performs the construction with already-resolved dependencies and bypasses the providers. get()
  // delegates here, and callers that already hold the instances can call it directly. Arguments
  // pass straight through in the same order, with no checks.
  public static LivePlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      AdobeService adobeService, CurrentlyPlayingEpgUseCase broadcastsUseCase,
      EntityUseCase entityUseCase, PopupChannelUseCase popupChannelUseCase,
      CastManager castManager, CurrentlyPlayingItemStorage currentlyPlayingItemStorage,
      RatingPlaybackTime ratingPlaybackTime, RatingUseCase ratingUseCase, TimeProvider timeProvider,
      Timer timer, LivePlaybackTimeFormatter livePlaybackTimeFormatter,
      IcIdDateFormatter dateFormatter, IcIdFactory icIdFactory, ProfileManager profileManager,
      LoginHelper loginHelper, FeatureFlagUseCase featureFlagUseCase,
      VolumeSettingsSetter volumeSettingsSetter, PlayerControlsPromoter playerControlsPromoter,
      SubtitlesStateHolder subtitlesStateHolder, ErrorProvider errorProvider,
      EntityExtendedByPathUseCase entityExtendedByPathUseCase,
      GetPageInfoUseCase getPageInfoUseCase, IcIdInfoFactory icIdInfoFactory,
      AppNavigator navigator, NavigationEncoder encoder, PageTitleProvider pageTitleProvider,
      UriPathProvider uriPathProvider, JsonAdapter icIdAdapter) {
    // This positional call must match the LivePlayerViewModel constructor's parameter order.
    // Because nearly every parameter has its own distinct type, a swapped pair would usually fail
    // to compile. The raw JsonAdapter argument is accepted wherever any JsonAdapter type is
    // expected.
    return new LivePlayerViewModel(savedStateHandle, adobeService, broadcastsUseCase, entityUseCase, popupChannelUseCase, castManager, currentlyPlayingItemStorage, ratingPlaybackTime, ratingUseCase, timeProvider, timer, livePlaybackTimeFormatter, dateFormatter, icIdFactory, profileManager, loginHelper, featureFlagUseCase, volumeSettingsSetter, playerControlsPromoter, subtitlesStateHolder, errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, icIdInfoFactory, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter);
  }
}
