/*
 * Builds the row renderer for a lazy list of series items. For each index it looks up the item,
 * casts it to a series item and draws it as a series teaser row.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem

/**
 * Throws if the index is out of range or the item is not a SeriesListItem. The Int passed to
 * onTeaserClicked is the one the teaser row reports, not the list index.
 */
internal fun CreateFavoritePanelItem(
    items: List<EntityListItem>,
    onTeaserClicked: (EntityListItem.SeriesListItem, Int) -> Unit
): (@Composable LazyItemScope.(Int) -> Unit) =
    {
        val item = items[it] as EntityListItem.SeriesListItem

        SeriesTeaserRowItem(
            item.teaserTitle,
            item.teaserSubtitle,
            item.teaserImageUrl,
            item.teaserChannelLogoUrl,
            item.teaserLabel,
            false,
            onSeriesTeaserClicked = { onTeaserClicked(item, it) },
        )
    }
