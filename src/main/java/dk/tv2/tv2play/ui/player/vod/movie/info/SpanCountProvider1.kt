/*
 * Span provider that makes a grid item cover spanCount columns, whatever scope it is given.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanCountProvider1(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * For example, with spanCount 3 every item that uses this provider spans 3 columns.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(spanCount)
}
