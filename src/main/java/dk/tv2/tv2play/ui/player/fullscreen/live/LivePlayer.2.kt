package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.ui.player.overlay.PlayerOverlay
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.ui.player.overlay.components.ControlButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonEmpty
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonType
import dk.tv2.tv2play.ui.player.overlay.components.FooterButton
import dk.tv2.tv2play.ui.player.overlay.components.FooterButtonType
import dk.tv2.tv2play.ui.player.overlay.components.PlayerLiveHeader
import dk.tv2.tv2play.ui.player.overlay.components.PopupChannelEndAnimation
import dk.tv2.tv2play.ui.player.overlay.components.SubtitlesButton
import dk.tv2.tv2play.ui.player.overlay.components.Tv2PlayerCompose
import dk.tv2.tv2play.ui.player.overlay.components.progress.live.PlayerLiveProgress

@Composable
fun LivePlayer(
    viewModel: LivePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onErrorLinkClick: (String) -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = Color.Black,
    ) {
        // The player surface is composed only while a request exists. The overlay below is
        // composed either way, so its controls and any play error still show with no request.
        viewModel.request?.let {
            Tv2PlayerCompose(
                request = it,
                controller = viewModel.playerControls,
                playerStatusUpdateEvents = viewModel,
                playerScaler = viewModel,
            )
        }
        // Surface stacks its children, and later ones draw on top. Keeping the overlay after the
        // player puts it above the video.
        LivePlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
            onErrorLinkClick = onErrorLinkClick,
        )
    }
}

@Composable
private fun LivePlayerOverlay(
    viewModel: LivePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    onErrorLinkClick: (String) -> Unit,
) {
    val uiState = viewModel.uiState
    val progressUiState = viewModel.progressUiState

    // This is emitted before PlayerOverlay in the same parent, so the overlay draws over the
    // animation.
    if (uiState.isPopupChannelEndAnimationShown) {
        PopupChannelEndAnimation()
    }

    PlayerOverlay(
        volume = uiState.volume,
        isControlsVisible = uiState.isControlsVisible,
        isPlaying = uiState.playbackState,
        playbackType = PlayerPlaybackType.LIVE,
        onControlsOverlayClicked = viewModel::onControlsClicked,
        onVolumeClicked = viewModel::onMuteButtonPressed,
        onVolumeChanged = viewModel::onVolumeChanged,
        onClose = onCloseClick,
        onTogglePlayback = viewModel::onTogglePlayback,
        onRetryClicked = viewModel::onRetryClicked,
        onControlInteraction = viewModel::onControlInteraction,
        playError = viewModel.playError,
        onVolumeSeekStarted = viewModel::onVolumeSeekStarted,
        onVolumeSeekStopped = viewModel::onVolumeSeekStopped,
        onErrorLinkClick = onErrorLinkClick,
        topContent = {},
        header = {
            PlayerLiveHeader(
                contentProviderLogo = uiState.contentProviderLogo,
                programTime = uiState.programTime,
                title = uiState.title
            )
        },
        rightSideControls = {
            if (uiState.isPlayFromBeginningButtonShown) {
                // Reports the interaction before starting the VOD action, matching how other
                // controls use onControlInteraction.
                ControlButton(
                    type = ControlButtonType.PLAY_FROM_BEGINNING,
                    onClick = {
                        viewModel.onControlInteraction()
                        viewModel.onVodButtonClicked()
                    }
                )
            } else ControlButtonEmpty()
        },
        leftSideControls = { ControlButtonEmpty() },
        progressBar = {
            PlayerLiveProgress(
                progress = progressUiState.progress,
                currentTimeLabel = progressUiState.currentTimeLabel,
                endTimeLabel = progressUiState.endTimeLabel,
            )
        },
        footer = {
            if (uiState.isBroadcastSelectorShown) {
                // The two footer buttons are gated separately, so the footer may hold both, one or
                // none.
                FooterButton(
                    type = FooterButtonType.CHANNELS,
                    onClick = viewModel::onBroadcastSelectorClicked,
                )
            }
            if (uiState.isSubtitlesButtonAvailable) {
                SubtitlesButton(uiState.subtitlesState, onSubtitlesClick)
            }
        },
    )
}
