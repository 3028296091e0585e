/*
 * Holds teaser data: an optional watermark and an optional label with text and background colour.
 */
package dk.tv2.tv2play.fragments.fragment

data class EntityTeaserFragment(
  val watermark: String?,
  val label: Label?
) {
  data class Label(
    val text: String?,
    val backgroundColor: String?
  )
}
