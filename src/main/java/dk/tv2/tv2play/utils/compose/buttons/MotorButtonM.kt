/*
 * Draws a pill-shaped clickable row around caller-supplied content. The height sets both the row's
 * size and its corner rounding, and an optional 1.dp border follows the same rounded outline.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
internal fun MotorButtonM(
    height: Dp = 40.dp,
    color: Color = PlayTheme.colors.neutralWhite400,
    customBorder: Color? = null,
    onButtonClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // Clip comes before background and clickable, so the fill and the click ripple stay inside the
    // rounded outline. Padding comes last, so its 24.dp inset lies inside the touch area. A radius
    // of height / 2 gives round ends; for example, 40.dp gives a 20.dp radius. A null customBorder
    // adds an empty Modifier, so no border is drawn.
    Row(
        modifier = Modifier
            .height(height)
            .clip(RoundedCornerShape(height / 2))
            .background(color = color)
            .then(customBorder?.let { Modifier.border(1.dp, it, RoundedCornerShape(height / 2)) } ?: Modifier)
            .clickable { onButtonClicked() }
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Content is laid out from the start edge and centred vertically.
        content()
    }
}
