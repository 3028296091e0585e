/*
 * Draws a cast playback seek bar: a Slider with the current-time label riding above the thumb and
 * the end-time label pinned to the right edge. A custom measure policy records both labels' widths
 * into remembered int states. The next composition reads those widths to position the moving label
 * and to fade it out once it would overlap the end label. Dragging the slider flips a transition
 * state that drives the label's vertical offset and scale animations, and releasing it flips the
 * state back.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme

/**
 * The caller owns the progress: slider moves are only reported through onProgressChanged, and the
 * thumb follows only when castProgressState.progress is updated.
 */
@Composable
fun VodContentProgress(
    castProgressState: CastProgressState,
    onProgressChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueChangeFinished: () -> Unit = {},
) {
    // Label widths in pixels, written during layout and read during composition, so positioning
    // uses the widths from the previous pass; both start at 0 before the first measure.
    val progressTextMeasurement = remember { mutableIntStateOf(0) }
    val remainingTextMeasurement = remember { mutableIntStateOf(0) }

    // Extract transition state to animate text content when value changes.
    val transitionState = remember { MutableTransitionState(false) }

    // The target is true while the user drags and false after release, so the offset and scale
    // values animate between a dragging and an idle look.
    val transition = updateTransition(transitionState, label = "Time Text Transition")
    val offsetY = CastVodProgressTextAnimator.offsetYAnimation(transition)
    val scale = CastVodProgressTextAnimator.scaleAnimation(transition)

    val progress = castProgressState.progress

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {

        // Supplies constraints.maxWidth to the content lambda, which serves as the track width for
        // the label position and fade math.
        BoxWithConstraints(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
        ) {

            // Containers for both texts
            val layoutMeasure = remember {
                // Depends on child order: the first measurable must be the current-time text and
                // the second the end-time text.
                object : MeasurePolicy {
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints
                    ): MeasureResult {
                        // The layout takes the minimum constraints as its size, so it reports its
                        // minimum height rather than the labels' height.
                        val layoutWidth = constraints.minWidth
                        val layoutHeight = constraints.minHeight
                        return layout(layoutWidth, layoutHeight) {

                            val progressTextMeasurable = measurables[0]
                            val remainingTimeTextMeasurable = measurables[1]

                            // Each label is measured with the full incoming constraints, so either
                            // may use the whole width.
                            val progressTextPlaceable = progressTextMeasurable.measure(constraints)
                            val remainingTimePlaceable = remainingTimeTextMeasurable.measure(constraints)

                            // Writing these states changes state read during composition, which
                            // triggers a recomposition that applies the new widths.
                            progressTextMeasurement.intValue = progressTextPlaceable.width
                            remainingTextMeasurement.intValue = remainingTimePlaceable.width

                            progressTextPlaceable.place(x = 0, y = 0)
                            // Right-aligns the end label against the maximum width.
                            remainingTimePlaceable.place(x = constraints.maxWidth - remainingTimePlaceable.width, y = 0)
                        }
                    }
                }
            }

            Layout(
                measurePolicy = layoutMeasure,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                content = {
                    val progressTextOffset = getOffset(
                        castProgressState.progress,
                        constraints.maxWidth,
                        progressTextMeasurement.intValue
                    )

                    val alpha = getProgressAlpha(
                        castProgressState.progress,
                        constraints.maxWidth,
                        progressTextMeasurement,
                        remainingTextMeasurement
                    )

                    // PROGRESS TEXT
                    Text(
                        text = castProgressState.currentTimeLabel,
                        modifier = Modifier
                            .offset(
                                x = with(LocalDensity.current) {
                                    (progressTextOffset).toDp()
                                }, y = offsetY.value
                            )
                            .scale(scale.value)
                            .alpha(AlphaAnimator.alphaTransition(targetAlpha = alpha).value),
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS,
                    )

                    // REMAINING TIME TEXT
                    Text(
                        text = castProgressState.endTimeLabel,
                        color = PlayTheme.colors.neutralWhite,
                        style = PlayTheme.typography.buttonLabelXS,
                    )
                }
            )
        }

        // The slider uses its default 0..1 range, which the offset and alpha helpers assume when
        // they multiply progress by a pixel width.
        Slider(
            value = progress,
            onValueChange = { value ->
                transitionState.targetState = true
                onProgressChanged(value)
            },
            modifier = Modifier
                .height(32.dp),
            onValueChangeFinished = {
                transitionState.targetState = false

                onValueChangeFinished.invoke()
            },
            colors = SliderDefaults.colors(
                thumbColor = PlayTheme.colors.primaryTv2Red,
                activeTrackColor = PlayTheme.colors.primaryTv2Red,
                inactiveTrackColor = PlayTheme.colors.neutralWhite600
            )
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun PreviewVodContentProgress() {
    PlayTheme {
    }
}

/**
 * Returns 0 when the moving label's right edge passes the left edge of the end label. For example,
 * with width 1000, progress 0.9, label widths 100 and 120: end position 950 exceeds 880, so alpha
 * is 0.
 */
private fun getProgressAlpha(
    progress: Float,
    seekBarWidth: Int,
    progressTextMeasurement: MutableState<Int>,
    remainingTextMeasurement: MutableState<Int>,
) = if (getProgressEndPosition(progress, seekBarWidth, progressTextMeasurement) > seekBarWidth - remainingTextMeasurement.value) 0f else 1f

/**
 * Computes the thumb's pixel position plus half the label width, using integer division on the
 * width, which gives the right edge of a label centred on the thumb.
 */
private fun getProgressEndPosition(
    progress: Float,
    maxWidth: Int,
    progressTextMeasurement: MutableState<Int>,
): Float = maxWidth * progress + progressTextMeasurement.value / 2

/**
 * Centres the label on the thumb and then clamps it inside the track. For example, with width 1000
 * and label 100: progress 0.5 gives 450, progress 0 gives -50 clamped to 0, and progress 1 gives
 * 950 clamped to 900.
 */
private fun getOffset(progress: Float, maxLayoutWidth: Int, progressTextWidth: Int): Int {
    return ((maxLayoutWidth * progress).toInt() - (progressTextWidth / 2)).coerceIn(
        0,
        maxLayoutWidth - (progressTextWidth)
    )
}
