/*
 * Draws the player's large round red play control with a white icon that follows playback: play
 * when stopped or paused, pause while on-demand content plays, and stop while live content plays.
 * The click goes straight to the caller's callback, and this button keeps no state of its own.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton

@Composable
fun PlayButton(
    isPlaying: Boolean,
    playbackType: PlayerPlaybackType,
    onButtonClicked: () -> Unit,
) {
    // Button diameter and colour come from resources and the theme, so every screen using this
    // control shows the same red circle.
    MotorCircleButton(
        dimensionResource(R.dimen.fullscreen_play_controls_circle),
        PlayTheme.colors.primaryTv2Red,
        onButtonClicked,
    ) {
        val icon = when {
            // Live streams get a stop icon instead of pause, so playbackType only matters while
            // playing; e.g. isPlaying=true with LIVE gives ic_stop_mobile, while isPlaying=false
            // gives ic_play_mobile for any type.
            isPlaying -> if (playbackType == PlayerPlaybackType.LIVE) R.drawable.ic_stop_mobile else R.drawable.ic_pause_mobile
            else -> R.drawable.ic_play_mobile
        }
        val iconSize = Modifier.size(dimensionResource(R.dimen.fullscreen_player_play_pause_size))
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = iconSize,
            tint = Color.White,
        )
    }
}

/**
 * Each preview renders one of the three icon cases: play, pause, stop.
 */
@Preview
@Composable
private fun PlayIconPreview() {
    PlayTheme {
        PlayButton(isPlaying = false, playbackType = PlayerPlaybackType.VOD) { }
    }
}

@Preview
@Composable
private fun PlayIconPausePreview() {
    PlayTheme {
        PlayButton(isPlaying = true, playbackType = PlayerPlaybackType.VOD, onButtonClicked = { })
    }
}

@Preview
@Composable
private fun PlayIconStopPreview() {
    PlayTheme {
        PlayButton(isPlaying = true, playbackType = PlayerPlaybackType.LIVE) { }
    }
}
