/*
 * Holds a series' descriptive fields as immutable values, with nested types for categories,
 * genres, guidance and provider, and shared entity fields in EntityFragment.
 */
package dk.tv2.tv2play.fragments.fragment

data class ShallowSeriesFragment(
  val __typename: String,
  val synopsis: String?,
  val firstPublicationDate: Double?,
  val episodeCount: Int?,
  val seasonCount: Int,
  val categories: Categories?,
  val genres: Genres?,
  val parentalGuidance: ParentalGuidance?,
  val contentProvider: ContentProvider?,
  val entityFragment: EntityFragment
) {
  /**
   * The list itself and each entry in it may be null.
   */
  data class Categories(
    val nodes: List<String?>?
  )

  data class Genres(
    val nodes: List<String?>?
  )

  data class ParentalGuidance(
    val __typename: String,
    val parentalGuidanceFragment: ParentalGuidanceFragment
  )

  /**
   * Only guid is required; title may be null.
   */
  data class ContentProvider(
    val guid: String,
    val title: String?
  )
}
