package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.type.EntityType

/*
 *
 * Maps by enum name; if no type matches, it falls back to TeaserEntityType.EPISODE.
 *
 */
fun EntityType.toViewData() = TeaserEntityType.values().firstOrNull { it.name == this.name } ?: TeaserEntityType.EPISODE
