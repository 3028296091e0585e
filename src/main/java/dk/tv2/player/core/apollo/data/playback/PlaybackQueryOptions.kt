/*
 * Parameters for a playback query; by default an empty guid, an episode, no formats and no
 * download.
 */
package dk.tv2.player.core.apollo.data.playback

import dk.tv2.player.mobile.type.EntityType

data class PlaybackQueryOptions(
    val guid: String = "",
    val type: EntityType = EntityType.EPISODE,
    val formats: List<String> = listOf(),
    val download: Boolean = false,
)
