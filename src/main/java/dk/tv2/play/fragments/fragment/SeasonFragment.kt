/*
 * Holds a season's required guid with its optional title and season number.
 */
package dk.tv2.play.fragments.fragment

data class SeasonFragment(
  val guid: String,
  val title: String?,
  val seasonNumber: Int?
)
