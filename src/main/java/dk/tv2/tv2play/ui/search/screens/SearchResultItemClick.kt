package dk.tv2.tv2play.ui.search.screens

import dk.tv2.play.data.entity.Entity

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class SearchResultItemClick(
    private val onResultItemClick: (Entity, Int, String) -> Unit,
    private val item: EntityListItem,
    private val index: Int,
    private val filterTitle: String,
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws unless the item is an EpisodeListItem. Index and filterTitle are forwarded
        // unchanged.
        onResultItemClick((item as EntityListItem.EpisodeListItem).entity, index, filterTitle)
    }
}
