/*
 * Immutable broadcast data: required typename, scalable logo and entity fragment, plus an optional
 * free flag and EPG entries whose node list may be null.
 */
package dk.tv2.tv2play.fragments.fragment

data class BroadcastFragment(
  val __typename: String,
  val scalableLogo: ScalableLogo,
  val epgEntries: EpgEntries?,
  val free: Boolean?,
  val entityFragment: EntityFragment
) {
  data class ScalableLogo(
    val regular: String
  )

  data class EpgEntries(
    val nodes: List<Node>?
  )

  data class Node(
    val __typename: String,
    val epgFragment: EpgFragment
  )
}
