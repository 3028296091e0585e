/*
 * Holds a rating and its descriptions, and every field may be null.
 */
package dk.tv2.player.mobile.fragments.fragment

data class ParentalGuidanceFragment(
    val parentalRating: Int?,
    val parentalRatingImage: String?,
    val description: String?,
    val voiceoverDescription: String?,
)
