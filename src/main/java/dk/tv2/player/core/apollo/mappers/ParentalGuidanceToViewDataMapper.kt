/*
 * Maps a parental guidance fragment to its data class, using -1 for a missing rating and an empty
 * description.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.ParentalGuidance
import dk.tv2.player.mobile.fragments.fragment.ParentalGuidanceFragment

internal fun ParentalGuidanceFragment.toParentalGuidance() = ParentalGuidance(
    parentalRating = parentalRating ?: -1,
    description = description ?: ""
)
