/*
 * Holds a parsed response object as plain values: a required logo string, optional EPG entries
 * whose nodes each pair a type name with an EpgFragment, and the shared EntityFragment fields.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SingleEpgBroadcastFragment(
  val __typename: String,
  val scalableLogo: ScalableLogo,
  val epgEntries: EpgEntries?,
  val entityFragment: EntityFragment,
) {
  @StabilityInferred(parameters = 0)
  data class ScalableLogo(
    val regular: String,
  )

  @StabilityInferred(parameters = 0)
  data class EpgEntries(
    val nodes: List<Node>?,
  )

  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val epgFragment: EpgFragment,
  )
}
