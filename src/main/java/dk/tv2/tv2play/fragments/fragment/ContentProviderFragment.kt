/*
 * Models a content provider with a required guid and logo, an optional title, and an optional
 * broadcast wrapping its fragment.
 */
package dk.tv2.tv2play.fragments.fragment

data class ContentProviderFragment(
    val guid: String, 
    val title: String?,
    val broadcast: Broadcast?,
    val scalableLogo: ScalableLogo
) {
    data class Broadcast(
        val __typename: String, 
        val broadcastFragment: BroadcastFragment
    )
    data class ScalableLogo(val regular: String)
}
