/*
 * Matches enum constants by name; any EntityType without a same-named TeaserEntityType becomes
 * EPISODE.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.type.EntityType

fun EntityType.toViewData(): TeaserEntityType =
    TeaserEntityType.entries.find { it.name == name } ?: TeaserEntityType.EPISODE
