package dk.tv2.tv2play.ui.cast

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Fades a progress label in or out: the returned alpha animates towards targetAlpha, which the
 * callers give as 1f (shown) or 0f (hidden).
 */
object AlphaAnimator {

    @Composable
    fun alphaTransition(targetAlpha: Float): State<Float> =
        animateFloatAsState(targetValue = targetAlpha, label = "Alpha Transition")
}
