/*
 * Holds two composable lambdas: one draws a 40 dp black play button, the other renders
 * EventEpisodeTeaserItem with a fixed EVENT item.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack

object ComposableSingletonsEventEpisodeTeaserItem {
    /**
     * The Live and PreLive objects use the same 40 dp size.
     */
    internal val `lambda-1`: @Composable () -> Unit = { PlayButtonBlack(40.dp) }
    /**
     * Matches the default item except for its EVENT type.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        EventEpisodeTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.EVENT, "", "", "", "",
                TeaserLabelItem.DefaultLabel("Label"), "Title", "Subtitle", 0L, 0L, 0f,
                EpisodeTeaserOverlayTime.EMPTY, "", false
            ),
            {}
        )
    }
}
