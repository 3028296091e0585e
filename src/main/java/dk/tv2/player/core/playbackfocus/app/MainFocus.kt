/*
 * Adapts the Focus contract to PlaybackFocusManager's main slot, storing the callbacks so that
 * both the first gain and a regain after a temporary holder drops run onGained.
 */
package dk.tv2.player.core.playbackfocus.app

class MainFocus(private val appFocus: PlaybackFocusManager = PlaybackFocusManager) : Focus, PlaybackFocusManager.FocusListener {

	private var onGained = {}
	private var onLost = {}

	override fun request(onGained: () -> Unit, onLost: () -> Unit) {
		this.onGained = onGained
		this.onLost = onLost
		appFocus.requestMainFocus(this)
	}

	override fun drop() {
		appFocus.dropFocus(this)
	}

	override fun onFocusGained() = onGained()

	override fun onFocusLost() = onLost()

	override fun onFocusRegained() = onGained()
}
