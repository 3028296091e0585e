/*
 * Pairs an Entity with the Media used to play it.
 */
package dk.tv2.player.core.apollo.data.playback

import dk.tv2.player.core.apollo.data.Entity

data class EntityPlaybackMeta(
    val entity: Entity,
    val media: Media
)
