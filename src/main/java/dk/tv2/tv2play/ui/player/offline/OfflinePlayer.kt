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
 * Close and subtitle selection are left to the caller; everything else is routed to the view
 * model.
 */
@Composable
fun OfflinePlayer(
    viewModel: OfflinePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Black fill covers the whole screen behind the video and overlay.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Black,
    ) {
        val download = viewModel.tv2Download
        val controls = viewModel.playerControls

        // The view model serves as both the tap and the error retry listener.
        OfflineTv2PlayerCompose(
            tv2Download = download,
            playerControls = controls,
            tapListener = viewModel,
            errorRetryListener = viewModel,
        )

        // Drawn after the player inside the same Surface, so the overlay lands on top of the video
        // and receives taps over it.
        OfflinePlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
        )
    }
}

@Composable
private fun OfflinePlayerOverlay(
    viewModel: OfflinePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Both states are read once here and shared by every slot lambda below.
    val uiState = viewModel.uiState
    val progressUiState = viewModel.progressUiState

    // Playback type is fixed to VOD and the centre start slot is left empty, so only the skip
    // buttons sit around play/pause. Each skip first reports a control interaction to the view
    // model, then performs the skip.
    PlayerOverlay(
        volume = uiState.volume,
        isControlsVisible = uiState.isControlsVisible,
        playbackState = uiState.playbackState,
        playbackType = PlayerPlaybackType.VOD,
        onButtonsClicked = viewModel::onControlsClicked,
        onMuteButtonPressed = viewModel::onMuteButtonPressed,
        onVolumeChanged = viewModel::onVolumeChanged,
        onCloseButtonPressed = onCloseClick,
        onPlayPausePressed = viewModel::onTogglePlayback,
        onRetryPlaybackClicked = viewModel::onRetryPlayback,
        onVolumeSliderVisible = viewModel::onControlInteraction,
        onVolumeSeekStarted = viewModel::onVolumeSeekStarted,
        onVolumeSeekStopped = viewModel::onVolumeSeekStopped,
        centerStartButton = {},
        centerForwardButton = {
            ControlButton(
                controlButtonType = ControlButtonType.FORWARD,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipForwardClicked()
                },
            )
        },
        centerBackButton = {
            ControlButton(
                controlButtonType = ControlButtonType.BACK,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipBackwardClicked()
                },
            )
        },
        progressView = {
            PlayerVodProgress(
                progress = progressUiState.progress,
                progressLabel = progressUiState.progressLabel,
                remainingText = progressUiState.remainingLabel,
                androidThumbnail = progressUiState.thumbnail,
                thumbnailGridState = progressUiState.thumbnailState,
                onProgressChanged = viewModel::onProgressChange,
                onProgressChangeStarted = viewModel::onProgressChangeStarted,
                onProgressChangeFinished = viewModel::onProgressChangeFinished,
            )
        },
        endButtons = {
            if (uiState.isSubtitlesButtonAvailable) {
                // Shown only when the view model reports subtitles as available; its click goes to
                // the caller's callback, not to the view model.
                SubtitlesButton(
                    isActive = uiState.subtitlesState,
                    onClick = onSubtitlesClick,
                )
            }
        },
        topStartView = {
            PlayerVodHeader(
                title = uiState.title,
                subtitle = uiState.subtitle,
                parentalResId = uiState.parentalResId,
            )
        },
    )
}
