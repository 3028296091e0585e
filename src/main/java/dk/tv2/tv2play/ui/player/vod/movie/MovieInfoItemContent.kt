/*
 * Shows the action buttons for one movie in the VOD info grid. invoke is a composable that lays
 * out a full-width column, padded 12dp at the start and 24dp at the top. It passes the movie's
 * favorite flag, its offline state and the three click callbacks to VodActionButtons.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.ui.player.vod.VodActionButtons
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

/**
 * movieInfo and the callbacks are fixed when the object is built, and invoke reads isFavorite and
 * offlineState from that same instance each time it runs.
 */
internal class MovieInfoItemContent(
    private val movieInfo: VodInfoItem.MovieInfoItem,
    private val onShareClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onDownloadClicked: (VodInfoItem.MovieInfoItem) -> Unit,
) {

    @Composable
    operator fun invoke(itemScope: LazyGridItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The download callback is wrapped so that a download click reports this movieInfo to
            // the owner. Share and favorite are passed through unchanged.
            VodActionButtons(
                isFavorite = movieInfo.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onDownloadClicked = { onDownloadClicked(movieInfo) },
                offlineState = movieInfo.offlineState,
            )
        }
    }

}
