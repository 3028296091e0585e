/*
 * Holds the grid's scroll state and the movie info so that the top container can be drawn as one
 * grid item.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.player.vod.VodInfoItem

/**
 * Both values are fixed at construction, so different movie info needs a new instance.
 */
internal class TopContainerItem(
    private val scrollState: LazyGridState,
    private val movieInfo: VodInfoItem.MovieInfoItem
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) = TopContainer(scrollState, movieInfo)
}
