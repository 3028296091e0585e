/*
 * Holds one composable lambda that renders UpcomingEpisodeTeaserItem with a fixed UPCOMING item.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

object ComposableSingletonsUpcomingEpisodeTeaserItem {
    /**
     * Unlike the other items, no lambda argument is passed here, and the second text reads
     * "Today".
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        UpcomingEpisodeTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.UPCOMING, "", "", "", "",
                TeaserLabelItem.DefaultLabel("Label"), "Title", "Today", 0L, 0L, 0f,
                EpisodeTeaserOverlayTime.EMPTY, "", false
            )
        )
    }
}
