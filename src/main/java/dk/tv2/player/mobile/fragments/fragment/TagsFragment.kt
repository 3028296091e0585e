/*
 * Holds a response's tags as a nullable list of nullable strings.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
public data class TagsFragment(
  public val tags: List<String?>?,
)
