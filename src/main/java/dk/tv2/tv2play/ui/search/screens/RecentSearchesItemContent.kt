package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class RecentSearchesItemContent(
    private val items: List<Any?>,
    private val onDeleteRecentSearchSwiped: (String) -> Unit,
    private val onRecentSearchClicked: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if the index is out of range or the item is not a String.
        val recentSearch = items[index] as String
        // All three state parameters use their defaults.
        val dismissState = rememberSwipeToDismissBoxState()
        // This runs as an effect, once each time the item or its settled value changes to
        // EndToStart.
        LaunchedEffect(recentSearch, dismissState.currentValue) {
            if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) {
                onDeleteRecentSearchSwiped(recentSearch)
            }
        }
        // Only the swipe from end to start dismisses; modifier and enableDismissFromEndToStart
        // keep their defaults.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            enableDismissFromStartToEnd = false,
        ) {
            RecentSearchSwipeContent(recentSearch, onRecentSearchClicked)(this)
        }
    }
}
