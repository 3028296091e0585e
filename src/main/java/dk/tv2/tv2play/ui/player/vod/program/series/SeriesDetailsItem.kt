/*
 * Wraps SeriesDetailsInfo as a lazy grid item, passing the series unchanged so grid builders can
 * call it with an item scope.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal class SeriesDetailsItem(
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        SeriesDetailsInfo(seriesInfoItem)
    }
}
