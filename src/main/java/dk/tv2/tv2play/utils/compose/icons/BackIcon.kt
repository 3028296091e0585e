/*
 * Draws a fixed white left-arrow drawable, described for accessibility as a back button, at a
 * square size that defaults to 24 dp.
 */
package dk.tv2.tv2play.utils.compose.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R

@Composable
fun BackIcon(size: Dp = 24.dp) {
    // It only draws, so taps must be handled by whatever element encloses it.
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = "Back button",
        modifier = Modifier
            .size(size),
        tint = Color.White
    )
}
