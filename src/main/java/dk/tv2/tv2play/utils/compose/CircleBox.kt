/*
 * Draws a circular container with a given diameter and fill color, and centers the caller's
 * content inside it. The defaults are 32 dp and a neutral theme color.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun CircleBox(
    size: Dp = 32.dp,
    color: Color = PlayTheme.colors.neutral700,
    content: @Composable () -> Unit
) {
    // Remembered so the ripple indication keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // A corner radius of half the size turns the square into a circle, so 32 dp gives 16 dp
    // corners. Clipping comes before the background, so the fill is cut to the circle as well.
    Box(
        modifier = Modifier
            .size(size)
            .clip(shape = RoundedCornerShape(size/2))
            .indication(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false
                )
            )
            .background(color = color),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
