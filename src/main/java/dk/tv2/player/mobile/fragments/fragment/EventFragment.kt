/*
 * Holds an event's __typename together with its parsed entity and tags fragments.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class EventFragment(
  val __typename: String,
  val entityFragment: EntityFragment,
  val tagsFragment: TagsFragment
)
