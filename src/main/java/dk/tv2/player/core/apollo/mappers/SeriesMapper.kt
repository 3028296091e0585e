/*
 * Builds Series entities from both the full and the shallow series fragments. Both reuse the
 * genre, content provider, parental guidance and category mappers, and absent parts default to
 * empty values or EMPTY objects. The full form also fills synopsis, seasons and episodes, which
 * the shallow form leaves empty. Both set firstPublicationDate to 0.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.ParentalGuidance
import dk.tv2.player.mobile.fragments.fragment.SeriesFragment
import dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment

/**
 * Each episode node maps through toEpisodeViewData. A null node or fragment becomes Episode.EMPTY,
 * so the list length always matches the node count.
 */
internal fun SeriesFragment.toSeriesData(): Entity.Vod.Series =
    Entity.Vod.Series(
        common = entityFragment?.mapToEntity() ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = genres?.mapToGenresViewData() ?: emptyList(),
        firstPublicationDate = 0, // no date specified
        contentProvider = contentProvider?.contentProviderFragment?.toContentProviderData() ?: ContentProvider.EMPTY,
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        seasons = seasons?.mapToSeasonsViewData() ?: emptyList(),
        episodes = (episodes?.nodes?.map { it?.episodeFragment?.toEpisodeViewData() ?: Entity.Vod.Episode.EMPTY }) ?: emptyList(),
        categories = categories?.mapToCategoriesViewData() ?: emptyList()
    )

/**
 * Seasons and episodes are always empty here, so callers that need them must use the
 * SeriesFragment mapper.
 */
internal fun ShallowSeriesFragment.toSeriesData(): Entity.Vod.Series =
    Entity.Vod.Series(
        common = entityFragment?.mapToEntity() ?: EntityCommon.EMPTY,
        synopsis = "",
        genres = genres?.mapToGenresViewData() ?: emptyList(),
        firstPublicationDate = 0, // no date specified
        contentProvider = contentProvider?.contentProviderFragment?.toContentProviderData() ?: ContentProvider.EMPTY,
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        seasons = emptyList(),
        episodes = emptyList(),
        categories = categories?.mapToCategoriesViewData() ?: emptyList()
    )
