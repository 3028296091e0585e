/*
 * View helpers for inflating a layout into a parent, and for showing or hiding views. The animated
 * variants fade alpha over 150 ms; the plain variants change visibility at once.
 */
package dk.tv2.tv2play.utils.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

private const val REVEAL_ANIMATION_DURATION = 150L

fun ViewGroup.inflate(@LayoutRes layout: Int, attach: Boolean = false): View = LayoutInflater.from(context).inflate(layout, this, attach)

/**
 * A null receiver does nothing. The view becomes VISIBLE when the fade starts so it is seen, and
 * the fade runs from the current alpha, so a view already at alpha 1 appears at once.
 */
fun View?.animateShow() {
    this?.animate()
        ?.alpha(1f)
        ?.setDuration(REVEAL_ANIMATION_DURATION)
        ?.withStartAction { visibility = View.VISIBLE }
        ?.start()
}

/**
 * GONE is set only when the fade ends, so the view keeps its layout space while fading.
 */
fun View?.animateHide() {
    this?.animate()
        ?.alpha(0f)
        ?.setDuration(REVEAL_ANIMATION_DURATION)
        ?.withEndAction { visibility = View.GONE }
        ?.start()
}

fun View.show() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}
