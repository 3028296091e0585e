/*
 * Chooses the teaser composable for an episode from its type and hands each one the same data. All
 * branches except UPCOMING also pass on the click callback.
 */
package dk.tv2.tv2play.ui.teasers.episode

import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

@Composable
fun EpisodeTeaserItemWrapper(
    episodeViewData: EntityListItem.EpisodeListItem,
    onEpisodeTeaserClicked: () -> Unit
) {
    when (episodeViewData.type) {
        EpisodeTeaserType.DEFAULT -> DefaultEpisodeTeaserItem(
            episodeViewData = episodeViewData,
            onEpisodeTeaserClicked = onEpisodeTeaserClicked
        )
        // Upcoming teasers get no click callback, so taps on them are not reported through this
        // wrapper.
        EpisodeTeaserType.UPCOMING -> UpcomingEpisodeTeaserItem(episodeViewData = episodeViewData)
        EpisodeTeaserType.PRE_LIVE -> PreLiveEpisodeTeaserItem(
            episodeViewData = episodeViewData,
            onEpisodeTeaserClicked = onEpisodeTeaserClicked
        )
        EpisodeTeaserType.LIVE -> LiveEpisodeTeaserItem(
            episodeViewData = episodeViewData,
            onEpisodeTeaserClicked = onEpisodeTeaserClicked
        )
        EpisodeTeaserType.EVENT -> EventEpisodeTeaserItem(
            episodeViewData = episodeViewData,
            onEpisodeTeaserClicked = onEpisodeTeaserClicked
        )
    }
}
