/*
 * Singleton tracking one active listener among a main and a temporary holder; every request first
 * tells the previous holder it lost focus.
 */
package dk.tv2.player.core.playbackfocus.app

/**
 * PlaybackFocus Manager
 *
 * Handles focus loss and gain for two simultaneous playback sources within an application
 *
 */
object PlaybackFocusManager {

	interface FocusListener {
		fun onFocusGained() {}
		fun onFocusRegained() {}
		fun onFocusLost() {}
	}

	private var main: FocusListener? = null
	private var temp: FocusListener? = null
	private var active: FocusListener? = null

	fun requestTempFocus(listener: FocusListener) {
		active?.onFocusLost()
		active = listener
		temp = listener
		listener.onFocusGained()
	}

	fun requestMainFocus(listener: FocusListener) {
		active?.onFocusLost()
		active = listener
		main = listener
		temp = null
		listener.onFocusGained()
	}

	/**
	 * Ignored unless the caller is active; when a temporary holder drops, any main holder regains
	 * focus and becomes active again.
	 */
	fun dropFocus(listener: FocusListener) {
		if (listener == active) {
			temp = null
			active = null
			if (main == listener) {
				main = null
			} else {
				main?.onFocusRegained()
				active = main
			}
		}
	}
}
