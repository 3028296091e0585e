package dk.tv2.tv2play.cast

import android.view.View

import com.google.android.gms.cast.framework.media.uicontroller.UIController

/**
 * A [UIController] that hides the button for live content.
 */
class CastUIController(private val isLive: Boolean, private val buttonView: View) : UIController() {
	override fun onMediaStatusUpdated() {
		if (isLive) {
			// INVISIBLE keeps the button's layout space, so the neighbouring controls don't shift
			// for live content.
			buttonView.visibility = View.INVISIBLE
		} else {
			buttonView.visibility = View.VISIBLE
		}
		super.onMediaStatusUpdated()
	}
}
