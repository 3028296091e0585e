/*
 * Draws a simple content-provider logo at one list position using only the item's teaser image.
 * Clicks are reported through onTeaserClicked with that position.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.explore.holders.SimpleContentProviderLogoItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class ExploreChannelItemContent(
    private val items: List<EntityListItem>,
    private val onTeaserClicked: (EntityListItem, Int) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let {
            // Only the PageListItem type is needed here, since just teaserImage is read. Any other
            // item throws ClassCastException.
            it as EntityListItem.PageListItem
            SimpleContentProviderLogoItem(
                imageUrl = it.teaserImage,
                onContentProviderClicked = {
                    onTeaserClicked(
                        it,
                        index
                    )
                }
            )
        }
    }
}
