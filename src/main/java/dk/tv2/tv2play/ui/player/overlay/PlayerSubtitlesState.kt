/*
 * Subtitle button states, each with its tint; UNAVAILABLE and DISABLED share one color.
 */
package dk.tv2.tv2play.ui.player.overlay

import androidx.compose.ui.graphics.Color

enum class PlayerSubtitlesState(val color: Color) {
    ACTIVE(Color(0xFF1AACD6)),
    AVAILABLE(Color.White),
    UNAVAILABLE(Color(0xFF7E7E7E)),
    DISABLED(Color(0xFF7E7E7E))
}
