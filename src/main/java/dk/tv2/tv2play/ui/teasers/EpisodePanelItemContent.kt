/*
 * Draws the episode teaser at one list position. It hands EpisodeTeaserItemWrapper the item and an
 * EpisodeTeaserClick built from the click callback, the item and its index.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserItemWrapper
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class EpisodePanelItemContent(
    private val items: List<EntityListItem>,
    private val onTeaserClicked: (EntityListItem, Int) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let {
            // This throws ClassCastException unless the item is an episode item. Once the cast
            // succeeds, it is smart-cast for the rest of the block.
            it as EntityListItem.EpisodeListItem
            EpisodeTeaserItemWrapper(
                episodeViewData = it,
                onEpisodeTeaserClicked = EpisodeTeaserClick(
                    onTeaserClicked,
                    it,
                    index
                ),
            )
        }
    }
}
