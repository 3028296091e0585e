/*
 * Holds a content provider's guid, an optional title, and an optional broadcast that carries
 * broadcast fragment data.
 */
package dk.tv2.player.mobile.fragments.fragment

// @formatter:off
data class ContentProviderFragment(
  val guid: String,
  val title: String?,
  val broadcast: Broadcast?
) {
  data class Broadcast(
    val __typename: String,
    val broadcastFragment: BroadcastFragment
  )
}
