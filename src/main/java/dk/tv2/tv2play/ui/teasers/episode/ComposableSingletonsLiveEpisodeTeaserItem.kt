/*
 * Holds two composable lambdas: a 40 dp black play button and a LiveEpisodeTeaserItem rendered
 * with a fixed LIVE item.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack

object ComposableSingletonsLiveEpisodeTeaserItem {
    internal val `lambda-1`: @Composable () -> Unit = { PlayButtonBlack(40.dp) }
    /**
     * Unlike the other items, this one uses LiveLabel, a time-range second text and 0.25f in the
     * float slot, so a nonzero fraction reaches the teaser.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        LiveEpisodeTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.LIVE, "", "", "", "",
                TeaserLabelItem.LiveLabel("Label"), "Title", "10.00 - 11.00", 0L, 0L, 0.25f,
                EpisodeTeaserOverlayTime.EMPTY, "", false
            ),
            {}
        )
    }
}
