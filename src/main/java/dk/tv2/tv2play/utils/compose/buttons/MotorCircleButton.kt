/*
 * Draws a circular clickable box of the given size, with caller content centred inside it.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
internal fun MotorCircleButton(
    size: Dp = 32.dp,
    backgroundColor: Color = PlayTheme.colors.neutralWhite400,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Clipping to CircleShape before background and clickable keeps both the fill and the click
    // ripple round. No padding is applied, so content gets the full size, 32.dp by default.
    Box(
        modifier = Modifier
            .size(size = size)
            .clip(CircleShape)
            .background(color = backgroundColor)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
