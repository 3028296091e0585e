/*
 * Places the play button in a full-width row, centred between an optional leading slot and an
 * optional trailing slot. The caller passes the raw playback state and type, and the row turns the
 * state into the button's isPlaying flag. Seek, start-over or other controls go into the slots.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType

@Composable
fun PlayButtonContainer(
    modifier: Modifier = Modifier,
    playbackState: PlayerPlaybackState,
    playbackType: PlayerPlaybackType,
    onPlayButtonClick: () -> Unit,
    spacing: Dp = 36.dp,
    leadingContent: @Composable () -> Unit = { },
    trailingContent: @Composable () -> Unit = { },
) {
    // Arrangement.spacedBy puts the same gap between each pair of adjacent children and centres
    // the group. Empty default slots emit no child, so they add no gap. With only leading content
    // there are two children and one 36 dp gap by default.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent()
        // Only PLAYING counts as playing, so every other PlayerPlaybackState value shows the play
        // icon.
        PlayButton(
            isPlaying = playbackState == PlayerPlaybackState.PLAYING,
            playbackType = playbackType,
            onButtonClicked = onPlayButtonClick
        )
        trailingContent()
    }
}

@Preview
@Composable
private fun PlayButtonContainerTimeSkipPreview() {
    PlayTheme {
        // Live playing state with back and forward controls on both sides gives three children and
        // two gaps.
        PlayButtonContainer(
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.LIVE,
            onPlayButtonClick = { },
            leadingContent = {
                ControlButton(controlType = ControlButtonType.BACK, onClick = {})
            },
            trailingContent = {
                ControlButton(controlType = ControlButtonType.FORWARD, onClick = {})
            }
        )
    }
}

@Preview
@Composable
private fun PlayButtonContainerStartOverPreview() {
    PlayTheme {
        // With no trailing content, the start-over button and the play button are centred as a
        // pair.
        PlayButtonContainer(
            playbackState = PlayerPlaybackState.PLAYING,
            playbackType = PlayerPlaybackType.LIVE,
            onPlayButtonClick = { },
            leadingContent = { StartOverButton(controlType = ControlButtonType.PLAY_FROM_BEGINNING, onClick = {}) },
        )
    }
}
