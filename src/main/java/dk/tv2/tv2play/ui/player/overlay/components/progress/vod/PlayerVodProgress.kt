/*
 * Draws a video-on-demand seek bar: a slider with the elapsed label riding above the thumb, the
 * remaining label at the right edge, and a preview thumbnail shown while the slider is dragged. A
 * remembered PlayerVodProgressUiMeasurements object is the shared state: the text Layout writes
 * widths and the thumb position into it while placing, then reads the label offset back, and the
 * thumbnail Layout reads its offset from the same object. Slider callbacks flip a local
 * interacting flag and a transition state, which drive both the label animation and whether the
 * thumbnail is composed.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.AlphaAnimator
import dk.tv2.tv2play.ui.cast.CastVodProgressTextAnimator
import dk.tv2.tv2play.ui.player.overlay.PlayerThumbnailState

/**
 * Expects progress in 0f..1f, the Slider's default range, because the same value is multiplied by
 * the bar width to find the thumb. The three callbacks fire in order: started once per drag,
 * change on every move, finished at release.
 */
@Composable
fun PlayerVodProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    progressLabel: String,
    remainingLabel: String,
    thumbnail: ImageBitmap?,
    thumbnailState: PlayerThumbnailState,
    onProgressChange: (Float) -> Unit,
    onProgressChangeStarted: () -> Unit = {},
    onProgressChangeFinished: () -> Unit = {},
) {
    // Set on the first value change of a drag and cleared when the drag finishes; it gates the
    // thumbnail branch.
    var isInteracting by remember { mutableStateOf(false) }

    ConstraintLayout(
        modifier = modifier.then(
            Modifier.height(64.dp)
        )
    ) {
        val (timeTextRef, thumbnailRef) = createRefs()

        // Plain holder kept across recompositions; its fields are written during layout, so
        // changing them does not trigger recomposition by itself.
        val uiMeasurements = remember { PlayerVodProgressUiMeasurements() }
        // Starts false (idle); the slider callbacks set targetState, and the transition animates
        // toward it.
        val timeTextTransitionState = remember {
            MutableTransitionState(false)
        }
        val timeTextTransition = updateTransition(
            transitionState = timeTextTransitionState,
            label = "Time Text Transition",
        )
        // Both animations follow the same transition, so the elapsed label moves and scales
        // together while dragging.
        val offsetYAnimation = CastVodProgressTextAnimator.offsetYAnimation(timeTextTransition)
        val scaleAnimation = CastVodProgressTextAnimator.scaleAnimation(timeTextTransition)

        Column(
            modifier = Modifier
                .constrainAs(timeTextRef) {
                    top.linkTo(parent.top)
                }
                .padding(top = 4.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Custom layout so the elapsed label can be placed at a computed x instead of a
                // fixed alignment.
                Layout(
                    content = {
                        Text(
                            text = progressLabel,
                            modifier = Modifier
                                .scale(scaleAnimation.value)
                                .alpha(
                                    AlphaAnimator.alphaTransition(uiMeasurements.progressAlpha).value
                                ),
                            color = PlayTheme.colors.neutralWhite,
                            style = PlayTheme.typography.buttonLabelXS,
                        )
                        Text(
                            text = remainingLabel,
                            color = PlayTheme.colors.neutralWhite,
                            style = PlayTheme.typography.buttonLabelXS,
                        )
                    },
                ) { measurables, constraints ->
                    layout(constraints.minWidth, constraints.minHeight) {
                        // Both labels are measured with the full constraints; only their widths
                        // are used below.
                        val progressLabelPlaceable = measurables[0].measure(constraints)
                        val remainingLabelPlaceable = measurables[1].measure(constraints)

                        uiMeasurements.sliderWidth = constraints.maxWidth
                        // Thumb x in pixels, e.g. a 1000 px bar at progress 0.3 gives 300.
                        uiMeasurements.thumbPosition = (constraints.maxWidth * progress).toInt()
                        uiMeasurements.progressTextWidth = progressLabelPlaceable.width
                        // These four writes must come before progressTextOffset is read on the
                        // next call, since that offset is derived inside the measurements object.
                        uiMeasurements.remainingTextWidth = remainingLabelPlaceable.width

                        // Place the text
                        progressLabelPlaceable.place(
                            x = uiMeasurements.progressTextOffset,
                            y = offsetYAnimation.value.toPx().toInt()
                        )
                        // Right-aligned: x is the bar width minus the label width, and y stays 0
                        // because only the elapsed label animates.
                        remainingLabelPlaceable.place(
                            x = constraints.maxWidth - remainingLabelPlaceable.width,
                            y = 0
                        )
                    }
                }
            }

            // The Slider sits below the label box, inside a Column arranged to the bottom.
            Slider(
                value = progress,
                onValueChange = { // Forward value change callbacks and manually handle isInteracting
                    if (!isInteracting) {
                        isInteracting = true
                        // Starts the label animation toward its dragging pose.
                        timeTextTransitionState.targetState = true

                        // Called only on the first move of a drag because the flag is checked
                        // above.
                        onProgressChangeStarted()
                    }

                    onProgressChange(it)
                },
                modifier = Modifier.height(32.dp),
                onValueChangeFinished = {
                    isInteracting = false
                    timeTextTransitionState.targetState = false

                    onProgressChangeFinished()
                },
                colors = SliderDefaults.colors(
                    thumbColor = PlayTheme.colors.primaryTv2Red,
                    activeTrackColor = PlayTheme.colors.primaryTv2Red,
                    inactiveTrackColor = PlayTheme.colors.neutralWhite600,
                ),
            )
        }

        // The thumbnail is only shown while the user drags the slider
        if (isInteracting && thumbnailState == PlayerThumbnailState.AVAILABLE && thumbnail != null) {
            // This width is needed in pixels so the thumbnail offset can be computed in the same
            // unit as the slider measurements.
            val thumbnailWidthDp = dimensionResource(R.dimen.player_thumbnails_width)
            uiMeasurements.thumbnailWidth = with(LocalDensity.current) {
                thumbnailWidthDp.toPx().toInt()
            }

            // Composed only in the dragging branch, so its placement runs after the text Layout
            // has stored this frame's slider width and thumb position.
            Layout(
                content = {
                    Image(
                        bitmap = thumbnail,
                        contentDescription = null,
                        modifier = Modifier
                            .width(thumbnailWidthDp)
                            .height(dimensionResource(R.dimen.player_thumbnails_height)),
                        contentScale = ContentScale.Crop
                    )
                },
                modifier = Modifier
                    .constrainAs(thumbnailRef) {
                        // Anchors the thumbnail's bottom 108dp above the top of the text column,
                        // so it floats above the 64dp bar.
                        bottom.linkTo(timeTextRef.top, 108.dp)
                    },
            ) { measurables, constraints ->
                layout(constraints.minWidth, constraints.minHeight) {
                    val imagePlaceable = measurables[0].measure(constraints)

                    // Horizontal position comes from the shared measurements, so the thumbnail
                    // follows the thumb as progress changes.
                    imagePlaceable.place(
                        x = uiMeasurements.thumbnailOffset,
                        y = 0,
                    )
                }
            }
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFF000000,
)
@Composable
fun PlayerVodProgressPreview() {
    PlayTheme {
        // A null thumbnail with UNAVAILABLE state means only the labels and slider render.
        PlayerVodProgress(
            progress = .3f,
            progressLabel = "01:23:45",
            remainingLabel = "-01:23:45",
            onProgressChange = {},
            thumbnail = null,
            thumbnailState = PlayerThumbnailState.UNAVAILABLE
        )
    }
}

@Preview(
    backgroundColor = 0xFF000000,
    showBackground = true,
)
@Composable
fun PlayerVodProgressInteractablePreview() {
    PlayTheme {
        // It starts idle too, so it renders the same labels and slider without a thumbnail.
        PlayerVodProgress(
            progress = .3f,
            progressLabel = "01:23:45",
            remainingLabel = "-01:23:45",
            onProgressChange = {},
            thumbnail = null,
            thumbnailState = PlayerThumbnailState.UNAVAILABLE
        )
    }
}
