package dk.tv2.tv2play.ui.search.screens

import androidx.compose.runtime.Composer
import dk.tv2.tv2play.ui.search.model.SearchFilter

/**
 * Holds every argument of searchActionScreenContent so the same call can be repeated when this
 * scope recomposes. changedFlags and defaultFlags are passed on unchanged.
 */
class SearchActionScreenLambda(
    private val query: String,
    private val recentSearches: List<Any?>,
    private val searchResults: List<Any?>,
    private val filters: List<Any?>,
    private val fourArgAction: (Any?, Any?, Any?, Any?) -> Any?,
    private val firstAction: (Any?) -> Any?,
    private val secondAction: (Any?) -> Any?,
    private val thirdAction: (Any?) -> Any?,
    private val noArgAction: () -> Any?,
    private val lastAction: (Any?) -> Any?,
    private val currentFilter: SearchFilter,
    private val showFilters: Boolean,
    private val isLoading: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int?, Unit> {
    override operator fun invoke(composer: Composer?, force: Int?) {
        // A null force value fails the cast to Int and throws before any content is called.
        searchActionScreenContent(
            query,
            recentSearches,
            searchResults,
            filters,
            fourArgAction,
            firstAction,
            secondAction,
            thirdAction,
            noArgAction,
            lastAction,
            currentFilter,
            showFilters,
            isLoading,
            changedFlags,
            defaultFlags,
            composer,
            force as Int,
        )
    }
}
