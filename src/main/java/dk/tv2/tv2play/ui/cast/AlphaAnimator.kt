package dk.tv2.tv2play.ui.cast

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Fades a progress label in or out: the returned alpha animates towards isVisible, which the
 * callers give as 1f (shown) or 0f (hidden).
 */
object AlphaAnimator {

    @Composable
    fun alphaTransition(isVisible: Float): State<Float> =
        animateFloatAsState(targetValue = isVisible, label = "Alpha Transition")
}
