/*
 * A category that holds only its name; data class equality compares that name.
 */
package dk.tv2.player.core.apollo.data

data class Category(
    val name: String
)
