/*
 * Holds one composable lambda that renders DefaultEpisodeTeaserItem with a fixed EpisodeListItem
 * of type DEFAULT and an empty lambda as second argument.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

object ComposableSingletonsDefaultEpisodeTeaserItem {
    /**
     * Kept as an object val, so one lambda instance is reused. The item carries fixed text, zero
     * numbers and EMPTY overlay time.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        DefaultEpisodeTeaserItem(
            EntityListItem.EpisodeListItem(
                "", EpisodeTeaserType.DEFAULT, "", "", "", "",
                TeaserLabelItem.DefaultLabel("Label"), "Title", "Subtitle", 0L, 0L, 0f,
                EpisodeTeaserOverlayTime.EMPTY, "", false
            ),
            {}
        )
    }
}
