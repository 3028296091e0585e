/*
 * Holds a broadcast's type name, logo, optional EPG entries, free flag and entity fields; the EPG
 * node list and its nodes may be null.
 */
package dk.tv2.play.fragments.fragment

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
        val nodes: List<Node?>?
    )

    data class Node(
        val __typename: String,
        val epgFragment: EpgFragment
    )
}
