/*
 * Shows the series play button in a full-width column with 12dp padding at the sides and 24dp on
 * top. The button text comes from the series item, and the tablet flag is passed on to
 * VodPlayButton unchanged. A tap calls the onPlayClicked callback given at construction.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodPlayButton

/**
 * One lazy grid cell, passed wherever grid item content is expected. It receives the grid scope as
 * scope but doesn't use it.
 */
class SeriesInfoPlayButtonItem(
    private val isTablet: Boolean,
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem,
    private val onPlayClicked: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only playbackButtonText is read from the series item, so its other fields don't
            // affect this cell.
            VodPlayButton(
                isTablet = isTablet,
                buttonText = seriesInfoItem.playbackButtonText,
                onPlayClicked = onPlayClicked
            )
        }
    }
}
