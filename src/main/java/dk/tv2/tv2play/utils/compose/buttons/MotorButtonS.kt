/*
 * Draws a fixed 32.dp tall, pill-shaped clickable row around caller content, with a 16.dp side
 * inset and no border option.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
internal fun MotorButtonS(
    color: Color = PlayTheme.colors.neutralWhite400,
    onButtonClicked: () -> Unit,
    content: @Composable () -> Unit
) {
    // The 16.dp corner radius is half the 32.dp height, which gives fully round ends. Clip comes
    // before background and clickable, so the fill and the ripple follow that outline. Padding
    // comes last, so the inset stays inside the touch area.
    Row(
        modifier = Modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(color = color)
            .clickable { onButtonClicked() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}
