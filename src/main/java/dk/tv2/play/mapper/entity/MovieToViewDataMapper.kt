/*
 * Builds Entity.Vod.Movie view data from the full and shallow movie fragments. The mapToMovie
 * entry points take the movie fragment out of a reflected entity fragment and pass its nested
 * entity fragment to toViewData. toViewData maps the shared entity fields first, then fills each
 * movie field, using an empty string, zero, an empty list or an EMPTY object wherever the input is
 * null. The shallow path carries fewer fields, so its details view, production code and provider
 * logo are always left empty.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ContentProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.data.entity.ScalableLogo
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.MovieFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.fragments.fragment.ShallowMovieFragment

fun EntityReflectedFragment.mapToMovie(): Entity.Vod.Movie {
    // The return inside let exits mapToMovie directly, so Movie.EMPTY is produced only when
    // onMovie or its movie fragment is null.
    return onMovie?.movieFragment?.let { movie ->
        return movie.toViewData(movie.entityFragment)
    } ?: Entity.Vod.Movie.EMPTY
}

fun ShallowEntityReflectedFragment.mapToMovie(): Entity.Vod.Movie {
    return onMovie?.shallowMovieFragment?.let { movie ->
        return movie.toViewData(movie.entityFragment)
    } ?: Entity.Vod.Movie.EMPTY
}

/**
 * For both art lists, a null nodes list gives an empty list, and null entries inside it are
 * dropped before mapping. A null duration or availableEnd becomes 0.
 */
fun MovieFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Movie {
    // A null free flag counts as not free, and a missing entity fragment gives EntityCommon.EMPTY
    // instead of the shared fields.
    val entity = entityFragment?.toViewData(free ?: false) ?: EntityCommon.EMPTY
    return Entity.Vod.Movie(
        common = entity,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0,
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = categories?.toViewData() ?: emptyList(),
        entityDetails = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
        whatsOnProductionCode = whatsOnProductCode ?: "",
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        imageArt = imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArt = posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = duration ?: 0,
        expirationTimeMs = availableEnd?.toLong() ?: 0,
    )
}

/**
 * Only the guid and the regular scalable logo come from the fragment. The title is always empty
 * and broadcast is always EMPTY.
 */
private fun MovieFragment.ContentProvider.toViewData(): ContentProvider =
    ContentProvider(
        guid = guid,
        title = "",
        scalableLogo = ScalableLogo(
            regular = scalableLogo.regular
        ),
        broadcast = Entity.Broadcast.EMPTY,
    )

/**
 * Same mapping as the full fragment, except entityDetails and whatsOnProductionCode are fixed
 * empty because the shallow fragment is not read for them.
 */
fun ShallowMovieFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Movie {
    val entity = entityFragment?.toViewData(free ?: false) ?: EntityCommon.EMPTY
    return Entity.Vod.Movie(
        common = entity,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0,
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = categories?.toViewData() ?: emptyList(),
        entityDetails = EntityDetails.EMPTY,
        whatsOnProductionCode = "",
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        imageArt = imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArt = posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = duration ?: 0,
        expirationTimeMs = availableEnd?.toLong() ?: 0,
    )
}

/**
 * Only the guid is carried over. The logo, title and broadcast are always empty.
 */
private fun ShallowMovieFragment.ContentProvider.toViewData(): ContentProvider =
    ContentProvider(
        guid = guid,
        title = "",
        scalableLogo = ScalableLogo.EMPTY,
        broadcast = Entity.Broadcast.EMPTY,
    )
