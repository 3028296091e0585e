/*
 * Draws one episode cell of a lazy grid from the series' episode list at the given index. It keeps
 * a per-cell toggle for how many description lines show. It forwards play and download clicks with
 * the episode. It asks for the next page once the last loaded episode is composed.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.program.episode.EpisodeItem

internal class EpisodeItemContent(
    private val seriesInfoItem: VodInfoItem.SeriesInfoItem,
    private val onLocalPlayClicked: (RelatedEpisodeListItem, index: Int) -> Unit,
    private val onDownloadClicked: (relatedEpisodeListItem: RelatedEpisodeListItem) -> Unit,
    private val onLoadNextPage: (index: Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) = with(scope) {
        // Starts collapsed at 3 lines and is remembered across recompositions of this cell. The
        // description click flips it between 3 and Int.MAX_VALUE.
        val maxLines = remember { mutableIntStateOf(3) }
        val item = seriesInfoItem.episodes[index]

        EpisodeItem(
            episodeListItem = item,
            maxLines = maxLines.intValue,
            onEpisodeClicked = remember(index, onLocalPlayClicked, seriesInfoItem) { { onLocalPlayClicked(seriesInfoItem.episodes[index], index) } },
            onDownloadClicked = onDownloadClicked,
            onDescriptionClicked = remember { { maxLines.intValue = if (maxLines.intValue == 3) Int.MAX_VALUE else 3 } }
        )

        // This runs in the composable body, so it fires again whenever the last cell recomposes.
        // The receiver must tolerate repeats. For example, with 20 episodes, index 19 calls
        // onLoadNextPage(20).
        if (index == seriesInfoItem.episodes.size - 1) {
            onLoadNextPage(seriesInfoItem.episodes.size)
        }
    }
}
