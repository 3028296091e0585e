/*
 * Draws a white refresh icon inside an 80dp icon button and passes clicks straight to the caller's
 * onClick.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun RetryButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.size(80.dp)) {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            tint = Color.White,
        )
    }
}
