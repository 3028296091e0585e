/*
 * Draws one advanced content-provider tile from the item's background poster, teaser image, title
 * and title-hiding flag. Clicks are reported through onTeaserClicked with the item's position.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.explore.holders.AdvancedContentProviderLogoItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class ExploreChannelAdvancedItemContent(
    private val items: List<EntityListItem>,
    private val onTeaserClicked: (EntityListItem, Int) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let {
            // The cast needs the AdvancedPageListItem subtype, not just any PageListItem, because
            // the backgroundPoster and isTitleHidden reads below depend on it. Any other item
            // throws ClassCastException.
            it as EntityListItem.PageListItem.AdvancedPageListItem
            AdvancedContentProviderLogoItem(
                backgroundPosterUrl = it.backgroundPoster,
                teaserImageUrl = it.teaserImage,
                hideTitle = it.isTitleHidden,
                title = it.title,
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
