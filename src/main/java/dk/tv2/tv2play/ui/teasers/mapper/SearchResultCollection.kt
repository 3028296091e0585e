/*
 * Pairs one teaser entity type with its list of result items.
 */
package dk.tv2.tv2play.ui.teasers.mapper

import dk.tv2.play.data.entity.TeaserEntityType

data class SearchResultCollection(val type: TeaserEntityType, val items: List<EntityListItem>)
