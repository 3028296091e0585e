package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.search.model.SearchFilter

class SearchFiltersItemContent(
    private val items: List<Any?>,
    private val currentFilter: SearchFilter,
    private val onSearchFilterClicked: (SearchFilter) -> Unit,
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
        if ((changed and 0xe) == 0) { dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x70) == 0) { dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // 146 means scope and index both reported unchanged; only then may composition be skipped.
        if ((dirty and 0x2db) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                )
            }
            // Throws if the index is out of range or the item is not a SearchFilter.
            val filter = items[index] as SearchFilter
            composer.startReplaceableGroup(1003569536)
            // Passes the active filter, this item's filter and the shared click handler.
            dk.tv2.tv2play.ui.search.model.SearchFilter(currentFilter, filter, onSearchFilterClicked, composer, 0x0)
            // An 8 dp gap follows every filter, including the last one.
            Spacer(modifier = Modifier.width(8.dp), composer, 0x6)
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previously emitted filter and spacer are kept.
            composer.skipToGroupEnd()
        }
    }
}
