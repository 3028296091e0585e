/*
 * Decides whether a Vod entity or a download is restricted by matching its category and genre
 * names against two fixed lists, and picks an episode's series description.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Entity
import dk.tv2.player.downloader.model.Tv2Download

/**
 * Names are compared by exact, case-sensitive string equality.
 */
val RESTRICTED_CATEGORIES = listOf("Familie", "Børn")
val RESTRICTED_GENRES = listOf("Familiefilm", "Børneserier", "Børnefilm")

/**
 * Episodes take the description of their series; every other Vod uses its own.
 */
fun Entity.Vod.getSeriesDescription() = when (this) {
    is Entity.Vod.Episode -> series.common.description
    else -> common.description
}

fun Entity.Vod.isRestricted(): Boolean {
    // Returns true only when at least one category or genre exists and none of them appears in the
    // lists above; no categories or genres gives false.
    if (categories.isEmpty() && genres.isEmpty()) return false

    if (categories.any { RESTRICTED_CATEGORIES.contains(it.name) }) return false
    if (genres.any { RESTRICTED_GENRES.contains(it.name) }) return false

    return true
}

/**
 * Same rule as above, but a download's categories and genres are compared directly instead of
 * through a name field.
 */
fun Tv2Download.isRestricted(): Boolean {
    if (categories.isEmpty() && genres.isEmpty()) return false

    if (categories.any { RESTRICTED_CATEGORIES.contains(it) }) return false
    if (genres.any { RESTRICTED_GENRES.contains(it) }) return false

    return true
}
