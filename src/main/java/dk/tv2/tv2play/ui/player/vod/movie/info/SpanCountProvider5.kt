/*
 * Span provider that gives each item it sizes a fixed width of spanCount columns.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class SpanCountProvider5(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * The scope is not read, so the span stays the same at every grid width.
     */
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(spanCount)
}
