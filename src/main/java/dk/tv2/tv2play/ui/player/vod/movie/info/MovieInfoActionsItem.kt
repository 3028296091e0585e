/*
 * Draws a movie's action buttons in one lazy grid cell. A padded, full-width column holds
 * VodActionButtons, which gets the movie's favorite flag, its offline state and the click
 * callbacks passed to the constructor.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodActionButtons
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

class MovieInfoActionsItem(
    private val movieInfo: VodInfoItem.MovieInfoItem,
    private val onShareClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onDownloadClicked: (VodInfoItem.MovieInfoItem) -> Unit,
) {

    @Composable
    fun LazyGridItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The download callback needs the movie, so a no-argument lambda wraps it. The lambda
            // is remembered on the callback and the movie, so a new one is made only when either
            // changes.
            VodActionButtons(
                movieInfo.isFavorite,
                onShareClick,
                onFavoriteClick,
                remember(onDownloadClicked, movieInfo) { { onDownloadClicked(movieInfo) } },
                movieInfo.offlineState,
            )
        }
    }
}
