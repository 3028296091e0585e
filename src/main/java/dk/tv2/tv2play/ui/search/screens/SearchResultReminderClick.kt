/*
 * Forwards the episode entity from an EntityListItem to the reminder callback when invoked.
 */
package dk.tv2.tv2play.ui.search.screens

import dk.tv2.play.data.entity.Entity

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class SearchResultReminderClick(
    private val onReminderClicked: (Entity) -> Unit,
    private val item: EntityListItem,
) : Function0<Unit> {
    override operator fun invoke() {
        // The cast throws unless item is an EpisodeListItem.
        onReminderClicked((item as EntityListItem.EpisodeListItem).entity)
    }
}
