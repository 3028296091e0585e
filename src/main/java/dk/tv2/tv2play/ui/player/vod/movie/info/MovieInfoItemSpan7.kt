/*
 * Gives a fixed grid span: every item it is set on takes spanCount columns, whatever the scope
 * holds.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class MovieInfoItemSpan7(private val spanCount: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(spanCount)
}
