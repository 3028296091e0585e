/*
 * Finds the TeaserPlaybackState with the same name, or null if none.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.TeaserPlaybackState
import dk.tv2.play.type.PlaybackState

fun PlaybackState.toViewData() = TeaserPlaybackState.entries.firstOrNull { it.name == this.name }
