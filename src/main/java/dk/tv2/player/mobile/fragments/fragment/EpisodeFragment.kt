/*
 * Holds one episode as a GraphQL response delivers it, with most fields nullable so missing values
 * read as null. ParentalGuidance and ContentProvider each pair a required __typename with a
 * fragment. Progress holds only nullable position and duration.
 */
package dk.tv2.player.mobile.fragments.fragment

data class EpisodeFragment(
    val __typename: String,
    val synopsis: String?,
    val seriesGuid: String?,
    val seriesTitle: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val tags: List<String?>?,
    val contentProvider: ContentProvider?,
    val parentalGuidance: ParentalGuidance?,
    val firstPublicationDate: Double?,
    val progress: Progress?,
    val entityFragment: EntityFragment,
) {
  data class ParentalGuidance(
      val __typename: String,
      val parentalGuidanceFragment: ParentalGuidanceFragment,
  )

  data class ContentProvider(
      val __typename: String,
      val contentProviderFragment: ContentProviderFragment,
  )

  data class Progress(
      val position: Int?,
      val duration: Int?,
  )
}
