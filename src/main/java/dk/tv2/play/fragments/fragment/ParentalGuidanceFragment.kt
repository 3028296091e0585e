/*
 * Holds a parental rating, its image and descriptions, all optional.
 */
package dk.tv2.play.fragments.fragment

data class ParentalGuidanceFragment(
  val parentalRating: Int?,
  val parentalRatingImage: String?,
  val description: String?,
  val voiceoverDescription: String?
)
