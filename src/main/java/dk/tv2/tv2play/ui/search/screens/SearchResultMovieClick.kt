package dk.tv2.tv2play.ui.search.screens

import dk.tv2.play.data.entity.Entity

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

internal class SearchResultMovieClick(
    private val onResultItemClick: (Entity, Int, String) -> Unit,
    private val item: EntityListItem,
    private val index: Int,
    private val filterTitle: String,
) : Function0<Unit> {
    override operator fun invoke() {
        // Throws unless the item is a MovieListItem. Index and filterTitle are forwarded
        // unchanged.
        onResultItemClick((item as EntityListItem.MovieListItem).entity, index, filterTitle)
    }
}
