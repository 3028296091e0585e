/*
 * Builds broadcast view data and EPG lists from the broadcast fragment and the broadcast EPG
 * query. The query path narrows to the first non-null broadcast node, drops null EPG entries, and
 * converts each entry through its epgFragment with the node's update interval, falling back to 60
 * when that is absent.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Entity
import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.mobile.Play_android_broadcastEpgQuery
import dk.tv2.player.mobile.fragments.fragment.BroadcastFragment

/**
 * A missing entity becomes EntityCommon.EMPTY, and a missing interval becomes 60. Gallup entries
 * are always empty here.
 */
fun BroadcastFragment.toBroadcastViewData(): Entity.Broadcast = Entity.Broadcast(
    common = entityFragment?.mapToEntity() ?: EntityCommon.EMPTY,
    epgList = epgEntries?.mapToEpgList(epgUpdateInterval ?: DEFAULT_EPG_UPDATE_INTERVAL) ?: emptyList(),
    gallup = emptyList(),
)

fun Play_android_broadcastEpgQuery.Data.toEpgInfo(): List<Epg> {
    return broadcasts?.nodes?.filterNotNull()?.toBroadcasts() ?: emptyList()
}

fun List<Play_android_broadcastEpgQuery.Node>.toBroadcasts(): List<Epg> {
    // Only the first broadcast is used, and any later ones are ignored.
    return firstOrNull()?.toEpgs() ?: emptyList()
}

fun Play_android_broadcastEpgQuery.Node.toEpgs(): List<Epg> {
    return epgEntries?.nodes?.filterNotNull()?.toEpgs(epgUpdateInterval ?: DEFAULT_EPG_UPDATE_INTERVAL) ?: emptyList()
}

fun List<Play_android_broadcastEpgQuery.Node1>.toEpgs(epgUpdateInterval: Int): List<Epg> = map {
    it.toEpg(epgUpdateInterval)
}

/**
 * Delegates to the fragment's own mapping, passing the interval along.
 */
private fun Play_android_broadcastEpgQuery.Node1.toEpg(epgUpdateInterval: Int) = epgFragment.toEpg(epgUpdateInterval)

private const val DEFAULT_EPG_UPDATE_INTERVAL = 60
