/*
 * Wraps TopContainer as a lazy grid item. It hands over the same LazyGridState that the
 * surrounding grid uses, together with the series, unchanged.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal class TopContainerItem(
    private val scrollState: LazyGridState,
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem,
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        TopContainer(scrollState, seriesInfoItem)
    }
}
