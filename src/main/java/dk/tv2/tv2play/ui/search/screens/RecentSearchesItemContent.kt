package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class RecentSearchesItemContent(
    private val items: List<Any?>,
    private val onDeleteRecentSearchSwiped: (String) -> Unit,
    private val onRecentSearchClicked: (String) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Skipping is only possible when neither the scope nor the index changed
        var dirty = changed
        // The value 4 marks the scope as changed and 2 as unchanged. These bits are only worked
        // out when the caller left them unset.
        if ((changed and 0xe) == 0) { dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x70) == 0) { dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // 146 is the masked value in which scope and index both reported unchanged. Any other
        // value, or a composer that refuses skipping, recomposes.
        if ((dirty and 0x2db) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                )
            }
            // Throws if the index is out of range or the item is not a String.
            val recentSearch = items[index] as String
            // The swipe state remembered inside belongs to this group, so the group key must stay
            // unique within this lambda.
            composer.startReplaceableGroup(-1397148678)
            // All three state parameters use their defaults (mask 7)
            val dismissState = rememberSwipeToDismissBoxState(null, null, null, composer, 0, 7)
            // This runs during composition, so every pass that reads EndToStart calls the delete
            // callback.
            if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) {
                onDeleteRecentSearchSwiped(recentSearch)
            }
            // Default mask 20: modifier and enableDismissFromEndToStart keep their defaults
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = `ComposableSingletons$SearchActionScreenKt`.`lambda-1`,
                modifier = null,
                enableDismissFromStartToEnd = false,
                enableDismissFromEndToStart = false,
                content = composableLambda(
                    composer,
                    -2029677114,
                    true,
                    RecentSearchSwipeContent(recentSearch, onRecentSearchClicked),
                ),
                composer,
                SwipeToDismissBoxState.`$stable` or 0x30c30,
                20,
            )
            // Must pair with the startReplaceableGroup above, or later groups end up misaligned.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output and its swipe state are kept.
            composer.skipToGroupEnd()
        }
    }
}
