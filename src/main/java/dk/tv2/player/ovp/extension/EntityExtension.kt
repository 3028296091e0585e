/*
 * Reads the parental rating from Series, Movie or Episode entities and returns -1 for every other
 * entity type.
 */
package dk.tv2.player.ovp.extension

import dk.tv2.player.core.apollo.data.Entity

fun Entity.getParentalRating(): Int {
    return when (this) {
        is Entity.Vod.Series -> parentalGuidance.parentalRating
        is Entity.Vod.Movie -> parentalGuidance.parentalRating
        is Entity.Vod.Episode -> parentalGuidance.parentalRating
        else -> -1
    }
}
