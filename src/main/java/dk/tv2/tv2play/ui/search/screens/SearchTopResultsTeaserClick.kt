/*
 * Adds a fixed row index to teaser clicks: if built with row 5, a call (entity, 2, title) forwards
 * (entity, 5, 2, title).
 */
package dk.tv2.tv2play.ui.search.screens

import dk.tv2.play.data.entity.Entity

class SearchTopResultsTeaserClick(
    private val onTeaserClicked: (Entity, Int, Int, String) -> Unit,
    private val structureIndex: Int
) : (Entity, Int, String) -> Unit {
    override fun invoke(entity: Entity, itemIndex: Int, entityTypeTitle: String) {
        onTeaserClicked(entity, structureIndex, itemIndex, entityTypeTitle)
    }
}
