/*
 * Renders SearchActionRecentList over the neutral midnight background with two fixed strings and
 * every callback left empty, showing the recent-search list on its own.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.tv2play.theme.PlayTheme

internal val SearchActionScreenLambda2: @Composable () -> Unit = {
    Box(
        modifier = Modifier.background(
            color = PlayTheme.colors.neutralMidnight
        )
    ) {
        // Each handler is empty, so clicks, swipes and clear-all reach no state, and the passed
        // list keeps its two entries.
        SearchActionRecentList(
            recentSearchList = listOf("one", "two"),
            onRemoveAllRecentQueriesClicked = { },
            onDeleteRecentSearchSwiped = { },
            onRecentSearchClicked = { },
        )
    }
}
