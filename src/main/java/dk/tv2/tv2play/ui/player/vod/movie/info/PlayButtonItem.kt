/*
 * Renders the play button of a movie info grid as one cell, with its content placed at the cell's
 * top start.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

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
 * Holds the tablet flag, movie info and click callback so that a grid item can draw the button
 * when invoked.
 */
internal class PlayButtonItem(
    private val isTablet: Boolean,
    private val movieInfo: VodInfoItem.MovieInfoItem,
    private val onPlayClick: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The column fills the full width, with 12 dp on both sides, 24 dp above and none below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label comes from playbackButtonText, and clicks go straight to onPlayClick.
            VodPlayButton(
                isTablet,
                movieInfo.playbackButtonText,
                onPlayClick
            )
        }
    }
}
