package dk.tv2.tv2play.ui.teasers.hero

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

/**
 * Renders HeroPanelPager with exactly one sample episode, zero autoplay delay and no focused item.
 * Focus and click callbacks are no-ops, so interaction changes nothing outside the pager.
 */
internal val HeroPanelPagerLambda1: @Composable () -> Unit = {
    HeroPanelPager(
        items = listOf(
            EntityListItem.EpisodeListItem(
                "",
                EpisodeTeaserType.DEFAULT,
                "",
                "",
                "",
                "",
                TeaserLabelItem.DefaultLabel("Label"),
                "Title",
                "Subtitle",
                0L,
                0L,
                0f,
                EpisodeTeaserOverlayTime.EMPTY,
                "",
                false
            )
        ),
        autoplayDelay = 0L,
        hasFocusedItem = false,
        onItemFocused = {},
        onItemClick = {}
    )
}
