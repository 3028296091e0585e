/*
 * Holds one program's data as immutable values. Text, dates and flags sit directly on
 * ProgramFragment, while provider, progress, guidance, art and details sit in nested classes, most
 * of which carry a __typename beside a separate fragment object. Only __typename, imageArt,
 * posterArt and entityFragment are non-null at the top level.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ProgramFragment(
  val __typename: String,
  val synopsis: String?,
  val genres: Genres?,
  val categories: Categories?,
  val contentProvider: ContentProvider?,
  val firstPublicationDate: Double?,
  val parentalGuidance: ParentalGuidance?,
  val progress: Progress?,
  val titleArt: String?,
  val imageArt: ImageArt,
  val posterArt: PosterArt,
  val free: Boolean?,
  val duration: Int?,
  val whatsOnProductCode: String?,
  val availableEnd: Double?,
  val detailsView: DetailsView?,
  val entityFragment: EntityFragment,
) {
  /**
   * The nodes list can be null even when Genres itself is present, so callers check both levels.
   */
  @StabilityInferred(parameters = 0)
  data class Genres(
    val nodes: List<String>?,
  )

  @StabilityInferred(parameters = 0)
  data class Categories(
    val nodes: List<String>?,
  )

  /**
   * When a provider is present, its guid and logo string are both non-null.
   */
  @StabilityInferred(parameters = 0)
  data class ContentProvider(
    val guid: String,
    val scalableLogo: ScalableLogo,
  )

  @StabilityInferred(parameters = 0)
  data class ScalableLogo(
    val regular: String,
  )

  @StabilityInferred(parameters = 0)
  data class Progress(
    val __typename: String,
    val progressFragment: ProgressFragment,
  )

  @StabilityInferred(parameters = 0)
  data class ParentalGuidance(
    val __typename: String,
    val parentalGuidanceFragment: ParentalGuidanceFragment,
  )

  @StabilityInferred(parameters = 0)
  data class ImageArt(
    val nodes: List<Node>?,
  )

  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val artFragment: ArtFragment,
  )

  /**
   * Node1 has the same fields as Node but is a distinct class, so a Node cannot go into a
   * PosterArt list.
   */
  @StabilityInferred(parameters = 0)
  data class PosterArt(
    val nodes: List<Node1>?,
  )

  @StabilityInferred(parameters = 0)
  data class Node1(
    val __typename: String,
    val artFragment: ArtFragment,
  )

  @StabilityInferred(parameters = 0)
  data class DetailsView(
    val __typename: String,
    val detailsViewFragment: DetailsViewFragment,
  )
}
