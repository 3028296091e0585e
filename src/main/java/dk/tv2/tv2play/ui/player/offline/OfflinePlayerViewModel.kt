/*
 * Drives offline playback of a downloaded item, built on the shared VOD player view model. It
 * reads the download from saved state and disables subtitles. At creation it fills the download's
 * title, subtitle and parental rating into its PlayerVodUiState. While the video plays, each
 * position update is saved against the download's guid through the downloader, and shown in the
 * progress state unless the user is seeking. On completion the state becomes COMPLETED and the
 * controls stay on screen.
 */
package dk.tv2.tv2play.ui.player.offline

import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.player.fullscreen.BaseVodPlayerViewModel
import dk.tv2.tv2play.ui.player.fullscreen.vod.PlayerVodUiState
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.timer.Timer
import javax.inject.Inject

@HiltViewModel
class OfflinePlayerViewModel @Inject constructor(
    private val downloader: PlayDownloader,
    private val savedStateHandle: SavedStateHandle,
    timer: Timer,
    subtitlesStateHolder: SubtitlesStateHolder,
    icIdInfoFactory: IcIdInfoFactory,
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    playerControlsPromoter: PlayerControlsPromoter,
    volumeSettingsSetter: VolumeSettingsSetter,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>,
) : BaseVodPlayerViewModel(
    playerControlsPromoter,
    timer,
    subtitlesStateHolder,
    volumeSettingsSetter,
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter
) {
    override val uiState = PlayerVodUiState()

    /**
     * Initializers and init blocks run in source order, so this block must stay below uiState;
     * moved above it, initDetails would update a state object that does not exist yet.
     */
    init {
        subtitlesStateHolder.setDisabled()
        initDetails()
    }


    /**
     * This property has no backing field, so every access reads saved state again. The entry under
     * this key must exist for the view model's whole life, or the non-null assertion throws.
     */
    val tv2Download: Tv2Download
        get() {
            return savedStateHandle.get<Tv2Download>("key.download")!!
        }

    private fun initDetails() {
        uiState.updateTitle(tv2Download.title)
        uiState.updateSubtitle(tv2Download.subtitle)
        uiState.updateParentalResId(tv2Download.parentalResId)
    }

    fun onRetryPlayback() {
        retryPlayback()
    }

    override fun onVideoCompleted() {
        uiState.apply {
            updatePlaybackState(PlayerPlaybackState.COMPLETED)
            showControls()
        }
        keepControlsVisible()
    }

    /**
     * Progress is saved on every tick, even while seeking; for example, 90000 ms is stored for the
     * guid. During a seek only the on-screen progress is frozen, so the user's scrub position is
     * not overwritten, and visible controls are kept up instead.
     */
    override fun onVideoPositionChanged(progressMs: Long) {
        downloader.updatePlayedProgress(tv2Download.guid, progressMs)
        if (!progressUiState.isProgressSeeking) {
            progressUiState.updateProgressMs(newProgressMs = progressMs)
        } else if (progressUiState.isProgressSeeking && uiState.isControlsVisible) {
            keepControlsVisible()
        }
    }
}
