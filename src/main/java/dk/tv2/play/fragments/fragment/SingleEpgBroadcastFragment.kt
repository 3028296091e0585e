/*
 * Holds a broadcast fragment's typed data: a required logo, optional entries whose nodes each
 * carry an EpgFragment, and EntityFragment fields.
 */
package dk.tv2.play.fragments.fragment

data class SingleEpgBroadcastFragment(
  val __typename: String,
  val scalableLogo: ScalableLogo,
  val epgEntries: EpgEntries?,
  val entityFragment: EntityFragment
) {
  data class ScalableLogo(
    val regular: String
  )

  data class EpgEntries(
    val nodes: List<Node?>?
  )

  data class Node(
    val __typename: String,
    val epgFragment: EpgFragment
  )
}
