package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dk.tv2.tv2play.ui.search.holders.RecentSearchItem

internal class RecentSearchSwipeContent(
    private val recentSearchItem: String,
    private val onRecentSearchClicked: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The click wrapper is remembered until the callback changes, so the item keeps the same
        // callback instance while onRecentSearchClicked stays the same.
        val onClickCallback = remember(onRecentSearchClicked) {
            RecentSearchClick(onRecentSearchClicked)
        }
        RecentSearchItem(recentSearchItem, onClickCallback)
    }
}
