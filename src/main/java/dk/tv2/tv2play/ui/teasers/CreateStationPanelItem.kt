/*
 * Builds the renderer for a lazy list of station items. It draws each one as a programme guide
 * teaser that shows the current programme with its progress and the next programme, all read
 * straight from the item.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.tv2play.ui.teasers.epg.EpgTeaserItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

/**
 * Throws on an out-of-range index or a non-station item. remember keeps one click lambda across
 * recompositions until the callback, the item or the index changes. Unlike the movie and series
 * renderers, it passes the list index itself.
 */
internal fun CreateStationPanelItem(
    items: List<EntityListItem>,
    onTeaserClicked: (EntityListItem.StationListItem, Int) -> Unit
): (@Composable LazyItemScope.(Int) -> Unit) =
    { index ->
        val item = items[index] as EntityListItem.StationListItem

        EpgTeaserItem(
            contentProviderLogoUrl = item.channelLogoUrl,
            currentProgramTime = item.currentProgramTime,
            currentProgramTitle = item.currentProgramTitle,
            progress = item.currentProgramProgress,
            nextProgramTime = item.nextProgramTime,
            nextProgramTitle = item.nextProgramTitle,
            onTeaserClickListener = remember(onTeaserClicked, item, index) { { onTeaserClicked(item, index) } },
        )
    }
