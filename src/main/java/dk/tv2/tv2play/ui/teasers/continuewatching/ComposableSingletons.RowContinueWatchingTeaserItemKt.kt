/*
 * Holds two composable lambdas for the row continue-watching teaser. One draws a black play button
 * 32 dp in size, and the other renders RowContinueWatchingTeaserItem with a fixed sample episode
 * that has zero times and progress and its last flag set to false.
 */
package dk.tv2.tv2play.ui.teasers.continuewatching

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack

object `ComposableSingletons$RowContinueWatchingTeaserItemKt` {

    /**
     * The button is 32 dp here, compared with 40 dp in the grid variant.
     */
    internal var lambda_1: @Composable () -> Unit = {
        PlayButtonBlack(32.dp)
    }

    // Sample row teaser with placeholder content and no-op callbacks
    internal var lambda_2: @Composable () -> Unit = {
        RowContinueWatchingTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.DEFAULT, "", "", "", "", TeaserLabelItem.DefaultLabel("Label"),
                "Title", "Subtitle", 0L, 0L, 0f, EpisodeTeaserOverlayTime.EMPTY, "", false
            ),
            {},
            {}
        )
    }
}
