/*
 * Builds a series' season list from its seasons nodes.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Season
import dk.tv2.player.mobile.fragments.fragment.SeriesFragment

internal fun SeriesFragment.Seasons.mapToSeasonsViewData(): List<Season> =
    this.nodes?.mapNotNull {
        // This lambda never returns null, so a null node is not dropped: it gives a Season with an
        // empty id and title and a season number of 0.
        Season(
            id = it?.seasonWithoutEpisodesFragment?.id ?: "",
            title = it?.seasonWithoutEpisodesFragment?.title ?: "",
            seasonNumber = it?.seasonWithoutEpisodesFragment?.seasonNumber ?: 0,
        )
    } ?: emptyList()
