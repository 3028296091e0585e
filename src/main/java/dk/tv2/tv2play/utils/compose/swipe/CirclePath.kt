package dk.tv2.tv2play.utils.compose.swipe

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

/**
 * Clip shape for a circular reveal centred on one side edge; start picks the left edge, otherwise
 * the right. revealSize 0 gives an empty circle, 1 covers the whole canvas.
 */
class CirclePath(
    private val revealSize: Float,
    private val start: Boolean,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Centre of the circle on the left or right edge, vertically centred.
        val center = Offset(if (start) { 0f } else { size.width }, size.center.y)

        // The canvas diagonal sqrt(width^2 + height^2) is long enough to reach every corner
        // from the centre point; the radius is that diagonal scaled by revealSize.
        val diagonal = sqrt(size.width * size.width + size.height * size.height)
        // Example: a 300x400 canvas has diagonal 500, so revealSize 0.5 gives radius 250.
        val radius = (diagonal * revealSize)

        val path = Path().apply {
            addOval(Rect(center, radius))
        }

        return Outline.Generic(path)
    }
}
