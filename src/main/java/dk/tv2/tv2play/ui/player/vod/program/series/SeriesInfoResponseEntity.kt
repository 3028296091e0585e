/*
 * Groups one entity with its related entities, seasons and episodes in a single value.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season

data class SeriesInfoResponseEntity(
    val entity: Entity,
    val relatedEntities: List<Entity>,
    val seasons: List<Season>,
    val episodes: List<Entity.Vod.Episode>
)
