/*
 * Draws one related movie as a grid cell, with padding worked out from the cell's index and the
 * column count.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.apollo.entity.entity.Entity

internal class RelatedMoviesItem(
    private val spanCount: Int,
    private val relatedMovies: List<Entity.Vod.Movie>,
    private val onRelatedMovieClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Passes the full list and the index rather than a single movie, along with the
        // index-based click callback.
        RelatedMovie(
            gridContentPadding(index, spanCount),
            relatedMovies,
            index,
            onRelatedMovieClick
        )
    }
}
