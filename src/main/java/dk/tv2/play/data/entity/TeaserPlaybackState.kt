/*
 * Lists teaser playback states as plain constants with no attached data.
 */
package dk.tv2.play.data.entity

enum class TeaserPlaybackState {
    CONTINUE_TO_NEXT_EPISODE,
    PLAY,
    PLAY_FIRST,
    PLAY_LATEST,
    PLAY_SPECIFIC_EPISODE,
    RESUME,
    WATCH_AGAIN
}
