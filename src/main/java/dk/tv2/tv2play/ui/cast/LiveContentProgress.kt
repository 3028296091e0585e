/*
 * Draws a cast progress bar with two time labels above it. The current-time label slides along
 * with the progress, centred on it and clamped to the row. The end-time label stays at the right
 * edge. The measure policy writes the label widths into two remembered int states, and composition
 * reads them back to compute the sliding offset and whether the moving label is hidden.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator

@Composable
fun LiveContentProgress(
    castProgressState: CastProgressState,
    modifier: Modifier = Modifier,
) {
    // Pixel widths of the two labels, rewritten by the measure policy on every placement; they
    // start at 0, so the first pass computes offset and alpha as if both labels had no width.
    val progressTextMeasurement = remember { mutableIntStateOf(0) }
    val remainingTextMeasurement = remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val textLayoutModifier = Modifier
                .defaultMinSize(minHeight = 16.dp)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp)

            val textLayoutMeasurePolicy =
                remember {
                    LiveContentProgressMeasurePolicy(
                        progressTextMeasurement = progressTextMeasurement,
                        remainingTextMeasurement = remainingTextMeasurement,
                    )
                }

            // The row's maximum width from BoxWithConstraints serves as the track length the
            // progress fraction is scaled against.
            val offsetX = getOffset(
                progress = castProgressState.progress,
                maxLayoutWidth = constraints.maxWidth,
                progressTextWidth = progressTextMeasurement.intValue,
            )

            val alpha = getProgressAlpha(
                progress = castProgressState.progress,
                seekBarWidth = constraints.maxWidth,
                progressTextWidth = progressTextMeasurement.intValue,
                remainingTextWidth = remainingTextMeasurement.intValue,
            )

            val timeTextModifier = Modifier
                .offset(x = with(LocalDensity.current) { offsetX.toDp() }, y = 0.dp)
                .alpha(AlphaAnimator.alphaTransition(alpha).value)

            val progressText = castProgressState.currentTimeLabel
            val remainingText = castProgressState.endTimeLabel

            // Keep the children in this order: the policy treats the first as the moving label and
            // the second as the right-aligned one, and only the first carries the offset and
            // alpha.
            Layout(
                modifier = textLayoutModifier,
                content = {
                    Text(
                        text = progressText,
                        modifier = timeTextModifier,
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS,
                    )
                    Text(
                        text = remainingText,
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS,
                    )
                },
                measurePolicy = textLayoutMeasurePolicy,
            )
        }

        PlayLinearProgressIndicator(
            progress = castProgressState.progress,
            color = PlayTheme.colors.primaryTv2Red,
            trackColor = PlayTheme.colors.neutralWhite600,
        )
    }
}

// Centers the progress text on the current position, kept within the layout bounds
private fun getOffset(
    progress: Float,
    maxLayoutWidth: Int,
    progressTextWidth: Int,
): Int {
    // With width 1000, progress 0.5 and a 100 px label, 500 - 50 = 450, which lies inside 0..900,
    // so the label centres on the position.
    val offset = (maxLayoutWidth * progress)
        .toInt()
        .minus(progressTextWidth / 2)
    // At progress 0.98 the raw 930 is clamped to 900 so the label ends at the right edge; the
    // upper bound is kept at least 1 so the range stays non-empty when the label is as wide as or
    // wider than the row.
    return offset.coerceIn(0..(maxLayoutWidth - progressTextWidth).coerceAtLeast(1))
}

// Hides the progress text once it would overlap the end time text
private fun getProgressAlpha(
    progress: Float,
    seekBarWidth: Int,
    progressTextWidth: Int,
    remainingTextWidth: Int,
): Float {
    // Uses the unclamped right edge of the moving label: with width 1000, a 100 px label and a 120
    // px end label, progress 0.8 gives 850, under 880, so alpha is 1, while 0.85 gives 900 and
    // alpha 0.
    return if (
        getProgressEndPosition(
            progress,
            seekBarWidth,
            progressTextWidth,
        ) > seekBarWidth - remainingTextWidth
    ) {
        0f
    } else {
        1f
    }
}

private fun getProgressEndPosition(
    progress: Float,
    maxWidth: Int,
    textWidth: Int,
): Float {
    // textWidth / 2 is integer division, so an odd width drops half a pixel before the float sum.
    return maxWidth * progress + textWidth / 2
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
private fun PreviewLiveContentProgress() {
    PlayTheme {
    }
}
