/*
 * Shows a full-screen black surface with the player under a live-playback overlay, and one
 * LiveRecoveryPlayerViewModel drives both. The player is composed only once the view model holds a
 * request. The overlay is always composed and sends user gestures back to the view model, while
 * close and error-link actions go up to the caller. The view model is also the player and
 * subtitles listener, so playback events return to the object that supplies the overlay state.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.ui.player.overlay.PlayerOverlay
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.ui.player.overlay.components.Tv2PlayerCompose

@Composable
fun LiveRecoveryPlayer(
    viewModel: LiveRecoveryPlayerViewModel,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onErrorLinkClick: (String) -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.Black,
    ) {
        // With no request, no player is composed, but the overlay below still renders its controls
        // and any error.
        viewModel.request?.let {
            Tv2PlayerCompose(
                request = it,
                controls = viewModel.playerControls,
                playerListener = viewModel,
                subtitlesListener = viewModel
            )
        }
        // Coming after the player inside the Surface, the overlay is drawn on top of the video.
        LiveRecoveryPlayerOverlay(
            model = viewModel,
            onCloseClick = onCloseClick,
            onErrorLinkClick = onErrorLinkClick,
        )
    }
}

@Composable
private fun LiveRecoveryPlayerOverlay(
    model: LiveRecoveryPlayerViewModel,
    onCloseClick: () -> Unit,
    onErrorLinkClick: (String) -> Unit,
) {
    // Inside with(model), references such as ::onControlsClicked bind to this view model instance.
    with(model) {
        // Playback type is fixed to LIVE, and retry clicks are ignored on this screen.
        PlayerOverlay(
            volume = uiState.volume,
            isVisible = uiState.isControlsVisible,
            playbackState = uiState.playbackState,
            playbackType = PlayerPlaybackType.LIVE,
            onOverlayClick = ::onControlsClicked,
            onToggleMute = ::onMuteButtonPressed,
            onVolumeChange = ::onVolumeChanged,
            onCloseClick = onCloseClick,
            onPlayButtonClick = ::onTogglePlayback,
            onRetryClick = {},
            onControlInteraction = ::onControlInteraction,
            error = playError,
            onVolumeChangeStarted = ::onVolumeSeekStarted,
            onVolumeChangeFinished = ::onVolumeSeekStopped,
            onErrorAction = onErrorLinkClick,
        )
    }
}
