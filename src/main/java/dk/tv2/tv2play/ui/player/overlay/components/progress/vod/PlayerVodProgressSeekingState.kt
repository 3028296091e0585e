/*
 * Two-value flag recording whether the VOD slider is being seeked.
 */
package dk.tv2.tv2play.ui.player.overlay.components.progress.vod

enum class PlayerVodProgressSeekingState {
    IDLE,
    SEEKING,
}
