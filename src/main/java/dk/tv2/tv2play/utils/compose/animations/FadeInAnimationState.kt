/*
 * Turns a show flag into an alpha value that animates between 0 and 1 over 300 ms, for fading
 * content in or out.
 */
package dk.tv2.tv2play.utils.compose.animations

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

object FadeInAnimationState {
    @Composable
    fun getAlphaState(show: Boolean): Float {
        // A change of target starts from the current alpha, so toggling mid-fade reverses
        // smoothly.
        val alphaState: Float by
            animateFloatAsState(
                targetValue = if (show) 1f else 0f,
                label = "imageAlphaState",
                animationSpec = tween(300)
            )
        return alphaState
    }
}
