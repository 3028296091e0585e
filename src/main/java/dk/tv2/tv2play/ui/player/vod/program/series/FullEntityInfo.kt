/*
 * Bundles one entity with a list of seasons and a list of episode entities as a value-compared
 * data record.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season

data class FullEntityInfo(
    val entity: Entity,
    val seasons: List<Season>,
    val seasonEpisodes: List<Entity.Vod.Episode>
)
