/*
 * Renders one cell of a lazy search-results grid. It takes the item at the given index and picks a
 * composable by its EntityListItem subtype: episodes, movies and focus pages each get their own
 * view, and any other subtype draws nothing. Click handlers are wrapped in remembered objects, so
 * recomposition reuses the same instance while their inputs stay equal.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.search.holders.FocusPageSearchItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserColItem

class SearchResultsListItemContent(
    private val items: List<EntityListItem>,
    private val onReminderClicked: (Entity) -> Unit,
    private val onResultItemClick: (Entity, Int, String) -> Unit,
    private val filterTitle: String
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the lazy grid and must fall within items, or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        when (item) {
            is EntityListItem.EpisodeListItem -> {
                val teaserTitle = item.teaserTitle
                val teaserSubtitle = item.teaserSubtitle
                val teaserImageUrl = item.teaserImageUrl
                val teaserContentProviderLogoUrl = item.teaserContentProviderLogoUrl
                val teaserLabel = item.teaserLabel
                // Keyed on the callback and the item, so a new handler object is built only when
                // one of them changes; otherwise the same instance is passed down and the child's
                // parameters stay stable across recompositions.
                val onReminderClick = remember(onReminderClicked, item) {
                    SearchResultReminderClick(onReminderClicked, item)
                }
                // This handler also captures index and filterTitle, so both are keys as well;
                // leaving one out would keep a handler that reports an old position or filter.
                val onSearchItemClick =
                    remember(onResultItemClick, item, index, filterTitle) {
                        SearchResultItemClick(onResultItemClick, item, index, filterTitle)
                    }
                SearchEpisodeItem(
                    teaserTitle = teaserTitle,
                    teaserSubtitle = teaserSubtitle,
                    teaserImageUrl = teaserImageUrl,
                    contentProviderImageUrl = teaserContentProviderLogoUrl,
                    teaserLabelItem = teaserLabel,
                    listItem = item,
                    onReminderClick = onReminderClick,
                    onItemClick = onSearchItemClick
                )
            }
            is EntityListItem.MovieListItem -> {
                val teaserImageUrl = item.teaserImageUrl
                val channelLogoUrl = item.channelLogoUrl
                val onItemClick = remember(onResultItemClick, item, index, filterTitle) {
                    SearchResultMovieClick(onResultItemClick, item, index, filterTitle)
                }
                // Movie cells get no title text; only the teaser image, the channel logo and the
                // click handler reach the view.
                MovieTeaserColItem(
                    teaserImageUrl = teaserImageUrl,
                    contentProviderLogoUrl = channelLogoUrl,
                    onItemClick = onItemClick
                )
            }
            is EntityListItem.FocusPageListItem -> {
                val teaserImageUrl = item.teaserImageUrl
                val itemClick = remember(onResultItemClick, item, index, filterTitle) {
                    SearchResultFocusClick(onResultItemClick, item, index, filterTitle)
                }
                FocusPageSearchItem(
                    teaserImageUrl = teaserImageUrl,
                    onItemClick = itemClick
                )

            }
            else -> {}
        }
    }
}
