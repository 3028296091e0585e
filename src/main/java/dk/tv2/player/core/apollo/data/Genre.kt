/*
 * A genre that holds only its text; data class equality compares that text.
 */
package dk.tv2.player.core.apollo.data

data class Genre(
    val text: String
)
