/*
 * Draws an animated loading placeholder: a themed full-screen background, a fixed pattern of bars,
 * and a soft band that sweeps across the screen again and again. LoadingScreen stacks LoadingGrid
 * under LoadingGradient. LoadingGradient tilts a fixed-width band along the screen diagonal,
 * stretches it to the diagonal's length in a custom Layout, and slides it with an endless Dp
 * animation from the private extension. All sizes come from the current configuration and canvas
 * size, and no state is shared between the functions.
 */
package dk.tv2.tv2play.ui.loading

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import kotlin.math.atan2
import kotlin.math.hypot

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutral800),
        contentAlignment = Alignment.Center
    ) {
        // The grid is drawn first, so the moving band passes over it.
        LoadingGrid()

        LoadingGradient()
    }
}

@Composable
fun LoadingGradient() {
    val infiniteTransition = rememberInfiniteTransition(label = "gradient")

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // atan2(width, height) is the angle between the vertical and the screen diagonal, so turning
    // the upright band by it lines the band up with the diagonal; for example, a 400 by 800 dp
    // screen gives about 26.6 degrees.
    val angle = Math.toDegrees(
        atan2(
            screenWidth.value,
            screenHeight.value
        ).toDouble()
    ).toFloat()

    // Since GRADIENT_WIDTH is centered above the component, we need to adjust left offset by GRADIENT_WIDTH / 2
    val gradientXPosition = with(LocalDensity.current) { ((screenWidth - GRADIENT_WIDTH) / 2).toPx() }

    // Animate the gradient from off-screen to off-screen
    val startOffset = -screenWidth // Start before the screen
    // For a 400 dp wide screen the offset runs from -400 dp to 650 dp, so each cycle moves the
    // band 1050 dp, and it starts and ends outside the view.
    val endOffset = screenWidth + GRADIENT_WIDTH // End after the screen

    val animatedOffset = infiniteTransition.animation(start = startOffset, end = endOffset)

    // Container with top-start aligned content
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        // Custom layout logic to position the rotated gradient box independently
        Layout(
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(GRADIENT_WIDTH)
                        .rotate(angle) // Tilt along the screen diagonal
                        .offset(x = animatedOffset.value, y = 0.dp)
                        .background(createBackgroundGradientBrush())
                )
            },
        ) { measurables, constraints ->
            // Calculate the diagonal length to ensure full screen coverage
            val childWidth = hypot(constraints.maxWidth.toDouble(), constraints.maxHeight.toDouble()).toInt()
            // Only the max height is replaced, with the diagonal in pixels, so fillMaxHeight makes
            // the band as tall as the diagonal and it still reaches the corners once rotated; for
            // example, 1080 by 1920 px gives 2202 px.
            val diagonalConstraints = constraints.copy(maxHeight = childWidth)

            // Measure the gradient box with the adjusted constraints
            val placeable = measurables[0].measure(diagonalConstraints)

            // Center the rotated gradient box within the layout constraints

            // Get the container width, so we can position the gradient box in the center
            val xPos = gradientXPosition.toInt()

            // Center the gradient box vertically
            val yPos = (constraints.maxHeight - childWidth) / 2

            // Define the layout's size and place the gradient box at the calculated position
            layout(constraints.maxWidth, constraints.maxHeight) {
                // xPos centres the band horizontally, and yPos is negative when the band is taller
                // than the screen (for example, (1920 - 2202) / 2 = -141), so the band overhangs
                // the top and bottom equally and rotates around the screen centre.
                placeable.place(xPos, yPos)
            }
        }
    }
}

@Composable
fun LoadingGrid() {
    val gridColor = PlayTheme.colors.neutralMidnight
    // Every position, even the vertical ones, scales with the canvas width, so the pattern keeps
    // its shape across widths but moves relative to the screen height.
    Canvas(modifier = Modifier.fillMaxSize()) {
        drawRect(
            color = gridColor,
            topLeft = Offset(0f, size.width * HORIZONTAL_RECT_1_TOP_POSITION_RATIO),
            size = Size(size.width, HORIZONTAL_RECT_HEIGHT)
        )
        // For a 1000 px wide canvas, the two horizontal bars start at y 650 and y 1200.
        drawRect(
            color = gridColor,
            topLeft = Offset(0f, size.width * HORIZONTAL_RECT_2_TOP_POSITION_RATIO),
            size = Size(size.width, HORIZONTAL_RECT_HEIGHT)
        )
        // These vertical bars start just under the first horizontal bar (y 830 in that example)
        // and are 550 px tall, so they end level with the bottom of the second bar.
        drawRect(
            color = gridColor,
            topLeft = Offset(size.width * VERTICAL_RECT_1_LEFT_POSITION_RATIO, size.width * HORIZONTAL_RECT_1_TOP_POSITION_RATIO + HORIZONTAL_RECT_HEIGHT),
            size = Size(VERTICAL_RECT_WIDTH, size.width * HORIZONTAL_RECT_2_TOP_POSITION_RATIO - size.width * HORIZONTAL_RECT_1_TOP_POSITION_RATIO)
        )
        drawRect(
            color = gridColor,
            topLeft = Offset(size.width * VERTICAL_RECT_2_LEFT_POSITION_RATIO, size.width * HORIZONTAL_RECT_1_TOP_POSITION_RATIO + HORIZONTAL_RECT_HEIGHT),
            size = Size(VERTICAL_RECT_WIDTH, size.width * HORIZONTAL_RECT_2_TOP_POSITION_RATIO - size.width * HORIZONTAL_RECT_1_TOP_POSITION_RATIO)
        )
        // This bar starts below the second horizontal bar, and its height is the canvas height
        // minus that bar's top.
        drawRect(
            color = gridColor,
            topLeft = Offset(size.width * VERTICAL_RECT_3_LEFT_POSITION_RATIO, size.width * HORIZONTAL_RECT_2_TOP_POSITION_RATIO + HORIZONTAL_RECT_HEIGHT),
            size = Size(VERTICAL_RECT_WIDTH, size.height - size.width * HORIZONTAL_RECT_2_TOP_POSITION_RATIO)
        )
    }
}

@Composable
fun createBackgroundGradientBrush(): Brush {
    // With the default bounds the gradient spans the band's width, fading from the theme
    // background at both edges to the fixed middle colour, so the band's edges blend into the
    // screen.
    return Brush.horizontalGradient(
        listOf(
            PlayTheme.colors.neutral800,
            Color(0xFF333333),
            PlayTheme.colors.neutral800
        )
    )
}

/**
 * Restart jumps back to the start at the end of each tween instead of reversing, so the band
 * always sweeps in the same direction.
 */
@Composable
private fun InfiniteTransition.animation(
    start: Dp,
    end: Dp
) = animateValue(
    initialValue = start,
    targetValue = end,
    typeConverter = Dp.VectorConverter,
    animationSpec = infiniteRepeatable(
        animation = tween(ANIMATION_CYCLE_DURATION),
        repeatMode = RepeatMode.Restart
    ),
    label = "Infinite transition"
)


/**
 * These ratios are multiplied by the canvas width; a ratio above 1 puts a bar further down than
 * the canvas is wide.
 */
private const val VERTICAL_RECT_1_LEFT_POSITION_RATIO = 0.35f
private const val VERTICAL_RECT_2_LEFT_POSITION_RATIO = 0.7f
private const val VERTICAL_RECT_3_LEFT_POSITION_RATIO = 0.6f
private const val HORIZONTAL_RECT_1_TOP_POSITION_RATIO = 0.65f
private const val HORIZONTAL_RECT_2_TOP_POSITION_RATIO = 1.2f
/**
 * These are plain floats passed straight to Size, so they are pixels, not dp.
 */
private const val VERTICAL_RECT_WIDTH = 30f
private const val HORIZONTAL_RECT_HEIGHT = 180f
/**
 * Milliseconds per sweep.
 */
private const val ANIMATION_CYCLE_DURATION = 2000
/**
 * Used both as the band's width and to centre the band horizontally.
 */
private val GRADIENT_WIDTH = 250.dp
