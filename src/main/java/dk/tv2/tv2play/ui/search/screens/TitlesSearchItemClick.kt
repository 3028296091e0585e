/*
 * Click handler with no arguments that casts its item to SeriesListItem and forwards its entity,
 * index and string; any other item type throws ClassCastException.
 */
package dk.tv2.tv2play.ui.search.screens

import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class TitlesSearchItemClick(
    private val onItemClick: (Entity, Int, String) -> Unit,
    private val listItem: EntityListItem,
    private val index: Int,
    private val entityString: String
): () -> Unit {
    override fun invoke() {
        onItemClick.invoke((listItem as EntityListItem.SeriesListItem).entity, index, entityString)
    }
}
