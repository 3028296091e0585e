/*
 * Converts GraphQL entity fragments into the app's Entity model by checking which type-specific
 * sub-fragment is present, and builds EntityCommon from the shared entity fragment. The public
 * toEntityData functions try each kind in a fixed order and fall back to an empty episode. The
 * narrower helpers convert to a single kind and fall back to that kind's EMPTY value. The
 * Play_android_entityQuery.Entity extensions hand off to the reflected fragment's helpers.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Art
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.Referred
import dk.tv2.player.mobile.Play_android_entityQuery
import dk.tv2.player.mobile.fragments.fragment.EntityFragment
import dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragment
import dk.tv2.player.mobile.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.player.mobile.type.EntityType

/**
 * Checks series, then episode, then movie, then broadcast; the first present fragment wins. Callers
 * never get null, because anything unmatched becomes an empty episode.
 */
fun EntityReflectedFragment.toEntityData(): Entity = onSeries?.seriesFragment?.toSeriesData()
        ?: onEpisode?.episodeFragment?.toEpisodeViewData()
        ?: onMovie?.movieFragment?.toMovieViewData()
        ?: onBroadcast?.broadcastFragment?.toBroadcastViewData()
        ?: Entity.Vod.Episode.EMPTY

/**
 * Uses the same order as the reflected version, but takes shallow series data and also tries a
 * program branch between movie and broadcast. For example, a fragment with only onProgram set
 * gives program view data, and one with nothing set gives an empty episode.
 */
fun ShallowEntityReflectedFragment.toEntityData(): Entity = onSeries?.shallowSeriesFragment?.toSeriesData()
        ?: onEpisode?.episodeFragment?.toEpisodeViewData()
        ?: onMovie?.movieFragment?.toMovieViewData()
        ?: onProgram?.programFragment?.toProgramViewData()
        ?: onBroadcast?.broadcastFragment?.toBroadcastViewData()
        ?: Entity.Vod.Episode.EMPTY

/**
 * Returns Entity.Vod.Series.EMPTY when the queried entity is not a series, because the private
 * reflected-fragment helper supplies that fallback.
 */
fun Play_android_entityQuery.Entity.toSeriesData() =
        this.entityReflectedFragment.toSeriesData()

fun Play_android_entityQuery.Entity.toEpisodeViewData() =
        this.entityReflectedFragment.toEpisodeViewData()

private fun ShallowEntityReflectedFragment.toSeriesData() =
        onSeries?.shallowSeriesFragment?.toSeriesData() ?: Entity.Vod.Series.EMPTY

private fun ShallowEntityReflectedFragment.toEpisodeViewData() =
        onEpisode?.episodeFragment?.toEpisodeViewData() ?: Entity.Vod.Episode.EMPTY

private fun ShallowEntityReflectedFragment.toMovieViewData() =
        onMovie?.movieFragment?.toMovieViewData() ?: Entity.Vod.Movie.EMPTY

private fun EntityReflectedFragment.toEpisodeViewData() =
        onEpisode?.episodeFragment?.toEpisodeViewData() ?: Entity.Vod.Episode.EMPTY

private fun EntityReflectedFragment.toSeriesData() =
        onSeries?.seriesFragment?.toSeriesData() ?: Entity.Vod.Series.EMPTY

/**
 * Missing strings become empty and missing art becomes empty. A missing type counts as EPISODE,
 * and display attributes are always left empty here.
 */
fun EntityFragment.mapToEntity() =
        EntityCommon(
                id = id,
                description = description.orEmpty(),
                title = title.orEmpty(),
                guid = guid.orEmpty(),
                presentationTitle = presentationTitle.orEmpty(),
                presentationSubtitle = presentationSubtitle.orEmpty(),
                presentationArt = presentationArt?.toArtData() ?: Art.EMPTY,
                type = type ?: EntityType.EPISODE,
                arts = art?.toArtsData().orEmpty(),
                referred = referred?.mapToReferredViewData() ?: Referred.EMPTY,
                displayAttributes = emptyList()
        )

/**
 * A present art object always produces an Art, even when both url and type are missing. Art.EMPTY
 * is used only when the whole object is absent, as in mapToEntity.
 */
private fun EntityFragment.PresentationArt.toArtData() =
        Art(
                url = url.orEmpty(),
                type = type.orEmpty()
        )
