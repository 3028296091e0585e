/*
 * Renders the series details cell of a lazy grid as one column, top to bottom: episode info,
 * progress with remaining time, an expandable description, then share and favorite actions. The
 * description's line limit lives in a MutableIntState owned by the caller, so it survives this
 * object being rebuilt, and each change recomposes the description. Share and favorite taps go
 * straight to the callbacks given at construction; the grid scope is not used.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodDetailsProgress
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

class SeriesInfoDetailsItem(
    private val item: VodInfoItem.SeriesInfoItem,
    private val onShareClicked: () -> Unit,
    private val onFavoriteClicked: () -> Unit,
    private val maxTopDescriptionLineCount: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EpisodeDetails(episodeInfo = item.episodeInfo)

            VodDetailsProgress(progress = item.progressState, remainingTimeText = item.remainingTimeText)

            ExpandableDescription(
                description = item.description,
                maxLineCount = maxTopDescriptionLineCount.intValue,
                onExpandClick = {
                    // Toggles between the collapsed (3 lines) and the fully expanded description
                    maxTopDescriptionLineCount.intValue = if (maxTopDescriptionLineCount.intValue == 3) {
                        Int.MAX_VALUE
                    } else {
                        // Any value other than 3, such as a larger starting limit, collapses to 3
                        // on the next tap, for example 3 to Int.MAX_VALUE and back to 3.
                        3
                    }
                }
            )

            VodActionsButtons(
                isFavorite = item.isFavorite,
                onShareClicked = onShareClicked,
                onFavoriteClicked = onFavoriteClicked,
            )
        }
    }
}
