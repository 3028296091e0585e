/*
 * Shows a downloaded video full screen, with the shared player overlay on top. A black surface
 * holds the player composable, which gets the download and controls from the view model. The
 * overlay is declared after it. The overlay reads two state objects from the view model: general
 * UI state and progress state. Taps, buttons and sliders go back to view model methods, except
 * subtitles and close, which go to the callbacks the caller passes in.
 */
package dk.tv2.tv2play.ui.player.offline

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.ui.player.overlay.PlayerOverlay
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.ui.player.overlay.components.ControlButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonType
import dk.tv2.tv2play.ui.player.overlay.components.PlayerVodHeader
import dk.tv2.tv2play.ui.player.overlay.components.SubtitlesButton
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgress

/**
 * Subtitles and close are left to the caller; all other player behaviour goes through the one view
 * model.
 */
@Composable
fun OfflinePlayer(
    viewModel: OfflinePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The black full-size surface is the backdrop wherever the video does not fill the screen.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black,
    ) {
        // Both values are read from the view model and handed to the player unchanged.
        val download = viewModel.tv2Download
        val controls = viewModel.playerControls

        // The view model serves as both the player and the subtitles listener.
        OfflineTv2PlayerCompose(
            tv2Download = download,
            controls = controls,
            playerListener = viewModel,
            subtitlesListener = viewModel,
        )

        // It comes after the player inside the Surface, so in the stacked layout it is drawn over
        // the video.
        OfflinePlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
        )
    }
}

/**
 * Connects PlayerOverlay's slots and callbacks to the view model's state and handlers.
 */
@Composable
private fun OfflinePlayerOverlay(
    viewModel: OfflinePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // uiState drives overlay visibility, volume, playback state, the header text and whether a
    // subtitles button appears.
    val uiState = viewModel.uiState
    // progressUiState feeds only the seek bar: position, both labels and the preview thumbnail.
    val progressUiState = viewModel.progressUiState

    // Playback type is fixed to VOD and the cast slot is left empty, so only the skip
    // buttons sit around play/pause. Each skip first reports a control interaction to the view
    // model, then performs the skip.
    PlayerOverlay(
        volume = uiState.volume,
        isVisible = uiState.isControlsVisible,
        playbackState = uiState.playbackState,
        playbackType = PlayerPlaybackType.VOD,
        onOverlayClick = viewModel::onControlsClicked,
        onToggleMute = viewModel::onMuteButtonPressed,
        onVolumeChange = viewModel::onVolumeChanged,
        onCloseClick = onCloseClick,
        onPlayButtonClick = viewModel::onTogglePlayback,
        onRetryClick = viewModel::onRetryPlayback,
        onControlInteraction = viewModel::onControlInteraction,
        onVolumeChangeStarted = viewModel::onVolumeSeekStarted,
        onVolumeChangeFinished = viewModel::onVolumeSeekStopped,
        castAction = {},
        playButtonEndContent = {
            ControlButton(
                controlType = ControlButtonType.FORWARD,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipForwardClicked()
                },
            )
        },
        playButtonStartContent = {
            ControlButton(
                controlType = ControlButtonType.BACK,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipBackwardClicked()
                },
            )
        },
        progressContent = {
            PlayerVodProgress(
                progress = progressUiState.progress,
                progressLabel = progressUiState.progressLabel,
                remainingLabel = progressUiState.remainingLabel,
                thumbnail = progressUiState.thumbnail,
                thumbnailState = progressUiState.thumbnailState,
                onProgressChange = viewModel::onProgressChange,
                onProgressChangeStarted = viewModel::onProgressChangeStarted,
                onProgressChangeFinished = viewModel::onProgressChangeFinished,
            )
        },
        footerButtonsContent = {
            if (uiState.isSubtitlesButtonAvailable) {
                // The button is composed only when uiState marks subtitles as available; otherwise
                // the footer slot stays empty.
                SubtitlesButton(
                    subtitlesState = uiState.subtitlesState,
                    onClick = onSubtitlesClick,
                )
            }
        },
        headerTextContent = {
            PlayerVodHeader(
                title = uiState.title,
                subTitle = uiState.subtitle,
                iconRes = uiState.parentalResId,
            )
        },
    )
}
