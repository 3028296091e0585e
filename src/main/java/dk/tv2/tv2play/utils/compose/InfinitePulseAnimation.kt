/*
 * Pulses whatever content it is given, forever, by shrinking it from full to half size while
 * fading it from opaque to invisible and then back. InfinitePulseAnimation creates one infinite
 * transition and derives two float states from it through the private animation extension. It
 * applies them as scale and alpha modifiers on a wrapping Box. PulseRecordImage passes in an 80 dp
 * red circle, while the preview draws a small themed circle without any pulse.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
@Preview
internal fun previewInfinitePulseAnimation() {
    PlayTheme {
        Surface(
            color = colorResource(R.color.delete_color),
            shape = CircleShape,
            modifier = Modifier.size(6.dp)
        ) {}
    }
}

@Composable
fun PulseRecordImage() = InfinitePulseAnimation {
    Box(
        modifier = Modifier
            .size(80.dp)
            .background(color = Color.Red, shape = CircleShape)
    )
}

@Composable
@Suppress("MagicNumber")
fun InfinitePulseAnimation(content: @Composable () -> Unit) {
    val infiniteTransition = rememberInfiniteTransition(label = "Infinite transition")

    // Both states run on the same transition with the same 750 ms spec, so they stay in step:
    // scale reaches 0.5 exactly when alpha reaches 0.
    val scale by infiniteTransition.animation(1f, 0.5f)
    val alpha by infiniteTransition.animation(1f, 0f)

    // The Box sizes itself to the content, so scale and alpha act on the content as one layer
    // rather than on a larger area.
    Box(
        modifier = Modifier
            .scale(scale)
            .alpha(alpha),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
@Suppress("MagicNumber")
private fun InfiniteTransition.animation(
    initialValue: Float,
    targetValue: Float
): State<Float> {
    // RepeatMode.Reverse plays initial to target and then target back to initial, so one full
    // pulse takes 1500 ms instead of jumping back to the start.
    return animateFloat(
        initialValue = initialValue,
        targetValue = targetValue,
        animationSpec = infiniteRepeatable(
            animation = tween(750),
            repeatMode = RepeatMode.Reverse
        ),
        label = "animate infinite transition"
    )
}
