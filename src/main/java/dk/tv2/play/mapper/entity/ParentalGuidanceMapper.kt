/*
 * Converts a parental guidance fragment into view data, using -1 for a missing rating and an empty
 * description.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.fragments.fragment.ParentalGuidanceFragment

fun ParentalGuidanceFragment.toParentalGuidance(): ParentalGuidance =
    ParentalGuidance(
        parentalRating = parentalRating ?: -1,
        description = description ?: "",
    )
