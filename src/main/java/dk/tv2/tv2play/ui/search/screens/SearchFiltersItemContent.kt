/*
 * Draws one filter per lazy-list index by casting that item to SearchFilter, then adds an 8 dp
 * horizontal gap after it.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.search.model.SearchFilter

class SearchFiltersItemContent(
    private val items: List<Any?>,
    private val currentFilter: SearchFilter,
    private val onSearchFilterClicked: (SearchFilter) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws ClassCastException if the item at index is not a SearchFilter, and a null item
        // fails too.
        val filter = items[index] as SearchFilter
        SearchFilter(currentFilter, filter, onSearchFilterClicked)
        Spacer(modifier = Modifier.width(8.dp))
    }
}
