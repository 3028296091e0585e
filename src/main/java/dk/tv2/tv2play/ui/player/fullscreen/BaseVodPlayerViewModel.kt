/*
 * Adds seek-bar and fixed-step skip handling for on-demand video on top of the shared player view
 * model. progressUiState holds duration, position, seeking state and thumbnail; the player's
 * duration callback fills in the duration. A drag runs as three calls in order: started, changes,
 * finished. Each sends the matching seek notice to playerControlsPromoter, and skips send the same
 * three notices in a row.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import androidx.compose.ui.graphics.asImageBitmap

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgressSeekingState
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgressUiState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.timer.Timer

abstract class BaseVodPlayerViewModel(
    playerControlsPromoter: PlayerControlsPromoter,
    timer: Timer,
    subtitlesStateHolder: SubtitlesStateHolder,
    volumeSettingsSetter: VolumeSettingsSetter,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>
) : BasePlayerViewModel(
    timer,
    subtitlesStateHolder,
    volumeSettingsSetter,
    playerControlsPromoter,
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter,
) {

    companion object {
        /**
         * Skip step in milliseconds, 15 seconds.
         */
        private const val VOD_SKIP_DURATION = 15_000L
    }

    val progressUiState = PlayerVodProgressUiState()

    override fun onVideoDurationChanged(durationMs: Long) {
        progressUiState.updateDurationMs(durationMs)
    }

    override val path: String
        get() = ""

    fun onProgressChangeStarted() {
        keepControlsVisible()
        // Playback is marked BUFFERING and the controls stay up for the whole drag; the seek
        // starts from the position held before the drag.
        uiState.updatePlaybackState(PlayerPlaybackState.BUFFERING)
        progressUiState.updateProgressSeekingState(PlayerVodProgressSeekingState.SEEKING)
        playerControlsPromoter.onSeekStarted(progressUiState.progressMs)
    }

    fun onProgressChange(newProgress: Float) {
        progressUiState.updateProgress(newProgress)
        // progressMs is read after updateProgress, so the thumbnail request uses the new drag
        // position; the returned bitmap is converted to a Compose ImageBitmap.
        playerControlsPromoter.onSeekProgressChanged(progressUiState.progressMs) {
            progressUiState.updateThumbnail(it.asImageBitmap())
        }
    }

    fun onProgressChangeFinished() {
        // Seeking returns to IDLE before the player seeks, then the hide timer restarts.
        progressUiState.updateProgressSeekingState(PlayerVodProgressSeekingState.IDLE)
        playerControlsPromoter.seekTo(progressUiState.progressMs)
        playerControlsPromoter.onSeekFinished(progressUiState.progressMs)
        hideControlsWithTimer()
    }

    fun onVodSkipForwardClicked() {
        // Forward skips only land strictly inside the video. For example, with a 60_000 duration,
        // 10_000 goes to 25_000, but 50_000 would reach 65_000 and nothing happens.
        if (canSkip(VOD_SKIP_DURATION)) {
            skipVodTo(progressUiState.progressMs + VOD_SKIP_DURATION)
        }
    }

    fun onVodSkipBackwardClicked() {
        // A backward step that would not land at 1 or later falls back to 0. For example, 10_000
        // minus 15_000 gives -5_000, so the skip goes to 0, and 15_000 also gives 0.
        val skipToProgressMs = if (canSkip(-VOD_SKIP_DURATION)) {
            progressUiState.progressMs - VOD_SKIP_DURATION
        } else {
            0L
        }
        skipVodTo(skipToProgressMs)
    }

    private fun canSkip(skipDuration: Long): Boolean {
        val durationMs = progressUiState.durationMs
        val skipToProgressMs = progressUiState.progressMs + skipDuration
        // The range includes 1 and excludes durationMs. With a duration of 0 the range is empty,
        // so forward never skips and backward always goes to 0.
        return skipToProgressMs in 1..<durationMs
    }

    private fun skipVodTo(progressMs: Long) {
        // Sends the same start, seek and finish sequence as a drag, but does not change
        // progressUiState itself.
        playerControlsPromoter.onSeekStarted(progressMs)
        playerControlsPromoter.seekTo(progressMs)
        playerControlsPromoter.onSeekFinished(progressMs)
    }
}
