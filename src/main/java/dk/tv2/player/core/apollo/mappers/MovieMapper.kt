/*
 * Builds a movie entity from a movie fragment, taking the shared entity fields from its embedded
 * entity fragment and handing genres, content provider, parental guidance and progress to other
 * mappers. A missing optional value falls back to empty text, an empty list, zero or that type's
 * EMPTY constant.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.ParentalGuidance
import dk.tv2.player.core.apollo.data.Progress
import dk.tv2.player.mobile.fragments.fragment.MovieFragment

internal fun MovieFragment.toMovieViewData(): Entity.Vod.Movie =
    Entity.Vod.Movie(
        common = this.entityFragment.mapToEntity(),
        synopsis = this.synopsis ?: "",
        genres = this.genres?.mapToGenresViewData() ?: listOf(),
        firstPublicationDate = this.firstPublicationDate?.toLong() ?: 0,
        contentProvider = this.contentProvider?.contentProviderFragment?.toContentProviderData() ?: ContentProvider.EMPTY,
        parentalGuidance = this.parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = this.progress?.toProgressViewData() ?: Progress.EMPTY
    )
