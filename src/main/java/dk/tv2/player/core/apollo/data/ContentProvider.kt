/*
 * Content provider identity and broadcast, with EMPTY built from empty strings and
 * Entity.Broadcast.EMPTY.
 */
package dk.tv2.player.core.apollo.data

data class ContentProvider(val guid: String, val title: String, val broadcast: Entity.Broadcast) {
    companion object {
        val EMPTY = ContentProvider("", "", Entity.Broadcast.EMPTY)
    }
}
