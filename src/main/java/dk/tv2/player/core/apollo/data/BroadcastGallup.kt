/*
 * Holds broadcast start and stop values with their tracking string.
 */
package dk.tv2.player.core.apollo.data

data class BroadcastGallup(val start: Long, val stop: Long, val trackingString: String)
