/*
 * Chooses one 32dp white icon for a cast play or pause control from the playback state. When not
 * playing it shows the play icon. When playing it shows stop for LIVE and pause for any other
 * CastPlaybackType. It handles no clicks itself, so any click behaviour has to come from the
 * modifier passed in.
 */
package dk.tv2.tv2play.ui.cast.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.cast.CastPlaybackType

@Composable
fun PlayPauseButton(
    isPlaying: Boolean,
    playbackType: CastPlaybackType,
    modifier: Modifier = Modifier
) {
    if (isPlaying) {
        Icon(
            painter = painterResource(
                if (playbackType == CastPlaybackType.LIVE) R.drawable.ic_stop_mobile
                else R.drawable.ic_pause_mobile
            ),
            contentDescription = null,
            modifier = modifier.size(32.dp),
            tint = Color.White
        )
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_play_mobile),
            contentDescription = null,
            modifier = modifier.size(32.dp),
            tint = Color.White
        )
    }
}
