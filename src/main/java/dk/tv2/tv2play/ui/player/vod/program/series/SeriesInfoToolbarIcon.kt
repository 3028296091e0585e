/*
 * Serves as a composable lambda for a toolbar slot. It shows a 16dp back icon when the series item
 * allows going back, and a 16dp close icon otherwise.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.utils.compose.icons.BackIcon
import dk.tv2.tv2play.utils.compose.icons.CloseIcon

class SeriesInfoToolbarIcon(
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (seriesInfoItem.isBackEnabled) {
            BackIcon(16.dp)
        } else {
            CloseIcon(16.dp)
        }
    }
}
