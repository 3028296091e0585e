/*
 * Holds two composable lambdas: a 40 dp black play button and a PreLiveEpisodeTeaserItem given a
 * fixed PRE_LIVE item.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack

object ComposableSingletonsPreLiveEpisodeTeaserItem {
    internal val `lambda-1`: @Composable () -> Unit = { PlayButtonBlack(40.dp) }
    /**
     * Only item among these objects whose final Boolean is true. Its label reads "Starting soon",
     * its second text is a time range, and its float is 0f.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        PreLiveEpisodeTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.PRE_LIVE, "", "", "", "",
                TeaserLabelItem.DefaultLabel("Starting soon"), "Title", "10.00 - 11.00", 0L, 0L, 0f,
                EpisodeTeaserOverlayTime.EMPTY, "", true
            ),
            {}
        )
    }
}
