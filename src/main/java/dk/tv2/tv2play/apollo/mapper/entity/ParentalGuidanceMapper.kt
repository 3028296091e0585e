/*
 * Converts a parental guidance fragment to view data, using -1 as the rating when none is given
 * and an empty description otherwise.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ParentalGuidance
import dk.tv2.tv2play.fragments.fragment.ParentalGuidanceFragment

fun ParentalGuidanceFragment.toParentalGuidance(): ParentalGuidance {
    return ParentalGuidance(
        rating = this.parentalRating ?: -1,
        description = this.description ?: ""
    )
}
