/*
 * Draws one explore category tile from the item at a list position. It passes the item's image,
 * title and legacy-icon flag to ExploreCategoryItem and reports clicks through onTeaserClicked
 * with that position.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.explore.holders.ExploreCategoryItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

class ExploreCategoryItemContent(
    private val items: List<EntityListItem>,
    private val onTeaserClicked: (EntityListItem, Int) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let {
            // Any item that is not a PageListItem makes this cast throw ClassCastException. On
            // success, the property reads below resolve through smart cast.
            it as EntityListItem.PageListItem
            ExploreCategoryItem(
                imageUrl = it.teaserImage,
                title = it.title,
                useLegacyCategoryIcons = it.useLegacyCategoryIcons,
                onItemClicked = {
                    onTeaserClicked(
                        it,
                        index
                    )
                }
            )
        }
    }
}
