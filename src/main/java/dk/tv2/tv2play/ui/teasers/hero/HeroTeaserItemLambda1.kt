package dk.tv2.tv2play.ui.teasers.hero

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

/**
 * Renders one HeroTeaserItem from a sample episode whose numeric fields are all zero. pageOffset
 * is 0f, and clicks are ignored.
 */
internal val HeroTeaserItemLambda1: @Composable () -> Unit = {
    HeroTeaserItem(
        heroViewData = EntityListItem.EpisodeListItem(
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
        ),
        pageOffset = 0f,
        onTeaserClicked = {}
    )
}
