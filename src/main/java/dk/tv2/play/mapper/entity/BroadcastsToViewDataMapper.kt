/*
 * Turns broadcast query results and broadcast fragments into Entity.Broadcast view objects,
 * filling gaps with EMPTY objects, empty strings or empty lists instead of nulls. The query-level
 * functions walk the nullable chain from the query data down to the nodes. The list variants map
 * each node, including null ones, so the result has one entry per node. The fragment-level
 * overloads build the same four fields: common data from an entity fragment, the regular logo, EPG
 * entries with null items dropped, and a fallback image. ContentProviderToViewDataMapper reuses
 * the BroadcastFragment overload.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_broadcastQuery
import dk.tv2.play.Play_android_broadcast_guidsQuery
import dk.tv2.play.Play_android_broadcast_single_epgQuery
import dk.tv2.play.Play_android_broadcastsQuery
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.fragments.fragment.BroadcastFragment
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment

/**
 * Every step is null-safe, so a missing or non-broadcast entity still yields a Broadcast with
 * EMPTY common data. The fallback image is the URL of the first art node, whatever its type.
 */
fun Play_android_broadcastQuery.Data.toViewData(): Entity.Broadcast =
    Entity.Broadcast(
        common = this.entity?.onBroadcast?.entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        contentProviderLogo = this.entity?.onBroadcast?.scalableLogo?.regular.orEmpty(),
        epgs = this.entity
            ?.onBroadcast
            ?.epgEntries
            ?.nodes
            ?.filterNotNull()
            ?.map { it.epgFragment.toViewData() }
            .orEmpty(),
        fallbackImage = this.entity?.onBroadcast?.entityFragment?.onBroadcast?.art?.nodes?.firstOrNull()?.artFragment?.url.orEmpty(),
    )

/**
 * A null node becomes Entity.Broadcast.EMPTY rather than being dropped. For example, nodes [a,
 * null, b] give three broadcasts with EMPTY in the middle. Missing broadcasts or nodes give an
 * empty list.
 */
fun Play_android_broadcastsQuery.Data.toViewData(): List<Entity.Broadcast> =
    this.broadcasts?.nodes?.let { programs ->
        programs.map { node ->
            (node?.toBroadcast() ?: Entity.Broadcast.EMPTY)
        }
    }.orEmpty()

fun Play_android_broadcast_single_epgQuery.Data.toViewData(): List<Entity.Broadcast> =
    this.broadcasts?.nodes?.let { programs ->
        programs.map {
            // The entity fragment is read from the same single-EPG fragment and passed back into
            // its own mapper.
            it?.singleEpgBroadcastFragment?.toViewData(it.singleEpgBroadcastFragment.entityFragment)
                ?: Entity.Broadcast.EMPTY
        }
    }.orEmpty()

/**
 * Order and count follow the nodes. A null node or null guid gives "" at that position.
 */
fun Play_android_broadcast_guidsQuery.Data.toViewData(): List<String> =
    this.broadcasts?.nodes?.let { programs ->
        programs.map { (it?.guid.orEmpty()) }
    }.orEmpty()

/**
 * Only art whose type is exactly "fallback" is used here. If there is none, the image is "".
 */
fun Play_android_broadcastsQuery.Node.toBroadcast(): Entity.Broadcast =
    Entity.Broadcast(
        common = this.entityFragment.toViewData(false),
        contentProviderLogo = this.scalableLogo.regular,
        epgs = this.epgEntries?.nodes
            ?.filterNotNull()
            ?.map { it.epgFragment.toViewData() }
            .orEmpty(),
        fallbackImage = this.entityFragment.onBroadcast?.art?.nodes
            ?.firstOrNull { it?.artFragment?.type == "fallback" }
            ?.artFragment?.url.orEmpty()
    )

/**
 * Returns EMPTY when the reflected entity is not a broadcast.
 */
fun EntityReflectedFragment.mapToBroadcast(): Entity.Broadcast =
    this.onBroadcast?.broadcastFragment?.toViewData(this.onBroadcast.broadcastFragment.entityFragment)
        ?: Entity.Broadcast.EMPTY

/**
 * The entity fragment is passed in separately, and null gives EntityCommon.EMPTY. This overload
 * sets no fallback image.
 */
fun BroadcastFragment.toViewData(entityFragment: EntityFragment?): Entity.Broadcast =
    Entity.Broadcast(
        common = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        contentProviderLogo = scalableLogo.regular,
        epgs = epgEntries?.nodes?.filterNotNull()?.map { it.epgFragment.toViewData() }.orEmpty(),
        fallbackImage = "",
    )

fun SingleEpgBroadcastFragment.toViewData(entityFragment: EntityFragment?): Entity.Broadcast =
    Entity.Broadcast(
        common = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        contentProviderLogo = scalableLogo.regular,
        epgs = epgEntries?.nodes?.filterNotNull()?.map { it.epgFragment.toViewData() }.orEmpty(),
        fallbackImage = "",
    )
