/*
 * Draws a horizontal progress bar followed by a grey remaining-time label for a VOD item, and
 * draws nothing when progress is zero or less. The bar takes all the width the label leaves free,
 * and the preview renders it half filled.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator

@Composable
fun VodDetailsProgress(progress: Float, remainingTimeText: String) {
    // With zero or negative progress the whole row is left out, so an unstarted item shows neither
    // an empty bar nor the label.
    if (progress > 0f) {
        Row (
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because of weight(1f) the bar stretches while the text keeps its natural width.
            PlayLinearProgressIndicator(
                progress = progress,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = remainingTimeText,
                color = colorResource(id = R.color.gray_500),
                style = PlayTheme.typography.labelXS,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

@Preview
@Composable
fun PreviewVodDetailsProgress() {
    VodDetailsProgress(progress = 0.5f, remainingTimeText = "remaining time")
}
