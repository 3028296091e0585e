/*
 * Renders an overlay title in white with the subHeadlineXS style. It fills the available width and
 * ends with an ellipsis after two lines, and both player headers use it.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun PlayerTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = PlayTheme.typography.subHeadlineXS
    )
}
