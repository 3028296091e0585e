/*
 * Feeds a live broadcast into the shared player machinery of BasePlayerViewModel. A caller gives
 * loadBroadcast a stream URL and optional DRM data, and it builds the request that the screen
 * composable hands to the player. The play button then switches between stopping and restarting
 * the controls promoter and updates the playback state that the overlay reads. The view model
 * subscribes to the promoter when it is constructed and also acts as a player listener, so it both
 * issues and receives control events.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.core.contentloader.url.UrlRequest
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.player.fullscreen.BasePlayerViewModel
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.player.PlayerControlsPromoterListener
import dk.tv2.tv2play.utils.timer.Timer
import javax.inject.Inject

class LiveRecoveryPlayerViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    subtitlesStateHolder: SubtitlesStateHolder,
    volumeSettingsSetter: VolumeSettingsSetter,
    playerControlsPromoter: PlayerControlsPromoter,
    icIdInfoFactory: IcIdInfoFactory,
    timer: Timer,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>
) : BasePlayerViewModel(
    timer = timer,
    subtitlesStateHolder = subtitlesStateHolder,
    volumeSettingsSetter = volumeSettingsSetter,
    playerControlsPromoter = playerControlsPromoter,
    errorProvider = errorProvider,
    entityExtendedByPathUseCase = entityExtendedByPathUseCase,
    getPageInfoUseCase = getPageInfoUseCase,
    adobeService = adobeService,
    icIdInfoFactory = icIdInfoFactory,
    navigator = navigator,
    encoder = encoder,
    icIdAdapter = icIdAdapter,
    pageTitleProvider = pageTitleProvider,
    uriPathProvider = uriPathProvider,
), PlayerListener, PlayerControlsPromoterListener {

    /**
     * A constant getter replaces the base path, so no route or entity value feeds it here.
     */
    override val path: String
        get() = ""
    /**
     * One state object per view model, and the overlay reads volume, control visibility and
     * playback state from it.
     */
    override val uiState = PlayerRecoveryUiState()

    init {
        // Subscribing in init lets promoter callbacks reach this view model from the moment it
        // exists.
        playerControlsPromoter.subscribe(this)
    }

    /**
     * orEmpty turns a null token or license into empty strings, so the request never carries
     * nulls. For example, ("u", null, null) gives UrlRequest(id = "u", drmToken = "", licenseUrl =
     * ""), and the URL also serves as the request id.
     */
    fun loadBroadcast(url: String, drmToken: String?, licenseUrl: String?) {
        UrlRequest(
            id = url,
            drmToken = drmToken.orEmpty(),
            licenseUrl = licenseUrl.orEmpty(),
        ).let {
            // Each call replaces the previous request, and that request is what the screen passes
            // to the player.
            request = it
        }
    }

    /**
     * When isPlaying is true, the state becomes STOPPED and the promoter stops. Otherwise the
     * state becomes PLAYING and the promoter restarts, not resumes.
     */
    override fun onTogglePlayback() {
        with(uiState) {
            if (isPlaying) {
                updatePlaybackState(PlayerPlaybackState.STOPPED)
                playerControlsPromoter.stop()
            } else {
                updatePlaybackState(PlayerPlaybackState.PLAYING)
                playerControlsPromoter.restart()
            }
        }
    }
}
