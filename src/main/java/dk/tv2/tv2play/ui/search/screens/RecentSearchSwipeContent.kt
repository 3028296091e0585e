package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import dk.tv2.tv2play.ui.search.holders.RecentSearchItem

internal class RecentSearchSwipeContent(
    private val recentSearchItem: String,
    private val onRecentSearchClicked: (String) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal 16, meaning the parameters did not change, and the
        // composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-1368724034)
            // The click wrapper is remembered until the callback changes
            val callbackChanged = composer.changed(onRecentSearchClicked)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on the first composition.
            if (callbackChanged || onClick == Composer.Empty) {
                onClick = RecentSearchClick(onRecentSearchClicked)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickCallback = onClick as (String) -> Unit
            composer.endReplaceableGroup()
            // Passes the remembered wrapper, so the item keeps the same callback instance while
            // onRecentSearchClicked stays the same.
            RecentSearchItem(recentSearchItem, onClickCallback, composer, 0)
        }
    }
}
