/*
 * Matches the GraphQL playback state to the TeaserPlaybackState of the same name, or returns null
 * when none matches.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.TeaserPlaybackState
import dk.tv2.tv2play.type.PlaybackState

fun PlaybackState.toViewData(): TeaserPlaybackState? {
    return TeaserPlaybackState.values().firstOrNull { it.name == this.name }
}
