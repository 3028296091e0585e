/*
 * Immutable art record whose four fields are all nullable.
 */
package dk.tv2.tv2play.fragments.fragment

import dk.tv2.tv2play.type.ArtRatioType

data class ArtFragment(
  val url: String?,
  val type: String?,
  val ratio: ArtRatioType?,
  val width: Int?
)
