/*
 * Span provider that returns a span of exactly spanCount columns and ignores the passed scope.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanCountProvider3(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * A spanCount equal to the grid's column count makes the item fill a whole row.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(spanCount)
}
