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

@Composable
fun VodPlayer(
    viewModel: VodPlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onErrorLinkClick: (url: String) -> Unit,
) {
    // The black background fills any area the video does not cover.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.Black,
    ) {
        // The player is composed only once a request exists, but the overlay below is always
        // drawn. This lets the close control and play errors show before playback starts.
        viewModel.request?.let {
            Tv2PlayerCompose(
                request = it,
                playerControls = viewModel.playerControls,
                playerEventListener = viewModel,
                mediaSessionEventListener = viewModel,
            )
        }
        // This is declared after the player, so it is drawn on top of the video.
        VodPlayerOverlay(
            viewModel = viewModel,
            onSubtitlesClick = onSubtitlesClick,
            onCloseClick = onCloseClick,
            onErrorLinkClick = onErrorLinkClick,
        )
    }
}

@Composable
private fun VodPlayerOverlay(
    viewModel: VodPlayerViewModel,
    onSubtitlesClick: () -> Unit,
    onCloseClick: () -> Unit,
    onErrorLinkClick: (url: String) -> Unit,
) {
    val uiState: PlayerVodUiState = viewModel.uiState
    val progressState: PlayerVodProgressUiState = viewModel.progressUiState

    // Picture-in-picture, casting and the header subtitle are all turned off while an ad plays.
    // Live reload is null because it does not apply to VOD.
    PlayerOverlay(
        volume = uiState.volume,
        playbackState = uiState.playbackState,
        isOverlayVisible = uiState.isControlsVisible,
        onOverlayVisibilityChanged = viewModel::onControlsClicked,
        playerPlaybackType = PlayerPlaybackType.VOD,
        onMuteButtonPressed = viewModel::onMuteButtonPressed,
        onVolumeChanged = viewModel::onVolumeChanged,
        onClosePlayerClick = onCloseClick,
        onPlayButtonPressed = viewModel::onTogglePlayback,
        onFullscreenButtonPressed = viewModel::onVideoRestartRequested,
        onControlInteraction = viewModel::onControlInteraction,
        onReloadLiveContent = null,
        isPictureInPictureSupported = !uiState.isAdPlaying,
        playError = viewModel.playError,
        onVolumeSeekStarted = viewModel::onVolumeSeekStarted,
        onVolumeSeekStopped = viewModel::onVolumeSeekStopped,
        onErrorLinkClick = onErrorLinkClick,
        renderTopBarIcons = {
            if (!uiState.isAdPlaying) {
                // The cast button is hidden while an ad plays.
                CastButton()
            }
        },
        renderHeader = {
            PlayerVodHeader(
                title = uiState.title,
                subTitle = uiState.subtitle,
                parentalResId = uiState.parentalResId,
                showSubtitle = !uiState.isAdPlaying,
            )
        },
        renderControlLeft = {
            ControlButton(
                type = ControlButtonType.BACK,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipBackwardClicked()
                },
            )
        },
        renderControlRight = {
            ControlButton(
                type = ControlButtonType.FORWARD,
                onClick = {
                    viewModel.onControlInteraction()
                    viewModel.onVodSkipForwardClicked()
                },
            )
        },
        renderPlayerProgress = {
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
        renderFooter = {
            if (uiState.isRelatedEpisodesShown) {
                // The episodes button appears only when the state says related episodes are shown.
                FooterButton(
                    type = FooterButtonType.EPISODES,
                    onClick = viewModel::onRelatedEpisodesClicked,
                )
            }

            if (uiState.isSubtitlesButtonAvailable) {
                // The subtitles button appears only when subtitles are available. Its click is
                // handled by the caller, not the view model.
                SubtitlesButton(
                    state = uiState.subtitlesState,
                    onClick = onSubtitlesClick,
                )
            }
        },
    )
}
