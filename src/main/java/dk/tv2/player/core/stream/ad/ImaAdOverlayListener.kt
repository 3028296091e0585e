package dk.tv2.player.core.stream.ad

/**
 * Listener for when various ad related views are touched the player can not detect.
 *
 * By delegating back to the player it can promote these events in a consistent way.
 */
interface ImaAdOverlayListener {

    /**
     * The user started interacting with Ad Overlay views.
     */
    fun onAdsViewFocusGained() {}
}
