package dk.tv2.player.core.stream.ad

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer

/**
 * Unifies ad view event listeners from IMA SDK, so they can be promoted back to the original Player.
 */
internal class ImaAdOverlayListenerHolder {

    /**
     * Holds one listener; subscribe replaces the previous one.
     */
    private var listener: ImaAdOverlayListener? = null

    /**
     * The event is never consumed here, so the view's own touch handling, clicks included, still
     * runs.
     */
    private val viewTouchListener = View.OnTouchListener { _, event ->
        promoteTouchEvent(event)
        false
    }

    private val hierarchyChangeListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View?) {
            // Only direct children added after observeViewEvents get the listener.
            child?.setOnTouchListener(viewTouchListener)
        }

        override fun onChildViewRemoved(parent: View, child: View?) = Unit
    }

    private fun promoteTouchEvent(event: MotionEvent) {
        when (event.action) {
            // Only ACTION_DOWN counts, so one gesture gives one focus call.
            MotionEvent.ACTION_DOWN -> listener?.onAdsViewFocusGained()
        }
    }

    fun subscribe(overlayListener: ImaAdOverlayListener) {
        listener = overlayListener
    }

    fun observeViewEvents(container: AdDisplayContainer) {
        // Every child view added to the ad container gets the touch listener
        container.adContainer.setOnHierarchyChangeListener(hierarchyChangeListener)
    }
}
