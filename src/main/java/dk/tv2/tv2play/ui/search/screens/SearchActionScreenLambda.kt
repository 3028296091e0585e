/*
 * Stores every argument of SearchActionContent when it is built, and passes them through unchanged
 * on each invoke. The query, the lists, the callbacks, the current filter and the two flags are
 * not checked or transformed here.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.runtime.Composable
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.ui.search.model.SearchFilter
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection

/**
 * Holds every argument of SearchActionContent so the same call can be repeated when this scope
 * recomposes.
 */
class SearchActionScreenLambda(
    private val query: String,
    private val recentSearches: List<String>,
    private val searchResults: List<SearchResultCollection>,
    private val filters: List<SearchFilter>,
    private val onTeaserClicked: (Entity, Int, Int, String) -> Unit,
    private val onReminderClicked: (Entity) -> Unit,
    private val onRecentSearchClicked: (String) -> Unit,
    private val onDeleteRecentSearchSwiped: (String) -> Unit,
    private val onRemoveAllRecentQueriesClicked: () -> Unit,
    private val onSearchFilterClicked: (SearchFilter) -> Unit,
    private val currentFilter: SearchFilter,
    private val shouldShowNoResults: Boolean,
    private val isLoading: Boolean,
) {
    /**
     * This is composable, so it can only be called during composition.
     */
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so this order must match SearchActionContent's
        // parameters. Swapping two values of the same type, such as two String callbacks or the
        // two Booleans, would still compile but would connect them wrongly.
        SearchActionContent(
            query,
            recentSearches,
            searchResults,
            filters,
            onTeaserClicked,
            onReminderClicked,
            onRecentSearchClicked,
            onDeleteRecentSearchSwiped,
            onRemoveAllRecentQueriesClicked,
            onSearchFilterClicked,
            currentFilter,
            shouldShowNoResults,
            isLoading,
        )
    }
}
