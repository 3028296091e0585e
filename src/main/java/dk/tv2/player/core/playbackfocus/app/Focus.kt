/*
 * Contract for claiming playback focus with gain and loss callbacks, and for releasing it.
 */
package dk.tv2.player.core.playbackfocus.app

interface Focus {
	fun request(onFocusGained: () -> Unit, onFocusLost: () -> Unit)
	fun drop()
}
