/*
 * Supplies a full-width lazy-grid cell that holds the movie's play button, with the same side and
 * top padding as the details cell.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodPlayButton

internal fun PlayButtonGridItem(
    isTablet: Boolean,
    movieInfo: VodInfoItem.MovieInfoItem,
    onPlayClick: () -> Unit
): @Composable LazyGridItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 24.dp, end = 12.dp)
    ) {
        // The label comes from the movie info, and the tablet flag and click handler pass straight
        // through, so the caller decides what playback does.
        VodPlayButton(
            isTablet,
            movieInfo.playbackButtonText,
            onPlayClick
        )
    }
}
