/*
 * Wraps a span lambda of scope, index and item as a (scope, index) function, fetching the item
 * from items; an out-of-range index throws.
 */
package dk.tv2.tv2play.ui.more

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class MoviePanelItemSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
  override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(
      scope,
      index,
      items[index]
  )
}
