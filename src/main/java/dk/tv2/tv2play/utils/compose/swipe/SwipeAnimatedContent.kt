/*
 * Draws the background for one swipe target, made of a direction and an armed flag. For an armed
 * target, a clipping circle grows from 0 to 1 over 400 ms while the icon pops with a bouncy spring
 * and then settles. An unarmed target starts at full values and does not animate. The two colours
 * swap roles: armed uses background as the fill with an iconTint icon, unarmed uses iconTint as
 * the fill with a background-coloured icon. Since AnimatedContent composes one instance per
 * target, the remembered animatables and the Unit-keyed effect start over for each target.
 */
package dk.tv2.tv2play.utils.compose.swipe

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class SwipeAnimatedContent(private val endActionsConfig: SwipeActionsConfig) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        destruct: Pair<SwipeToDismissBoxValue, Boolean>,
    ) {
        val (direction, willDismiss) = destruct
        val config = endActionsConfig
        // Starting values depend on willDismiss, so an unarmed target is drawn at full size
        // immediately.
        val expandingCircleRadius = remember { Animatable(if (willDismiss) 0f else 1f) }
        val iconScale = remember { Animatable(if (willDismiss) 0.8f else 1f) }

        // The Unit key means this effect runs once per composition of this target.
        LaunchedEffect(Unit) {
            if (!willDismiss) return@LaunchedEffect

            expandingCircleRadius.snapTo(0f)
            // Launched as a child so the circle grows at the same time as the icon scale sequence
            // below.
            launch {
                expandingCircleRadius.animateTo(1f, tween(400))
            }
            iconScale.snapTo(0.8f)
            // A damping ratio of 0.2 overshoots and oscillates. The next call then settles the
            // scale back to 1 with little bounce.
            iconScale.animateTo(1.45f, spring(dampingRatio = 0.2f))
            iconScale.animateTo(1f, spring(dampingRatio = 0.75f))
        }

        // The Settled direction falls through to transparent, so nothing is painted at rest.
        val backgroundColor = when (direction) {
            SwipeToDismissBoxValue.EndToStart -> if (willDismiss) {
                config.background
            } else config.iconTint
            else -> Color.Transparent
        }
        val alignment = when (direction) {
            SwipeToDismissBoxValue.StartToEnd -> Alignment.CenterStart
            else -> Alignment.CenterEnd
        }

        // The background is applied after the clip, so the colour fills only the animated
        // CirclePath shape.
        val modifier = Modifier
            .fillMaxSize()
            .clip(CirclePath(expandingCircleRadius.value, direction == SwipeToDismissBoxValue.StartToEnd))
            .background(backgroundColor)

        // The icon offset is 10 × (1 − scale) px. For example, a scale of 0.8 shifts it 2 px down,
        // and a scale of 1.45 gives −4.5, which rounds to 4 px up.
        Box(
            modifier,
            Alignment.TopStart,
            content = {
                Box(
                    modifier = Modifier
                        .align(alignment)
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .scale(iconScale.value)
                        .offset { IntOffset(0, (10 * (1f - iconScale.value)).roundToInt()) },
                    Alignment.Center,
                ) {
                    // The icon is drawn only for end-to-start swipes, the one direction
                    // SwipeActions enables.
                    if (direction == SwipeToDismissBoxValue.EndToStart) {
                        Image(
                            painter     = rememberVectorPainter(image = config.icon),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color = if (willDismiss) config.iconTint else config.background)
                        )
                    }
                }
            }
        )
    }
}
