/*
 * Adapts BottomSheetBehavior for PlayerSheet so the sheet can be hidden and swipes are handled
 * only depending on where they start and on the parent's mode.
 */
package dk.tv2.tv2play.ui.player

import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dk.tv2.tv2play.utils.extensions.isFullscreen
import dk.tv2.tv2play.utils.extensions.isLandscape

class PlayerSheetBehavior : BottomSheetBehavior<View>() {

    init {
        // This lets PlayerSheet set STATE_HIDDEN.
        isHideable = true
    }

    // Touches are only intercepted in the upper part of the sheet and never in fullscreen
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        // Example: in portrait with a width of 1080, the limit is 1080 × 0.28125 = 303.75 px, so
        // touches lower down go to the child. In landscape the height is used instead.
        return if (event.y < ((parent.run { if (resources.isLandscape()) height else width }) * THRESHOLD_RATIO) && !parent.isFullscreen()) {
            super.onInterceptTouchEvent(parent, child, event)
        } else false
    }

    companion object {
        private const val THRESHOLD_RATIO = 0.28125
    }
}
