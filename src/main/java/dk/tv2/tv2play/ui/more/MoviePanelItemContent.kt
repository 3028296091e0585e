/*
 * Draws one movie cell of a lazy grid from the element of items at the given index, as a column
 * teaser whose click is wrapped in MovieTeaserClick, then hands that index with panel.entities and
 * onLoadNextPage to loadNextPageIfNeeded.
 */
package dk.tv2.tv2play.ui.more

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserColItem

private class MoviePanelItemContent(
    private val items: List<Any?>,
    private val panel: PanelListItem.MoviePanel,
    private val onLoadNextPage: (nextPageNumber: Int) -> Unit,
    private val onTeaserClicked: (movie: EntityListItem.MovieListItem, index: Int) -> Unit
) {
  @Composable
  private operator fun invoke(scope: LazyGridItemScope, index: Int) {
    // The cast throws ClassCastException if items holds another type at this index.
    val entity = items[index] as EntityListItem.MovieListItem
    MovieTeaserColItem(
        teaserImageUrl = entity.teaserImageUrl,
        contentProviderLogoUrl = entity.channelLogoUrl,
        onItemClick = MovieTeaserClick(
            onTeaserClicked = onTeaserClicked,
            movie = entity,
            index = index
        )
    )
    loadNextPageIfNeeded(
        index,
        panel.entities,
        onLoadNextPage
    )
  }
}
