/*
 * Converts a program fragment from the query into the app's program entity. Every absent optional
 * field is filled with an empty string, zero, an empty list or the matching EMPTY object.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ContentProvider
import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.ParentalGuidance
import dk.tv2.player.core.apollo.data.Progress
import dk.tv2.player.mobile.fragments.fragment.ProgramFragment

/**
 * common comes from entityFragment with no null fallback, and a missing firstPublicationDate
 * becomes 0 after toLong.
 */
internal fun ProgramFragment.toProgramViewData(): Entity.Vod.Program =
    Entity.Vod.Program(
        common = this.entityFragment.mapToEntity(),
        synopsis = synopsis ?: "",
        genres = genres?.mapToGenresViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0,
        contentProvider = contentProvider?.contentProviderFragment?.toContentProviderData() ?: ContentProvider.EMPTY,
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        progress = progress?.toProgressViewData() ?: Progress.EMPTY
    )
