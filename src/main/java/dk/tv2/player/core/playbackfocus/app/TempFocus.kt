/*
 * Adapts the Focus contract to PlaybackFocusManager's temporary slot; once focus is lost, only a
 * new request brings callbacks back, as the regain hook does nothing.
 */
package dk.tv2.player.core.playbackfocus.app

class TempFocus(private val appFocus: PlaybackFocusManager = PlaybackFocusManager) : Focus, PlaybackFocusManager.FocusListener {

	private var onGained = {}
	private var onLost = {}

	override fun request(onGained: () -> Unit, onLost: () -> Unit) {
		this.onGained = onGained
		this.onLost = onLost
		appFocus.requestTempFocus(this)
	}

	override fun drop() {
		appFocus.dropFocus(this)
	}

	override fun onFocusGained() = onGained()

	override fun onFocusRegained() {
	}

	override fun onFocusLost() = onLost()
}
