package dk.tv2.player.core.promoter

/**
 * Told when the player asks its screen to close.
 */
interface CloseScreenRequestListener {

    fun onCloseScreenRequested()
}
