/*
 * Holds parental guidance data: an optional rating, a rating image and two optional description
 * strings.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ParentalGuidanceFragment(
  val parentalRating: Int?,
  val parentalRatingImage: String?,
  val description: String?,
  val voiceoverDescription: String?,
)
