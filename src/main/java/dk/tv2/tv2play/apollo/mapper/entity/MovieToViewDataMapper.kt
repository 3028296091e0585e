/*
 * Turns movie query fragments into Entity.Vod.Movie view data, putting an empty value or an EMPTY
 * constant in place of every absent field. The reflected entry points pick the movie fragment out
 * of the onMovie branch and pass it its own nested entity fragment. If that branch is absent, they
 * return Movie.EMPTY. Full and shallow fragments follow the same field rules, but the shallow one
 * carries no details, product code or provider logo.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ContentProvider
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EntityDetails
import dk.tv2.tv2play.apollo.entity.entity.ParentalGuidance
import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.apollo.entity.entity.ScalableLogo
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.MovieFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment

/**
 * When the reflected entity has no movie branch, or that branch has no movie fragment, the result
 * is Movie.EMPTY rather than null.
 */
fun EntityReflectedFragment.mapToMovie(): Entity.Vod.Movie {
    val movieDetails = this.onMovie
    val movieFragmentFull = movieDetails?.movieFragment

    return if (movieFragmentFull != null) {
        movieFragmentFull.toViewData(
            movieFragmentFull.entityFragment
        )
    } else {
        Entity.Vod.Movie.EMPTY
    }
}

/**
 * Works like the full variant but reads the shallow movie fragment, so the result lacks details,
 * product code and provider logo.
 */
fun ShallowEntityReflectedFragment.mapToMovie(): Entity.Vod.Movie {
    val movieDetails = this.onMovie
    val movieFragmentFull = movieDetails?.shallowMovieFragment

    return if (movieFragmentFull != null) {
        movieFragmentFull.toViewData(
            movieFragmentFull.entityFragment
        )
    } else {
        Entity.Vod.Movie.EMPTY
    }
}

/**
 * Common fields come from the passed entity fragment together with the movie's free flag, where
 * null counts as false. A null fragment gives EntityCommon.EMPTY. Null nodes in the art lists are
 * dropped before mapping, so nodes of [null, a] yield one artwork. Missing numeric fields such as
 * duration, publication date and availability end become 0.
 */
fun MovieFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Movie {
    return Entity.Vod.Movie(
        common = entityFragment?.toViewData(this.free ?: false) ?: EntityCommon.EMPTY,
        synopsis = this.synopsis ?: "",
        genres = this.genres?.toViewData() ?: emptyList(),
        firstPublicationDate = this.firstPublicationDate?.toLong() ?: 0,
        contentProvider = this.contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = this.categories?.toViewData() ?: emptyList(),
        details = this.detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
        productCode = this.whatsOnProductCode ?: "",
        parentalGuidance = this.parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
            ?: ParentalGuidance.EMPTY,
        progress = this.progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        artworkList = this.imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArtworkList = this.posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = this.duration ?: 0,
        availableEndMillis = this.availableEnd?.toLong() ?: 0L
    )
}

/**
 * The provider title is left blank and no current playback is attached. Only the guid and the
 * regular scalable logo are taken from the fragment.
 */
private fun MovieFragment.ContentProvider.toViewData(): ContentProvider {
    return ContentProvider(
        id = this.guid,
        title = "",
        logo = ScalableLogo(this.scalableLogo.regular),
        currentPlayback = Entity.Broadcast.EMPTY
    )
}

fun ShallowMovieFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Movie {
    return Entity.Vod.Movie(
        common = entityFragment?.toViewData(this.free ?: false) ?: EntityCommon.EMPTY,
        synopsis = this.synopsis ?: "",
        genres = this.genres?.toViewData() ?: emptyList(),
        firstPublicationDate = this.firstPublicationDate?.toLong() ?: 0,
        contentProvider = this.contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        categories = this.categories?.toViewData() ?: emptyList(),
        details = EntityDetails.EMPTY,
        productCode = "",
        parentalGuidance = this.parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
            ?: ParentalGuidance.EMPTY,
        progress = this.progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
        artworkList = this.imageArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        posterArtworkList = this.posterArt.nodes?.filterNotNull()?.map { it.artFragment.toViewData() } ?: emptyList(),
        duration = this.duration ?: 0,
        availableEndMillis = this.availableEnd?.toLong() ?: 0L
    )
}

/**
 * Same as the full provider mapping, except the logo is always ScalableLogo.EMPTY.
 */
private fun ShallowMovieFragment.ContentProvider.toViewData(): ContentProvider {
    return ContentProvider(
        id = this.guid,
        title = "",
        logo = ScalableLogo.EMPTY,
        currentPlayback = Entity.Broadcast.EMPTY
    )
}
