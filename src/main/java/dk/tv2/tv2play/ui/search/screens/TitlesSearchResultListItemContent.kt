/*
 * Renders one row of a titles search list and shows only series items. The item at the index
 * supplies title, subtitle, image, channel logo and label to a series view, along with a
 * remembered click handler that forwards the series entity.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class TitlesSearchResultListItemContent(
    private val items: List<EntityListItem>,
    private val onItemClick: (Entity, Int, String) -> Unit,
    private val entityString: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val listItem = items[index]
        // Non-series items return before anything is composed, so their row stays empty; this
        // check also ensures the cast inside TitlesSearchItemClick succeeds.
        if(listItem !is EntityListItem.SeriesListItem) return

        val teaserTitle = listItem.teaserTitle
        val teaserSubtitle = listItem.teaserSubtitle
        val teaserImageUrl = listItem.teaserImageUrl
        val teaserChannelLogoUrl = listItem.teaserChannelLogoUrl
        val teaserLabel = listItem.teaserLabel
        // The handler is rebuilt only when the callback, item, index or string changes.
        val onSearchItemClick = remember(onItemClick, listItem, index, entityString) {
            TitlesSearchItemClick(onItemClick, listItem, index, entityString)
        }
        SearchSeriesItem(
            teaserTitle = teaserTitle,
            teaserSubtitle = teaserSubtitle,
            teaserImageUrl = teaserImageUrl,
            contentProviderImageUrl = teaserChannelLogoUrl,
            teaserLabelItem = teaserLabel,
            onItemClick = onSearchItemClick
        )
    }
}
