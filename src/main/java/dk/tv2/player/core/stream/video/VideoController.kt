/*
 * Declares a video stream controller that also lets callers add and remove player listeners and
 * error listeners.
 */
package dk.tv2.player.core.stream.video

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.StreamController

interface VideoController: StreamController {
    fun addListener(listener: Player.Listener)
    fun addErrorListener(listener: Player.ErrorListener)

    fun removeListener(listener: Player.Listener)
    fun removeErrorListener(listener: Player.ErrorListener)
}
