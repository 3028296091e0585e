/*
 * Holds a playback entity's own fields next to the fields it shares with EntityFragment.
 */
package dk.tv2.play.fragments.fragment

data class PlaybackEntityFragment(
  val __typename: String,
  val whatsOnProductCode: String?,
  val seasonNumber: Int?,
  val progress: Progress?,
  val entityFragment: EntityFragment
) {
  data class Progress(
    val __typename: String,
    val progressFragment: ProgressFragment
  )
}
