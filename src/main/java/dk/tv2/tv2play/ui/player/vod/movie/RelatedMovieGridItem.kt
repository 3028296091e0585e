package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import dk.tv2.play.data.entity.Entity

// Grid cell showing the related movie at the given index, padded according to its column.
internal fun RelatedMovieGridItem(
    spanCount: Int,
    relatedMovies: List<Entity.Vod.Movie>,
    onRelatedMovieClick: (Int) -> Unit
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    RelatedMovie(
        gridContentPadding(index, spanCount),
        relatedMovies,
        index,
        onRelatedMovieClick
    )
}
