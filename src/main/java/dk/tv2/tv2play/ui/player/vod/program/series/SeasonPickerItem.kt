/*
 * Draws the season selector row above the episodes. It picks a start-aligned picker for several
 * seasons and a centred picker for one. It leaves a fixed 48dp gap when there are no seasons.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal class SeasonPickerItem(
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem,
    private val onSeasonPickerClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) = with(scope) {
        // With no seasons, no picker is drawn. The 48dp spacer still keeps vertical room before
        // the content that follows.
        if (seriesInfoItem.seasons.isNotEmpty()) {
            // More than one season uses LeftSeasonPicker with an extra 12dp start inset. Exactly
            // one season uses the centred SeasonPicker. Both get the same click callback.
            if (seriesInfoItem.seasons.size > 1) {
                Box(modifier = Modifier.padding(start = 12.dp, top = 24.dp, bottom = 16.dp), contentAlignment = Alignment.CenterStart) {
                    LeftSeasonPicker(seriesInfoItem, onSeasonPickerClicked)
                }
            } else {
                Box(modifier = Modifier.padding(top = 24.dp, bottom = 16.dp), contentAlignment = Alignment.Center) {
                    SeasonPicker(seriesInfoItem, onSeasonPickerClicked)
                }
            }
        } else {
            Spacer(Modifier.height(48.dp))
        }
    }
}
