/*
 * Draws the close drawable through two overloads: a full one that takes modifier, description and
 * tint, and a size-only one that forwards a size modifier to it.
 */
package dk.tv2.tv2play.utils.compose.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import dk.tv2.tv2play.R

@Composable
fun CloseIcon(
    modifier: Modifier = Modifier,
    contentDescription: String? = "Close icon",
    tint: Color = Color.White
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}

/**
 * Only the size changes, so CloseIcon(16.dp) draws a white 16 dp icon described as "Close icon".
 */
@Composable
fun CloseIcon(size: Dp) {
    CloseIcon(modifier = Modifier.size(size))
}
