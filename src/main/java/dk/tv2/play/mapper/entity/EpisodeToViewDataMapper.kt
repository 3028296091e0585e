/*
 * Turns GraphQL query results and episode fragments into Entity.Vod.Episode view objects, putting
 * an empty value in place of each null. The query functions (next episode, season episodes, series
 * episodes, reflected entities) unwrap nested nullable paths and pass the result to one of two
 * fragment mappers. The full EpisodeFragment mapper fills every field, while the
 * ShallowEpisodeFragment mapper leaves most details empty. Each caller passes the EntityFragment
 * to the mapper separately, reading it from the same fragment. A separate function reads a stop
 * time from the channel-stop query.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_nextQuery
import dk.tv2.play.Play_android_pop_up_channel_stopQuery
import dk.tv2.play.Play_android_season_episodesQuery
import dk.tv2.play.Play_android_series_episodesQuery
import dk.tv2.play.data.entity.ContentProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.data.entity.PlaybackEntity
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.data.entity.References
import dk.tv2.play.data.entity.ScalableLogo
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.EpisodeFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragment

/**
 * The chain stops at the first null among entity, onEpisode, next and its fragment, and then
 * yields Episode.EMPTY rather than null, so a missing next episode comes back as an empty object.
 */
fun Play_android_nextQuery.Data.toViewData() = entity?.onEpisode?.next?.shallowEpisodeFragment
    ?.let { it.toViewData(it.entityFragment) }
    ?: Entity.Vod.Episode.EMPTY

/**
 * filterNotNull drops null nodes before mapping, so nodes [a, null, b] give two episodes, and a
 * missing season or node list gives an empty list. Uses the full mapper.
 */
fun Play_android_season_episodesQuery.Data.toViewData(): List<Entity.Vod.Episode> =
    season?.episodes?.nodes?.filterNotNull()?.map { it.episodeFragment.toViewData(it.episodeFragment.entityFragment) } ?: emptyList()

/**
 * Works like the season list but uses the shallow mapper, so genres, categories, details and
 * parental guidance are empty in every result.
 */
fun Play_android_series_episodesQuery.Data.toViewData(): List<Entity.Vod.Episode> =
    entity?.onSeries?.episodes?.nodes?.filterNotNull()?.map { it.shallowEpisodeFragment.toViewData(it.shallowEpisodeFragment.entityFragment) } ?: emptyList()


/**
 * Gives Episode.EMPTY when the reflected entity is not an episode or its fragment is missing.
 */
fun EntityReflectedFragment.mapToEpisode() = onEpisode?.episodeFragment?.let { it.toViewData(it.entityFragment) } ?: Entity.Vod.Episode.EMPTY
/**
 * Shallow counterpart of the function above, with the same EMPTY fallback.
 */
fun ShallowEntityReflectedFragment.mapToEpisode() = onEpisode?.shallowEpisodeFragment
    ?.let { it.toViewData(it.entityFragment) } ?: Entity.Vod.Episode.EMPTY

/**
 * Each nullable field falls back to "" for text, 0 for numbers or an EMPTY object, and a null free
 * flag is passed to the common mapper as false. Both timestamps go through toLong and become 0L
 * when absent. watched is passed on unchanged.
 */
fun EpisodeFragment.toViewData(entityFragment: EntityFragment?) = Entity.Vod.Episode(
    common = entityFragment?.toViewData(free ?: false) ?: EntityCommon.EMPTY,
    synopsis = synopsis ?: "",
    genres = genres?.toViewData() ?: emptyList(),
    firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
    categories = categories?.toViewData() ?: emptyList(),
    contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
    entityDetails = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
    whatsOnProductionCode = whatsOnProductCode ?: "",
    parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
        ?: ParentalGuidance.EMPTY,
    progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
    seriesGuid = seriesGuid ?: "",
    seriesTitle = seriesTitle ?: "",
    seasonNumber = seasonNumber ?: 0,
    episodeNumber = episodeNumber ?: 0,
    series = series?.shallowSeriesFragment?.let { it.toViewData(it.entityFragment) }
        ?: Entity.Vod.Series.EMPTY,
    isWatched = watched,
    duration = duration ?: 0,
    expirationTimeMs = availableEnd?.toLong() ?: 0L
)

// The shallow fragment carries no series details, so the series is built from its guid and references only
fun ShallowEpisodeFragment.toViewData(entityFragment: EntityFragment?) =
    Entity.Vod.Episode(
        common = entityFragment?.toViewData(free ?: false) ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = listOf(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
        categories = listOf(),
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        entityDetails = EntityDetails.EMPTY,
        whatsOnProductionCode = "",
        parentalGuidance = ParentalGuidance.EMPTY,
        progress = Progress(progress?.position ?: 0, progress?.duration ?: 0),
        seriesGuid = seriesGuid ?: "",
        seriesTitle = seriesTitle ?: "",
        seasonNumber = seasonNumber ?: 0,
        episodeNumber = episodeNumber ?: 0,
        series = Entity.Vod.Series.EMPTY.copy(
            common = EntityCommon.EMPTY.copy(
                guid = seriesGuid ?: "",
                references = series?.references?.toViewData() ?: References.EMPTY
            ),
            playbackEntity = PlaybackEntity.EMPTY
        ),
        isWatched = false,
        duration = duration ?: 0,
        expirationTimeMs = availableEnd?.toLong() ?: 0L
    )

/**
 * A null title becomes "", and a missing broadcast becomes Broadcast.EMPTY.
 */
private fun EpisodeFragment.ContentProvider.toViewData() =
    ContentProvider(
        guid = contentProviderFragment.guid,
        title = contentProviderFragment.title.orEmpty(),
        scalableLogo = contentProviderFragment.scalableLogo.toViewData(),
        broadcast = contentProviderFragment.broadcast?.broadcastFragment
            ?.let { it.toViewData(it.entityFragment) }
            ?: Entity.Broadcast.EMPTY
    )

/**
 * Only the guid is read here. The title, logo and broadcast stay empty, whereas the full mapper
 * above puts the same guid into both guid and title.
 */
private fun ShallowEpisodeFragment.ContentProvider.toViewData() =
    ContentProvider(
        guid = guid,
        title = "",
        scalableLogo = ScalableLogo.EMPTY,
        broadcast = Entity.Broadcast.EMPTY
    )

/**
 * Only the web reference is copied, and guid and whatsOn are always empty strings, so a series
 * built by the shallow mapper carries no usable guid or whatsOn reference here.
 */
private fun ShallowEpisodeFragment.References.toViewData() =
    References(
        guid = "",
        web = web,
        whatsOn = ""
    )


/**
 * Gives 0L when the entity is not an event or any link up to stop is null, so callers must treat 0
 * as no stop time.
 */
fun Play_android_pop_up_channel_stopQuery.Data.toStopTime() =
    this.entity?.onEvent?.referred?.stop?.toLong() ?: 0L
