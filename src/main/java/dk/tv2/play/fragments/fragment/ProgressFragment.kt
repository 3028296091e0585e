/*
 * Holds a playback position and duration, each null when absent from the response.
 */
package dk.tv2.play.fragments.fragment

data class ProgressFragment(
  val position: Int?,
  val duration: Int?
)
