package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.mobile.fragments.fragment.BroadcastFragment
import dk.tv2.player.mobile.fragments.fragment.EpgFragment

/**
 * Null nodes are dropped rather than mapped, and a null node list gives an empty list.
 */
fun BroadcastFragment.EpgEntries.mapToEpgList(epgUpdateInterval: Int): List<Epg> =
        nodes?.filterNotNull()?.map { it.epgFragment.toEpg(epgUpdateInterval) } ?: emptyList()

/**
 * A missing start or stop becomes 0 ms, and tracking is always EMPTY.
 */
fun EpgFragment.toEpg(epgUpdateInterval: Int) = Epg(
        entityCommon = entity?.entityFragment?.mapToEntity() ?: EntityCommon.EMPTY,
        title = title.orEmpty(),
        startTimeMs = start ?: 0,
        endTimeMs = stop ?: 0,
        epgUpdateInterval = epgUpdateInterval,
        tracking = Tracking.EMPTY
)
