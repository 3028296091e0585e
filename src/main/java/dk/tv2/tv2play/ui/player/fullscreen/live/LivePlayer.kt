/*
 * Shows a full-screen live player: a black surface hosts the video player whenever the view model
 * has a request, and draws the live overlay above it. The overlay reads `uiState` and
 * `progressUiState` from the view model and sends each control event back to a view model method.
 * Close, subtitles and error-link actions go out through the caller's callbacks instead. The view
 * model is passed as both player and subtitles listener, so playback events reach the same object
 * that supplies the overlay state.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.ui.player.overlay.PlayerOverlay
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.ui.player.overlay.components.CastButton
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

private val castButtonLambda = @Composable {
    CastButton()
}

private val controlButtonEmptyLambda = @Composable {
    ControlButtonEmpty()
}

/**
 * The caller owns navigation through the three callbacks; `modifier` only sizes and positions the
 * outer surface.
 */
@Composable
fun LivePlayer(
    viewModel: LivePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onErrorLinkClick: (String) -> Unit,
) {
    // The surface fills the available space, and its black colour shows behind the video and
    // overlay while no request exists.
    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = Color.Black,
    ) {
        // The player is composed only when `request` is non-null; until then only the overlay
        // appears, so its error and retry controls can still be shown.
        viewModel.request?.let {
            Tv2PlayerCompose(
                request = it,
                controls = viewModel.playerControls,
                playerListener = viewModel,
                subtitlesListener = viewModel,
            )
        }
        // It is composed after the player inside the same surface, so it draws on top of the
        // video.
        LivePlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
            onErrorLinkClick = onErrorLinkClick,
        )
    }
}

/**
 * Each overlay slot is filled here from the view model's state, and the playback type is fixed to
 * live.
 */
@Composable
private fun LivePlayerOverlay(
    viewModel: LivePlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    onErrorLinkClick: (String) -> Unit,
) {
    val uiState = viewModel.uiState
    val progressUiState = viewModel.progressUiState

    // Composed before `PlayerOverlay`, so the channel-end popup is drawn beneath the controls.
    if (uiState.isPopupChannelEndAnimationShown) {
        PopupChannelEndAnimation()
    }

    PlayerOverlay(
        volume = uiState.volume,
        isVisible = uiState.isControlsVisible,
        playbackState = uiState.playbackState,
        playbackType = PlayerPlaybackType.LIVE,
        onOverlayClick = viewModel::onControlsClicked,
        onToggleMute = viewModel::onMuteButtonPressed,
        onVolumeChange = viewModel::onVolumeChanged,
        onCloseClick = onCloseClick,
        onPlayButtonClick = viewModel::onTogglePlayback,
        onRetryClick = viewModel::onRetryClicked,
        onControlInteraction = viewModel::onControlInteraction,
        error = viewModel.playError,
        onVolumeChangeStarted = viewModel::onVolumeSeekStarted,
        onVolumeChangeFinished = viewModel::onVolumeSeekStopped,
        onErrorAction = onErrorLinkClick,
        castAction = {},
        headerTextContent = {
            PlayerLiveHeader(
                contentProviderUrl = uiState.contentProviderLogo,
                timeLabel = uiState.programTime,
                title = uiState.title
            )
        },
        playButtonEndContent = {
            if (uiState.isPlayFromBeginningButtonShown) {
                // The click first reports a control interaction, then asks the view model to play
                // the programme from its beginning.
                ControlButton(
                    controlType = ControlButtonType.PLAY_FROM_BEGINNING,
                    onClick = {
                        viewModel.onControlInteraction()
                        viewModel.onVodButtonClicked()
                    }
                )
            } else ControlButtonEmpty()
        },
        playButtonStartContent = { ControlButtonEmpty() },
        progressContent = {
            PlayerLiveProgress(
                progress = progressUiState.progress,
                currentTimeLabel = progressUiState.currentTimeLabel,
                endTimeLabel = progressUiState.endTimeLabel,
            )
        },
        footerButtonsContent = {
            if (uiState.isBroadcastSelectorShown) {
                // The channels button and the subtitles button are checked separately, so the
                // footer holds none, one or both.
                FooterButton(
                    type = FooterButtonType.CHANNELS,
                    onClick = viewModel::onBroadcastSelectorClicked,
                )
            }
            if (uiState.isSubtitlesButtonAvailable) {
                // `onSubtitlesClick` goes to the caller, not the view model, so the subtitles
                // picker is opened outside this screen.
                SubtitlesButton(uiState.subtitlesState, onSubtitlesClick)
            }
        },
    )
}
