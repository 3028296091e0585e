/*
 * Builds Epg entries from a broadcast's EPG nodes and passes the same update interval to every
 * entry.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.mobile.fragments.fragment.BroadcastFragment
import dk.tv2.player.mobile.fragments.fragment.EpgFragment

/**
 * Null nodes are dropped and a missing node list gives an empty list. For example, nodes [a, null,
 * b] yield two Epg entries.
 */
fun BroadcastFragment.EpgEntries.mapToEpgList(epgUpdateInterval: Int): List<Epg> =
        nodes?.filterNotNull()?.map { it.epgFragment.toEpg(epgUpdateInterval) } ?: emptyList()

fun EpgFragment.toEpg(epgUpdateInterval: Int) = Epg(
        common = entity?.entityFragment?.mapToEntity() ?: EntityCommon.EMPTY,
        title = title.orEmpty(),
        start = start ?: 0,
        stop = stop ?: 0,
        epgUpdateInterval = epgUpdateInterval,
        tracking = Tracking.EMPTY
)
