/*
 * Maps GraphQL broadcast query results and broadcast fragments into Broadcast view objects,
 * putting empty strings, empty lists, EntityCommon.EMPTY or Broadcast.EMPTY in place of missing
 * nullable fields. Query-level functions unwrap the response data and hand the nested fragments to
 * the fragment-level toViewData functions. Entity commons are always built with toViewData(false).
 * Lists keep one entry per node, so a null node becomes Broadcast.EMPTY or an empty string and
 * positions match the response, while null EPG entries are dropped.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_broadcastQuery
import dk.tv2.tv2play.Play_android_mobile_broadcast_guidsQuery
import dk.tv2.tv2play.Play_android_mobile_broadcast_single_epgQuery
import dk.tv2.tv2play.Play_android_mobile_broadcastsQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity.Broadcast
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.fragments.fragment.BroadcastFragment
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.SingleEpgBroadcastFragment

/**
 * The poster here is the first art node of any type, unlike the list mapper below, which looks
 * only for the "fallback" type.
 */
internal fun Play_android_mobile_broadcastQuery.Data.toViewData(): Broadcast {
    return Broadcast(
        commons = entity?.onBroadcast?.entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        logoUrl = entity?.onBroadcast?.scalableLogo?.regular ?: "",
        programs = entity?.onBroadcast?.epgEntries?.nodes.orEmpty().mapNotNull { it?.epgFragment?.toViewData() },
        posterUrl = entity?.onBroadcast?.entityFragment?.onBroadcast?.art?.nodes?.firstOrNull()?.artFragment?.url.orEmpty()
    )
}

internal fun Play_android_mobile_broadcastsQuery.Data.toViewData(): List<Broadcast> {
    // A null node becomes Broadcast.EMPTY instead of being skipped, so nodes [a, null] give two
    // items.
    return broadcasts?.nodes?.map { it?.toBroadcast() ?: Broadcast.EMPTY } ?: emptyList()
}

/**
 * entityFragment and scalableLogo are read without null checks, so the generated type declares
 * them non-null.
 */
internal fun Play_android_mobile_broadcastsQuery.Node.toBroadcast(): Broadcast {
    return Broadcast(
        commons = entityFragment.toViewData(false),
        logoUrl = scalableLogo.regular,
        programs = epgEntries?.nodes.orEmpty().mapNotNull { it?.epgFragment?.toViewData() },
        // The poster is taken from the first art entry of type "fallback"
        posterUrl = entityFragment.onBroadcast?.art?.nodes?.firstOrNull { it?.artFragment?.type == "fallback" }?.artFragment?.url
            ?: ""
    )
}

internal fun Play_android_mobile_broadcast_single_epgQuery.Data.toViewData(): List<Broadcast> {
    // Each node's fragment supplies its own entityFragment; a null node or fragment maps to
    // Broadcast.EMPTY.
    return broadcasts?.nodes?.map { node ->
        node?.singleEpgBroadcastFragment?.toViewData(entityFragment = node.singleEpgBroadcastFragment.entityFragment)
            ?: Broadcast.EMPTY
    } ?: emptyList()
}

internal fun Play_android_mobile_broadcast_guidsQuery.Data.toViewData(): List<String> {
    // A null guid becomes an empty string, keeping the list aligned with the nodes.
    return broadcasts?.nodes?.map { it?.guid ?: "" } ?: emptyList()
}

internal fun EntityReflectedFragment.mapToBroadcast(): Broadcast {
    return onBroadcast?.broadcastFragment?.run {
        // Inside run the receiver is the broadcast fragment, whose own entityFragment supplies the
        // commons.
        toViewData(onBroadcast.broadcastFragment.entityFragment)
    } ?: Broadcast.EMPTY
}

/**
 * posterUrl is always empty here, and null EPG entries are dropped, so programs can be shorter
 * than the nodes list.
 */
fun BroadcastFragment.toViewData(entityFragment: EntityFragment?) = Broadcast(
    commons = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
    logoUrl = scalableLogo.regular,
    programs = epgEntries?.nodes.orEmpty().mapNotNull {
        it?.epgFragment?.toViewData()
    },
    posterUrl = ""
)

/**
 * Mirrors the BroadcastFragment mapper for the single-EPG fragment type, also leaving posterUrl
 * empty.
 */
fun SingleEpgBroadcastFragment.toViewData(entityFragment: EntityFragment?): Broadcast {
    return Broadcast(
        commons = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        logoUrl = scalableLogo.regular,
        programs = epgEntries?.nodes.orEmpty().mapNotNull {
            it?.epgFragment?.toViewData()
        },
        posterUrl = ""
    )
}
