/*
 * Adds or removes a bottom margin the size of R.dimen.toolbar_height on this layout. Both public
 * calls go through one helper that keeps the start, top and end margins and rewrites only the
 * bottom one.
 */
package dk.tv2.tv2play.utils.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dk.tv2.tv2play.R

class NavigationFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    fun showNavigation() {
        setBottomMargin(context.resources.getDimensionPixelOffset(R.dimen.toolbar_height))
    }

    fun hideNavigation() {
        setBottomMargin(0)
    }

    private fun setBottomMargin(bottomMargin: Int) {
        // The cast throws unless the parent is a CoordinatorLayout. Assigning layoutParams again
        // is what makes the new margin take effect.
        val params = layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(params.marginStart, params.topMargin, params.marginEnd, bottomMargin)
        layoutParams = params
    }
}
