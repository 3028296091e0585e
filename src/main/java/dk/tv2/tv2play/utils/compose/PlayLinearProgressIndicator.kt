/*
 * Wraps Material 3's LinearProgressIndicator with theme colours and rounded stroke caps, and
 * always stretches it to full width after any caller modifier. Two previews show it half filled.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.theme.PlayTheme

@Preview
@Composable
private fun previewPlayLinearProgressIndicator() {
    PlayTheme {
        PlayLinearProgressIndicator(0.5f)
    }
}

@Composable
fun PlayLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = PlayTheme.colors.neutralWhite,
    trackColor: Color = PlayTheme.colors.neutralWhite500,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    // The lambda captures the current progress, so a new value recomposes this call; Material
    // reads it as a 0 to 1 fraction, so 0.5f fills half the track.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier.fillMaxWidth(),
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

@Preview
@Composable
private fun PlayLinearProgressIndicatorPreview() {
    PlayTheme {
        PlayLinearProgressIndicator(
            progress = 0.5f,
        )
    }
}
