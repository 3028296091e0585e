/*
 * Renders one row of a top-results list. The collection at the index supplies a section type and
 * its items, which go to a section view together with both click callbacks.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.search.holders.SearchSectionItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

class SearchTopResultsListItemContent(
    private val items: List<SearchResultCollection>,
    private val onTeaserClicked: (Entity, Int, Int, String) -> Unit,
    private val onReminderClicked: (Entity) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val structure = items[index]
        val type = structure.type
        val sectionItems = structure.items
        // The row index is bound into the teaser handler, so a click can report both the row and
        // the item position; keying on index rebuilds the handler when the row position changes.
        val onTeaserClick = remember(onTeaserClicked, index) {
            SearchTopResultsTeaserClick(onTeaserClicked, index)
        }
        SearchSectionItem(
            entityType = type,
            entityList = sectionItems,
            onTeaserClicked = onTeaserClick,
            onReminderClicked = onReminderClicked
        )
    }
}
