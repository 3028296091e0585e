/*
 * Enumerates seven playback states a teaser can have, with no extra data.
 */
package dk.tv2.tv2play.apollo.entity.entity

public enum class TeaserPlaybackState {
    CONTINUE_TO_NEXT_EPISODE,
    PLAY,
    PLAY_FIRST,
    PLAY_LATEST,
    PLAY_SPECIFIC_EPISODE,
    RESUME,
    WATCH_AGAIN
}
