package dk.tv2.tv2play.ui.teasers.hero

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

/**
 * Renders HeroPanelPager with exactly one sample episode, zero total duration and home not visible.
 * Drag and click callbacks are no-ops, so interaction changes nothing outside the pager.
 */
internal val HeroPanelPagerLambda1: @Composable () -> Unit = {
    HeroPanelPager(
        heroViewDataList = listOf(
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
        totalDuration = 0L,
        isHomeVisible = false,
        onTeaserDragged = {},
        onTeaserClicked = {}
    )
}
