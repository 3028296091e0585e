/*
 * Holds a playback position and duration, each possibly absent.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ProgressFragment(
  val position: Int?,
  val duration: Int?,
)
