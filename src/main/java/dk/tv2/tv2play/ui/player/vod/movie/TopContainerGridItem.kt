/*
 * Adapts the top container into a lazy-grid item lambda and hands it the grid's own scroll state
 * and the movie info unchanged.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal fun TopContainerGridItem(
    scrollState: LazyGridState,
    movieInfo: VodInfoItem.MovieInfoItem
): @Composable LazyGridItemScope.() -> Unit = {
    TopContainer(
        scrollState,
        movieInfo
    )
}
