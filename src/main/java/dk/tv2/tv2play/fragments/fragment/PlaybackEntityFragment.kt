/*
 * Holds a playback entity's own fields plus its spread EntityFragment and optional progress.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PlaybackEntityFragment(
  val __typename: String,
  val whatsOnProductCode: String?,
  val seasonNumber: Int?,
  val progress: Progress?,
  val entityFragment: EntityFragment,
) {
  /**
   * Wraps the progress object's type name and its spread ProgressFragment.
   */
  @StabilityInferred(parameters = 0)
  data class Progress(
    val __typename: String,
    val progressFragment: ProgressFragment,
  )
}
