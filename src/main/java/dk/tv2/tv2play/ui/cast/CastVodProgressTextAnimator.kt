package dk.tv2.tv2play.ui.cast

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Animations of the progress time label over a seek bar. The transition's state is true while the
 * slider is dragged: the label then rises above the bar and grows, and it returns when the drag ends.
 */
object CastVodProgressTextAnimator {

    @Composable
    fun offsetYAnimation(transition: Transition<Boolean>): State<Dp> =
        transition.animateDp(label = "Time Text Offset") { isDragging ->
            if (isDragging) (-16).dp else 0.dp
        }

    @Composable
    fun scaleAnimation(transition: Transition<Boolean>): State<Float> =
        transition.animateFloat(label = "Time Text Scale") { isDragging ->
            if (isDragging) 1.5f else 1f
        }
}
