/*
 * Subtitle button states, each carrying the color it is drawn with.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.ui.graphics.Color

enum class CastSubtitlesState(
    val color: Color
) {
    ACTIVE(Color(0xFF1AACD6)),
    AVAILABLE(Color.White),
    DISABLED(Color(0xFF7E7E7E))
}
