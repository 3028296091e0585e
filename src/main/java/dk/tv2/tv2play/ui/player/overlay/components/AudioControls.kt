/*
 * Shows a mute button, a volume slider and optional caller content in one row, all driven by the
 * volume the caller passes in. Slider moves go to onVolumeChange, with a started callback fired
 * once when a drag begins and a finished callback when it ends. The mute icon comes from the
 * current volume alone.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MuteButton

@Composable
fun AudioControls(
    volume: Float,
    onToggleMute: () -> Unit,
    onVolumeChange: (Float) -> Unit,
    onVolumeChangeStarted: () -> Unit = {},
    onVolumeChangeFinished: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Remembered across recompositions so that onVolumeChangeStarted fires once per gesture
        // rather than on every value change during a drag.
        var volumeChangeActive by remember {
            mutableStateOf(false)
        }
        // Muted state is derived, not tracked: a volume of exactly 0f, for example after dragging
        // the slider fully left, shows as muted.
        MuteButton(
            modifier = Modifier.size(dimensionResource(R.dimen.small_button_size)),
            isMuted = volume == 0f,
            onClick = onToggleMute
        )
        Slider(
            value = volume,
            onValueChange = {
                if (!volumeChangeActive) {
                    // Cleared again in onValueChangeFinished, so the next drag produces a fresh
                    // started and finished pair.
                    volumeChangeActive = true
                    onVolumeChangeStarted()
                }
                onVolumeChange(it)
            },
            onValueChangeFinished = {
                volumeChangeActive = false
                onVolumeChangeFinished()
            },
            modifier = Modifier
                .width(120.dp)
                .height(dimensionResource(R.dimen.small_button_size)),
            colors = SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color.White,
                inactiveTrackColor = PlayTheme.colors.neutralWhite500
            )
        )
        // Caller content follows the slider with the same 8 dp spacing.
        content()
    }
}
