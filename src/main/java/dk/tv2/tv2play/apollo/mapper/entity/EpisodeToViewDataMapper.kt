/*
 * Converts GraphQL episode fragments and query results into Entity.Vod.Episode view objects,
 * putting empty strings, zeros, empty lists or EMPTY constants wherever a field is null. The entry
 * points follow a nullable path down to an EpisodeFragment or ShallowEpisodeFragment and pass it,
 * with its own entityFragment, to the matching toViewData. The full mapping fills every field from
 * the response. The shallow mapping keeps only identifying and progress data and leaves the rest
 * empty. A missing episode gives Entity.Vod.Episode.EMPTY rather than null, and a missing list
 * gives an empty list.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_nextQuery
import dk.tv2.tv2play.Play_android_mobile_pop_up_channel_stopQuery
import dk.tv2.tv2play.Play_android_mobile_season_episodesQuery
import dk.tv2.tv2play.Play_android_mobile_series_episodesQuery
import dk.tv2.tv2play.apollo.entity.entity.ContentProvider
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EntityDetails
import dk.tv2.tv2play.apollo.entity.entity.ParentalGuidance
import dk.tv2.tv2play.apollo.entity.entity.PlaybackEntity
import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.apollo.entity.entity.References
import dk.tv2.tv2play.apollo.entity.entity.ScalableLogo
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.EpisodeFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment

/**
 * Returns Episode.EMPTY when the reflected entity is not an episode or lacks its fragment, so
 * callers never get null.
 */
fun EntityReflectedFragment.mapToEpisode(): Entity.Vod.Episode {
    return onEpisode?.episodeFragment?.let { episodeFragment ->
        episodeFragment.toViewData(
            entityFragment = episodeFragment.entityFragment
        )
    } ?: Entity.Vod.Episode.EMPTY
}

fun ShallowEntityReflectedFragment.mapToEpisode(): Entity.Vod.Episode {
    return onEpisode?.shallowEpisodeFragment?.let { episodeFragment ->
        episodeFragment.toViewData(
            entityFragment = episodeFragment.entityFragment
        )
    } ?: Entity.Vod.Episode.EMPTY
}

fun EpisodeFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Episode {
    // A null free flag counts as false; a null entityFragment, or a null result from its mapping,
    // falls back to EntityCommon.EMPTY.
    val common = entityFragment?.let {
        entityFragment.toViewData(free ?: false) ?: EntityCommon.EMPTY
    } ?: EntityCommon.EMPTY
    val synopsis = synopsis ?: ""
    val genres = genres?.toViewData() ?: listOf()
    val firstPublicationDate = firstPublicationDate?.toLong() ?: 0
    val categories = categories?.let {
        categories.toViewData()
    } ?: listOf()
    val contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY
    val detailsView = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY
    val whatsOnProductCode = whatsOnProductCode ?: ""
    val parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY
    val progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY
    val seriesGuid = seriesGuid ?: ""
    val seriesTitle = seriesTitle ?: ""
    val seasonNumber = seasonNumber ?: 0
    val episodeNumber = episodeNumber ?: 0
    // The nested series is mapped with its own entityFragment, so it gets full common data; an
    // absent series gives Series.EMPTY.
    val series = series?.shallowSeriesFragment?.let {
        it.toViewData(it.entityFragment)
    } ?: Entity.Vod.Series.EMPTY
    val duration = duration ?: 0
    val availableEnd = availableEnd?.toLong() ?: 0

    // watched is passed through from the fragment as it is, with no default applied.
    return Entity.Vod.Episode(
        common = common,
        synopsis = synopsis,
        genres = genres,
        firstPublicationDate = firstPublicationDate,
        categories = categories,
        contentProvider = contentProvider,
        detailsView = detailsView,
        whatsOnProductCode = whatsOnProductCode,
        parentalGuidance = parentalGuidance,
        progress = progress,
        seriesGuid = seriesGuid,
        seriesTitle = seriesTitle,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        series = series,
        watched = watched,
        duration = duration,
        availableEnd = availableEnd
    )
}

/**
 * Builds an episode from the reduced fragment: detailsView, whatsOnProductCode, parentalGuidance,
 * genres and categories are always empty and watched is always false, whatever the response holds.
 */
fun ShallowEpisodeFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Episode {

    val common = entityFragment?.let {
        entityFragment.toViewData(free ?: false) ?: EntityCommon.EMPTY
    } ?: EntityCommon.EMPTY

    val synopsis = synopsis ?: ""

    val firstPublicationDate = firstPublicationDate?.toLong() ?: 0
    val contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY
    val detailsView = EntityDetails.EMPTY
    val whatsOnProductCode = ""
    val parentalGuidance = ParentalGuidance.EMPTY
    // Progress is built from position and duration, each defaulting to 0, so an absent progress
    // object gives Progress(0, 0) rather than Progress.EMPTY.
    val progress = Progress(
        position = progress?.position ?: 0,
        duration = progress?.duration ?: 0
    )
    val seriesGuid = seriesGuid ?: ""
    val seriesTitle = seriesTitle ?: ""
    val seasonNumber = seasonNumber ?: 0
    val episodeNumber = episodeNumber ?: 0
    val watched = false
    val duration = duration ?: 0
    val availableEnd = availableEnd?.toLong() ?: 0

    // The series here is a stub: Series.EMPTY carrying only seriesGuid as its guid and the
    // fragment's series references, with playbackEntity set to PlaybackEntity.EMPTY.
    return Entity.Vod.Episode(
        common = common,
        synopsis = synopsis,
        genres = emptyList(),
        firstPublicationDate = firstPublicationDate,
        categories = emptyList(),
        contentProvider = contentProvider,
        detailsView = detailsView,
        whatsOnProductCode = whatsOnProductCode,
        parentalGuidance = parentalGuidance,
        progress = progress,
        seriesGuid = seriesGuid,
        seriesTitle = seriesTitle,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        series = Entity.Vod.Series.EMPTY.copy(
            common = EntityCommon.EMPTY.copy(
                guid = seriesGuid,
                references = series?.references?.toViewData() ?: References.EMPTY
            ),
            playbackEntity = PlaybackEntity.EMPTY
        ),
        watched = watched,
        duration = duration,
        availableEnd = availableEnd
    )
}

/**
 * Maps the episode after this one; a missing entity, non-episode entity, missing next or missing
 * fragment gives Episode.EMPTY.
 */
fun Play_android_mobile_nextQuery.Data.toViewData(): Entity.Vod.Episode {
    return entity?.onEpisode?.next?.shallowEpisodeFragment?.let { episodeFragment ->
        episodeFragment.toViewData(
            entityFragment = episodeFragment.entityFragment
        )
    } ?: Entity.Vod.Episode.EMPTY
}

fun Play_android_mobile_series_episodesQuery.Data.toViewData(): List<Entity.Vod.Episode> {
    // Null nodes are dropped before mapping, so nodes [a, null, b] give two episodes; a missing or
    // non-series entity or missing episodes give an empty list.
    return entity?.onSeries?.episodes?.nodes?.filterNotNull()?.map {
        it.shallowEpisodeFragment.toViewData(
            entityFragment = it.shallowEpisodeFragment.entityFragment
        )
    } ?: listOf()
}

fun Play_android_mobile_season_episodesQuery.Data.toViewData(): List<Entity.Vod.Episode> {
    // Uses the full EpisodeFragment, so season episodes carry genres, categories, details and
    // parental guidance, unlike the series list above.
    return season?.episodes?.nodes?.filterNotNull()?.map {
        it.episodeFragment.toViewData(
            entityFragment = it.episodeFragment.entityFragment
        )
    } ?: listOf()
}

/**
 * Only the full fragment's provider carries title, scalable logo and broadcast; guid is taken
 * without a default, and a missing broadcast fragment becomes Broadcast.EMPTY.
 */
private fun EpisodeFragment.ContentProvider.toViewData(): ContentProvider {

    val guid = contentProviderFragment.guid
    val title = contentProviderFragment.title ?: ""
    val scalableLogo = contentProviderFragment.scalableLogo.toViewData()
    val broadcast = contentProviderFragment.broadcast?.broadcastFragment?.let {
        it.toViewData(entityFragment = it.entityFragment)
    } ?: Entity.Broadcast.EMPTY

    return ContentProvider(
        title = title,
        guid = guid,
        scalableLogo = scalableLogo,
        broadcast = broadcast
    )
}

/**
 * Keeps only the guid, which is an empty string when null; title, logo and broadcast are always
 * empty.
 */
private fun ShallowEpisodeFragment.ContentProvider.toViewData(): ContentProvider {

    val guid = guid ?: ""
    val title = ""
    val scalableLogo = ScalableLogo.EMPTY
    val broadcast = Entity.Broadcast.EMPTY

    return ContentProvider(
        title = title,
        guid = guid,
        scalableLogo = scalableLogo,
        broadcast = broadcast
    )
}

/**
 * Only web is copied from the response; movieDbId and tvdbId are always empty strings.
 */
private fun ShallowEpisodeFragment.References.toViewData(): References {

    val movieDbId = ""
    val tvdbId = ""

    return References(
        movieDbId = movieDbId,
        tvdbId = tvdbId,
        web = web
    )
}

/**
 * Gives the stop time of the event the entity refers to as a Long, or 0 when the entity is not an
 * event or any step is missing.
 */
fun Play_android_mobile_pop_up_channel_stopQuery.Data.toStopTime(): Long =
    entity?.onEvent?.referred?.stop?.toLong() ?: 0
