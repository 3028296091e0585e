/*
 * Wraps the mute/volume glyph in a clickable Material 3 icon button, so a tap runs the caller's
 * onClick while the glyph shown follows isMuted.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.utils.compose.icons.MuteIcon

@Composable
fun MuteButton(
    modifier: Modifier = Modifier,
    isMuted: Boolean,
    contentDescription: String? = null,
    tint: Color = Color.White,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Tint defaults to white here, which overrides MuteIcon's own theme-colour default.
        MuteIcon(
            isMuted = isMuted,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}
