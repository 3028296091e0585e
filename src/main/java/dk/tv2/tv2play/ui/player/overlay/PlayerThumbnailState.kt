/*
 * Tells whether a thumbnail is available to the player overlay.
 */
package dk.tv2.tv2play.ui.player.overlay

enum class PlayerThumbnailState {
    UNAVAILABLE,
    AVAILABLE
}
