/*
 * Draws the text part of a movie's info cell in a lazy grid. A progress line sits on top, then the
 * poster next to a column holding the expiration label and an expandable description. The line
 * limit is a MutableState passed in by the caller, so it outlives this item. Reading its value
 * here recomposes the cell whenever the toggle writes to it.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodDetailsProgress
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

class MovieInfoTextItem(
    private val movieInfo: VodInfoItem.MovieInfoItem,
    private val maxLineCount: MutableState<Int>,
    private val defaultLineCount: Int,
) {

    @Composable
    fun LazyGridItemScope.Content() {
        Column(
            modifier = Modifier.padding(start = 12.dp, top = 24.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VodDetailsProgress(movieInfo.progressState, movieInfo.remainingTimeText)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                PosterImage(movieInfo.posterImageUrl)
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ExpirationLabel(movieInfo.expirationLabelText)
                    // Toggle example: with defaultLineCount 3, a tap at 3 sets Int.MAX_VALUE so
                    // every line shows, and the next tap sets 3 again. Any other value goes to 3.
                    // The lambda is remembered on the state and the default.
                    ExpandableDescription(
                        movieInfo.description,
                        maxLineCount.value,
                        remember(maxLineCount, defaultLineCount) {
                            {
                                // Switches between the collapsed and the fully expanded description
                                maxLineCount.value =
                                    if (maxLineCount.value == defaultLineCount) Int.MAX_VALUE else defaultLineCount
                            }
                        }
                    )
                }
            }
        }
    }
}
