/*
 * Holds a content provider's fields; broadcast, when present, wraps a full BroadcastFragment
 * alongside its __typename.
 */
package dk.tv2.play.fragments.fragment

data class ContentProviderFragment(
  val guid: String,
  val title: String?,
  val broadcast: Broadcast?,
  val scalableLogo: ScalableLogo,
) {
  data class Broadcast(
    val __typename: String,
    val broadcastFragment: BroadcastFragment,
  )

  data class ScalableLogo(
    val regular: String,
  )
}
