/*
 * Draws a fixed white down-arrow drawable at a square size of 24 dp unless another size is given.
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
fun ArrowDownIcon(size: Dp = 24.dp) {
    // The accessibility description is a fixed literal, so callers cannot clear or change it.
    Icon(
        painter = painterResource(id = R.drawable.ic_down),
        contentDescription = "Arrow down icon",
        modifier = Modifier.size(size),
        tint = Color.White
    )
}
