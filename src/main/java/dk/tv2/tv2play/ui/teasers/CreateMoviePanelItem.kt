/*
 * Builds the renderer for a lazy list of movie items. For each index it draws a movie teaser from
 * the item's image and channel logo.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem

/**
 * Throws on an out-of-range index or a non-movie item. Clicks forward the Int that the teaser row
 * reports, not the list index.
 */
internal fun CreateMoviePanelItem(
    items: List<EntityListItem>,
    onTeaserClicked: (EntityListItem.MovieListItem, Int) -> Unit
): (@Composable LazyItemScope.(Int) -> Unit) =
    {
        val item = items[it] as EntityListItem.MovieListItem

        MovieTeaserRowItem(
            teaserImageUrl = item.teaserImageUrl,
            contentProviderLogoUrl = item.channelLogoUrl,
            onMovieTeaserClicked = { onTeaserClicked(item, it) }
        )
    }
