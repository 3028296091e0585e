/*
 * Renders the full-screen video-on-demand player as a black surface holding the playback view,
 * with the control overlay drawn over it. Both parts read from and report back to one
 * VodPlayerViewModel. That view model holds the player controls, listens to playback and subtitle
 * events, and supplies the overlay's UI, progress and error state. Gestures in the overlay call
 * view-model methods, while subtitle selection, closing and error links are passed up to the
 * caller through callbacks.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.ui.player.overlay.PlayerOverlay
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.ui.player.overlay.components.CastButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButton
import dk.tv2.tv2play.ui.player.overlay.components.ControlButtonType
import dk.tv2.tv2play.ui.player.overlay.components.FooterButton
import dk.tv2.tv2play.ui.player.overlay.components.FooterButtonType
import dk.tv2.tv2play.ui.player.overlay.components.PlayerVodHeader
import dk.tv2.tv2play.ui.player.overlay.components.SubtitlesButton
import dk.tv2.tv2play.ui.player.overlay.components.Tv2PlayerCompose
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgress
import dk.tv2.tv2play.ui.player.overlay.components.progress.vod.PlayerVodProgressUiState

/**
 * The caller handles navigation, so close, subtitle and error-link clicks are forwarded unchanged
 * and not handled here.
 */
@Composable
fun VodPlayer(
    viewModel: VodPlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onErrorLinkClick: (url: String) -> Unit,
) {
    // The black fill keeps the screen dark around the video and before any request arrives.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.Black,
    ) {
        // While there is no request, no player view is built, but the overlay below is still
        // composed, so the error and close controls stay reachable.
        viewModel.request?.let {
            // The view model is passed as both listeners, so playback and subtitle events flow
            // back into the state that the overlay reads.
            Tv2PlayerCompose(
                request = it,
                controls = viewModel.playerControls,
                playerListener = viewModel,
                subtitlesListener = viewModel,
            )
        }
        // This is composed after the player, so it is stacked on top of the video.
        VodPlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
            onErrorLinkClick = onErrorLinkClick,
        )
    }
}

/**
 * Maps view-model state and handlers onto the PlayerOverlay slots. The back and forward buttons
 * call onControlInteraction before skipping, which is the same handler given to the overlay for
 * other control use.
 */
@Composable
private fun VodPlayerOverlay(
    viewModel: VodPlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    onErrorLinkClick: (url: String) -> Unit,
) {
    // Both states are read again on each recomposition, so the slot lambdas below capture the
    // current values.
    val uiState: PlayerVodUiState = viewModel.uiState
    val progressState: PlayerVodProgressUiState = viewModel.progressUiState

    // The footer, casting and the header subtitle are all turned off while an ad plays.
    PlayerOverlay(
        volume = uiState.volume,
        playbackState = uiState.playbackState,
        isVisible = uiState.isControlsVisible,
        onOverlayClick = viewModel::onControlsClicked,
        playbackType = PlayerPlaybackType.VOD,
        onToggleMute = viewModel::onMuteButtonPressed,
        onVolumeChange = viewModel::onVolumeChanged,
        onCloseClick = onCloseClick,
        onPlayButtonClick = viewModel::onTogglePlayback,
        onRetryClick = viewModel::onVideoRestartRequested,
        onControlInteraction = viewModel::onControlInteraction,
        isFooterVisible = !uiState.isAdPlaying,
        error = viewModel.playError,
        onVolumeChangeStarted = viewModel::onVolumeSeekStarted,
        onVolumeChangeFinished = viewModel::onVolumeSeekStopped,
        onErrorAction = onErrorLinkClick,
        castAction = {
            if (!uiState.isAdPlaying) {
                // While an ad plays, no cast button is composed at all, and the slot stays empty.
                CastButton()
            }
        },
        headerTextContent = {
            PlayerVodHeader(
                title = uiState.title,
                subTitle = uiState.subtitle,
                iconRes = uiState.parentalResId,
                showSubTitleRow = !uiState.isAdPlaying,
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
        playButtonEndContent = {
            ControlButton(
                controlType = ControlButtonType.FORWARD,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipForwardClicked()
                },
            )
        },
        progressContent = {
            PlayerVodProgress(
                progress = progressState.progress,
                progressLabel = progressState.progressLabel,
                remainingLabel = progressState.remainingLabel,
                thumbnail = progressState.thumbnail,
                thumbnailState = progressState.thumbnailState,
                onProgressChange = viewModel::onProgressChange,
                onProgressChangeStarted = viewModel::onProgressChangeStarted,
                onProgressChangeFinished = viewModel::onProgressChangeFinished,
            )
        },
        footerButtonsContent = {
            if (uiState.isRelatedEpisodesShown) {
                // This button is shown only when the view model flags related episodes, and its
                // click is handled by the view model.
                FooterButton(
                    type = FooterButtonType.EPISODES,
                    onClick = viewModel::onRelatedEpisodesClicked,
                )
            }

            if (uiState.isSubtitlesButtonAvailable) {
                // Unlike the episodes button, this click goes to the caller, and subtitlesState
                // only sets how the button looks.
                SubtitlesButton(
                    subtitlesState = uiState.subtitlesState,
                    onClick = onSubtitlesClick,
                )
            }
        },
    )
}
