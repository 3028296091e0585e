/*
 * Groups image teaser items of one entity type under a single alphabetic character, with a flag
 * for whether a "see more" option is available.
 */
package dk.tv2.tv2play.apollo.entity.entity

import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserListItem

data class AlphabeticEntityCollection(
    val alphabeticCharacter: Char,
    val type: TeaserEntityType,
    val entities: List<ImageTeaserListItem>,
    val seeMoreAvailable: Boolean
)
