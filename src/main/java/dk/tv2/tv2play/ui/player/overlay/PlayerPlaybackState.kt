/*
 * Playback phases the overlay reacts to; ads have their own buffering and playing states.
 */
package dk.tv2.tv2play.ui.player.overlay

enum class PlayerPlaybackState {
    BUFFERING,
    BUFFERING_AD,
    ERROR,
    PLAYING,
    PLAYING_AD,
    PAUSED,
    STOPPED,
    COMPLETED,
}
