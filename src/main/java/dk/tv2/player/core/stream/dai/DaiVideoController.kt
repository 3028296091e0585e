/*
 * Extends StreamController with methods that add and remove player listeners and player error
 * listeners.
 */
package dk.tv2.player.core.stream.dai

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.StreamController

interface DaiVideoController : StreamController {
    fun removeListener(playerListener: Player.Listener)
    fun addListener(playerListener: Player.Listener)
    fun removeErrorListener(listener: Player.ErrorListener)
    fun addErrorListener(listener: Player.ErrorListener)
}
