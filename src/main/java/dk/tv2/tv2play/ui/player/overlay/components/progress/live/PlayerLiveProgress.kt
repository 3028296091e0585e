/*
 * Draws a live-playback progress bar with an end-time label pinned to the right and a current-time
 * label that follows the progress position. A BoxWithConstraints supplies the pixel width and the
 * remembered PlayerLiveProgressUiMeasurements for it. On each layout pass the custom Layout
 * measures both labels, writes their widths and the progress into that object, then reads back the
 * current-time label's offset. The same object's alpha hides the current-time label when it would
 * collide with the end-time label.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.AlphaAnimator
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator

@Composable
fun PlayerLiveProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    currentTimeLabel: String,
    endTimeLabel: String,
) {
    // Arrangement.Bottom stacks the labels and the bar at the bottom of the fixed 64dp height.
    Column(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Holds the width in pixels; remember is keyed on the width, so it is recreated when
            // the available width changes.
            val measurements = remember(constraints.maxWidth) { PlayerLiveProgressUiMeasurements(constraints.maxWidth) }
            Layout(
                content = {
                    Text(
                        text = currentTimeLabel,
                        modifier = Modifier
                            .alpha(AlphaAnimator.alphaTransition(measurements.currentTimeTextAlpha).value),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS
                    )
                    Text(
                        text = endTimeLabel,
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS
                    )
                },
                modifier = Modifier
                    .defaultMinSize(minHeight = 16.dp)
                    .padding(bottom = 8.dp),
            ) { measurableList, constraints ->
                layout(
                    constraints.minWidth,
                    constraints.minHeight,
                ) {
                    // Both labels are measured with the parent's constraints unchanged, so each
                    // takes its natural width up to the full row.
                    val currentTimeLabelPlaceable =
                        measurableList[CURRENT_TIME_LABEL_INDEX]
                            .measure(constraints)
                    val endTimeLabelPlaceable =
                        measurableList[END_TIME_LABEL_INDEX]
                            .measure(constraints)

                    // These writes must come before the offset is read, so the offset uses this
                    // pass's label widths; because they are snapshot state, the alpha read during
                    // composition picks up the new values on a later recomposition.
                    measurements.progress = progress
                    measurements.currentTimeTextWidth = currentTimeLabelPlaceable.width
                    measurements.endTimeTextWidth = endTimeLabelPlaceable.width

                    // For example, with a width of 300 px, progress 0.3 and a 40 px label, the
                    // offset is 90 - 20 = 70, which lies inside the range 0..260 and so stays 70.
                    currentTimeLabelPlaceable.place(measurements.currentTimeTextOffset, 0)
                    // Right-aligns the end-time label against the full available width.
                    endTimeLabelPlaceable.place(constraints.maxWidth - endTimeLabelPlaceable.width, 0)
                }
            }
        }
        // Uses the same progress fraction as the label offset, so the label sits over the filled
        // end of the bar.
        PlayLinearProgressIndicator(
            progress = progress,
            color = PlayTheme.colors.primaryTv2Red,
            trackColor = PlayTheme.colors.neutralWhite600,
        )
    }
}

/**
 * These indices must match the order of the Text children in the Layout content.
 */
private const val CURRENT_TIME_LABEL_INDEX = 0
private const val END_TIME_LABEL_INDEX = 1

@Preview(showBackground = true, backgroundColor = 0xFF000000L)
@Composable
fun PlayerLiveProgressPreview() {
    PlayTheme {
        PlayerLiveProgress(
            progress = 0.3f,
            currentTimeLabel = "12:10",
            endTimeLabel = "12:40",
        )
    }
}
