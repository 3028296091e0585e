/*
 * Holds a parental rating with its description; EMPTY uses rating -1.
 */
package dk.tv2.player.core.apollo.data

data class ParentalGuidance(
    val parentalRating: Int,
    val description: String
) {
    companion object {
        val EMPTY = ParentalGuidance(-1, "")
    }
}
