/*
 * Shows a full-screen dimmed overlay with a transparent circular hole and, below it, a white card
 * with an upward triangle pointer that holds the news onboarding title and description. The caller
 * passes the highlighted area's y position in pixels. The hole sits above that y, and the card
 * starts at it. adaptiveOffsetX gives the hole's x as the display width minus an end offset chosen
 * by isLarge. Taps on the overlay call onDismissRequest, which is also handed to
 * FullscreenComposeView.
 */
package dk.tv2.tv2play.ui.news

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.FullscreenComposeView
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun NewsOnboardingTooltip(
    highlightedAreaY: Float,
    isLarge: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A non-positive y gives nothing to anchor to, so nothing is drawn at all.
    if (highlightedAreaY <= 0f) return

    val density = LocalDensity.current
    val arrowOffsetDp = with(density) { highlightedAreaY.toDp() }
    // This is the distance from the screen's end edge to the hole's centre, in pixels: 68dp for
    // the large variant and 36dp otherwise.
    val arrowOffsetPx = if (isLarge) remember { with(density) { 68.dp.toPx() } } else remember { with(density) { 36.dp.toPx() } }
    val clearRadiusPx = remember { with(density) {  16.dp.toPx() } }
    val staticXPosition = adaptiveOffsetX(arrowOffsetPx)
    // The hole centre is lifted above the anchor by its radius plus 12dp, so the circle clears the
    // card's top edge; at density 2 with highlightedAreaY 400, this is 400 - (16dp + 12dp) * 2 =
    // 344px.
    val staticYPosition = remember(highlightedAreaY) { highlightedAreaY - with(density) {  (clearRadiusPx.toDp() + 12.dp).toPx()  } }
    // The pointer is 20dp wide, so this end padding puts its centre at 58 + 10 = 68dp or 26 + 10 =
    // 36dp from the end, matching arrowOffsetPx so the pointer tip lines up under the hole.
    val arrowOffsetEnd = if (isLarge) remember { 58.dp } else remember {  26.dp }

    FullscreenComposeView(onDismissRequest) {
        val backgroundColor = colorResource(id = R.color.onboarding_background)
        Box(
            modifier = modifier.fillMaxSize().clickable { onDismissRequest() },
        ) {
            // An alpha just below 1 forces an offscreen layer, so BlendMode.Clear erases only this
            // canvas's dim fill and leaves a see-through hole instead of black pixels.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = 0.99f }
                    .pointerInput(Unit) {
                        // Taps that land on the canvas area also dismiss.
                        detectTapGestures { onDismissRequest() }
                    },
            ) {
                drawRect(color = backgroundColor)
                drawCircle(
                    color = Color.Transparent,
                    radius = clearRadiusPx,
                    center = Offset(staticXPosition, staticYPosition),
                    blendMode = BlendMode.Clear,
                )
            }

            // The card is pushed down by highlightedAreaY (converted to dp), so the pointer's tip
            // starts exactly at the anchor y.
            Column(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = arrowOffsetDp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The GenericShape traces a triangle with its tip at the top centre and its base
                // along the bottom edge.
                Box(
                    modifier = Modifier
                        .padding(end = arrowOffsetEnd)
                        .size(width = 20.dp, height = 16.dp)
                        .align(Alignment.End)
                        .background(PlayTheme.colors.neutralWhite, shape = GenericShape { size, _ ->
                            moveTo(size.width / 2, 0f)
                            lineTo(size.width, size.height)
                            lineTo(0f, size.height)
                        }),
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PlayTheme.colors.neutralWhite)
                        .padding(20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.onboarding_news_title),
                        color = PlayTheme.colors.neutralMidnight,
                        style = PlayTheme.typography.listTitleXS,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.onboarding_news_description),
                        color = PlayTheme.colors.neutralMidnight,
                        style = PlayTheme.typography.bodyXS,
                    )
                }
            }
        }
    }
}


@Composable
private fun adaptiveOffsetX(offsetFromEndPx: Float): Float {
    val isPortrait = ScreenConfiguration.isPortrait()
    // Both orientations currently measure the offset from the screen's end edge
    return if (isPortrait) {
        // The x is taken from the display's full pixel width, and both orientations use the same
        // formula.
        val screenWidthPx = LocalContext.current.resources.displayMetrics.widthPixels
        screenWidthPx - offsetFromEndPx
    } else {
        val screenWidthPx = LocalContext.current.resources.displayMetrics.widthPixels
        screenWidthPx - offsetFromEndPx
    }
}
