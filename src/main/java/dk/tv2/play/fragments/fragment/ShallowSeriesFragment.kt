/*
 * Bundles a series' summary data as immutable values, with nested types for category and genre
 * name lists, a parental guidance fragment and the content provider.
 */
package dk.tv2.play.fragments.fragment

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
   * Both the list and each name in it may be null.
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
   * The guid is always present, while the title may be null.
   */
  data class ContentProvider(
    val guid: String,
    val title: String?
  )
}
