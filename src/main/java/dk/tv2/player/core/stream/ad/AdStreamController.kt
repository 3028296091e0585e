package dk.tv2.player.core.stream.ad

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.stream.StreamController

/**
 * Adds player and ad listener registration to a stream controller. The overlay listener is
 * optional and does nothing by default.
 */
interface AdStreamController : StreamController {

    fun addListener(listener: Player.Listener)

    fun removeListener(listener: Player.Listener)

    fun addAdListener(listener: AdListener)

    fun removeAdListener(listener: AdListener)

    fun setAdsOverlayListener(listener: ImaAdOverlayListener) = Unit

}
