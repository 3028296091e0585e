/*
 * Builds the content lambda for a lazy-grid cell that describes a movie: viewing progress on top,
 * then a row with the poster and a column holding the expiration label and the description. The
 * description's line limit is read from and written to a MutableIntState supplied by the caller,
 * so the expanded or collapsed choice is kept outside this cell.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodDetailsProgress
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal fun MovieDetailsGridItem(
    movieInfo: VodInfoItem.MovieInfoItem,
    defaultLineCount: Int,
    maxLineCountState: MutableIntState
): @Composable LazyGridItemScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp)
    ) {
        VodDetailsProgress(
            movieInfo.progressState,
            movieInfo.remainingTimeText
        )
        Row {
            PosterImage(
                movieInfo.posterImageUrl
            )
            Column(
                modifier = Modifier.padding(start = 10.dp)
            ) {
                ExpirationLabel(
                    movieInfo.expirationLabelText
                )
                // Toggles between the collapsed line count and unlimited lines.
                val expandResult: () -> Unit = remember(defaultLineCount) {
                    {
                        // Any value other than defaultLineCount collapses the description: with a
                        // default of 3, the value 3 becomes Int.MAX_VALUE, and the next call sets
                        // it back to 3.
                        maxLineCountState.intValue =
                            if (maxLineCountState.intValue == defaultLineCount) {
                                Int.MAX_VALUE
                            } else {
                                defaultLineCount
                            }
                    }
                }
                // Reading intValue here makes each toggle recompose the cell with the new limit.
                ExpandableDescription(
                    movieInfo.description,
                    maxLineCountState.intValue,
                    expandResult
                )
            }
        }
    }
}
