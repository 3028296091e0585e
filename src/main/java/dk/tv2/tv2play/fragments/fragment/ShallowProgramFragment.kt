/*
 * Holds one program's summary as nested immutable values: nullable wrappers around optional lists
 * of strings or art nodes, plus shared fragment types for art, guidance, progress and entity data.
 */
package dk.tv2.tv2play.fragments.fragment

/**
 * Only __typename, imageArt, posterArt and entityFragment are non-null, but callers must still
 * null-check the node lists inside the art wrappers.
 */
data class ShallowProgramFragment(
  val __typename: String,
  val synopsis: String?,
  val genres: Genres?,
  val categories: Categories?,
  val contentProvider: ContentProvider?,
  val firstPublicationDate: Double?,
  val parentalGuidance: ParentalGuidance?,
  val progress: Progress?,
  val imageArt: ImageArt,
  val posterArt: PosterArt,
  val duration: Int?,
  val free: Boolean?,
  val availableEnd: Double?,
  val entityFragment: EntityFragment
) {
  data class Genres(
    val nodes: List<String>?
  )

  /**
   * Node and Node1 have identical fields but are distinct types, so image-art and poster-art nodes
   * can't be mixed without conversion.
   */
  data class Node(
    val __typename: String,
    val artFragment: ArtFragment
  )

  data class ImageArt(
    val nodes: List<Node>?
  )

  data class ParentalGuidance(
    val __typename: String,
    val parentalGuidanceFragment: ParentalGuidanceFragment
  )

  data class Categories(
    val nodes: List<String>?
  )

  data class ContentProvider(
    val guid: String
  )

  data class Progress(
    val __typename: String,
    val progressFragment: ProgressFragment
  )

  data class Node1(
    val __typename: String,
    val artFragment: ArtFragment
  )

  data class PosterArt(
    val nodes: List<Node1>?
  )
}
