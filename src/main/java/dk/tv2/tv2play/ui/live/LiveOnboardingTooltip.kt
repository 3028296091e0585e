/*
 * Shows a full-screen onboarding overlay that dims the screen and clears a rectangle over its
 * right half at a given vertical offset. It places a white tooltip card with an arrow just below
 * that cleared area. The drawing and the tap test build the cutout from the same values: half the
 * display width in pixels, the caller's pixel offset, and 48dp converted to pixels. Taps inside
 * the cutout go to onHighlightedAreaClick, other taps on the canvas go to onDismissRequest, and
 * the card's button goes to onButtonClick.
 */
package dk.tv2.tv2play.ui.live

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.FullscreenComposeView
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

/**
 * highlightedAreaOffsetY is in pixels from the top of the overlay. It is the cutout's top edge as
 * given, and it is converted to dp only to place the card.
 */
@Composable
fun LiveOnboardingTooltip(
    highlightedAreaOffsetY: Float,
    onDismissRequest: () -> Unit,
    onHighlightedAreaClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    FullscreenComposeView(
        onDismiss = onDismissRequest
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            val backgroundColor = colorResource(id = R.color.onboarding_background)
            // The drawn cutout and the tap test share this value, so both use the same left edge.
            val rectWidth = adaptiveRectWidth()

            val density = LocalDensity.current
            // Converted once at first composition and remembered. At density 2.75, 48dp gives
            // 132px, which is the cutout height.
            val squareSize = remember { density.run { 48.dp.toPx() } }
            val squarePositionY = highlightedAreaOffsetY + squareSize
            // The card's top is the cutout's bottom. For example, an offset of 300px plus 132px
            // gives 432px, which at density 2.75 is about 157dp.
            val tooltipOffsetDp = density.run { (squarePositionY).toDp() }

            Canvas(modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // An alpha below 1 makes the layer render offscreen. The Clear blend below
                    // then erases only this canvas's dim fill, and the content behind shows
                    // through instead of black.
                    alpha = 0.99F
                }
                .pointerInput(Unit) {
                    // The hit test uses the same pixel values as the drawing. On a 1080px-wide
                    // screen with offset 300, a tap at (600, 350) falls inside x 540..1080 and y
                    // 300..432 and opens the highlighted area. A tap at (500, 350) dismisses.
                    detectTapGestures(
                        onTap = { offset ->
                            val tapOffsetX = offset.x
                            val tapOffsetY = offset.y
                            if (isHighlightedArea(
                                    tapOffsetX,
                                    tapOffsetY,
                                    rectWidth,
                                    highlightedAreaOffsetY,
                                    squareSize
                                )
                            ) {
                                onHighlightedAreaClick()
                            } else {
                                onDismissRequest()
                            }
                        }
                    )
                }
            ) {
                // The dim fill must come first, because the cutout drawn after it has to erase it.
                drawRect(
                    color = backgroundColor
                )

                // moving up to the highlighted area position, to make calculations simpler
                translate(left = rectWidth, top = highlightedAreaOffsetY) {
                    // Clear zeroes the pixels instead of blending transparent paint. Because the
                    // width equals rectWidth, the cutout runs from mid-screen to the right edge.
                    drawRect(
                        color = Color.Transparent,
                        topLeft = Offset(0f, 0f),
                        size = Size(rectWidth, squareSize),
                        blendMode = BlendMode.Clear
                    )
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = tooltipOffsetDp)
                    .widthIn(min = 200.dp, max = 400.dp)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An upward-pointing arrow sits above the card. Its end padding shifts it left
                // from the card's right side so that it points at the cleared area.
                Box(
                    modifier = Modifier
                        .padding(end = adaptiveTooltipArrowPosition())
                        .size(width = 20.dp, height = 16.dp)
                        .align(Alignment.End)
                        .background(
                            color = PlayTheme.colors.neutralWhite,
                            shape = GenericShape { size, _ ->
                                moveTo(size.width / 2, 0f)
                                // These lines run from the top-centre apex to the two bottom
                                // corners, and filling closes the path back to the apex.
                                lineTo(size.width, size.height)
                                lineTo(0f, size.height)
                            }
                        )
                )
                Column(
                    modifier = Modifier
                        .background(color = PlayTheme.colors.neutralWhite)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.onboarding_live_epg_title),
                        color = PlayTheme.colors.neutralMidnight,
                        style = PlayTheme.typography.listTitleXS,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.onboarding_live_epg_description),
                        color = PlayTheme.colors.neutralMidnight,
                        style = PlayTheme.typography.bodyXS,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    MotorButtonM(
                        onButtonClicked = onButtonClick,
                        content = {
                            Text(
                                text = stringResource(id = R.string.got_it),
                            )
                        },
                        color = PlayTheme.colors.neutral200
                    )
                }
            }
        }
    }
}

@Composable
private fun adaptiveRectWidth(): Float {
    // Both branches compute the same value, so the result is half the display width in pixels in
    // either orientation. A 1080px-wide display gives 540f.
    return if (ScreenConfiguration.isPortrait()) {
        (LocalContext.current.resources.displayMetrics.widthPixels / 2F)
    } else {
        (LocalContext.current.resources.displayMetrics.widthPixels / 2F)
    }
}

@Composable
private fun adaptiveTooltipArrowPosition(): Dp {
    // The tablet-and-portrait check must come first, because the plain tablet branch would also
    // match it. Non-tablets get 60dp in any orientation.
    return when {
        ScreenConfiguration.isTablet() && ScreenConfiguration.isPortrait() -> 176.dp
        ScreenConfiguration.isTablet() -> 292.dp
        else -> 60.dp
    }
}

/**
 * All four bounds are inclusive, so a tap exactly on an edge counts as inside. The right bound
 * rectWidth * 2 equals the screen width only when rectWidth is half of it, as adaptiveRectWidth
 * returns.
 */
fun isHighlightedArea(
    tapOffsetX: Float,
    tapOffsetY: Float,
    rectWidth: Float,
    rectOffsetY: Float,
    rectHeight: Float
): Boolean =
    tapOffsetX >= rectWidth
            && tapOffsetX <= rectWidth * 2
            && tapOffsetY >= rectOffsetY
            && tapOffsetY <= rectOffsetY + rectHeight
