/*
 * Converts event fragments into Entity.Event view data, including their transmissions and each
 * transmission's sub-programs. Both mapToEvents entry points read the onEvent branch and use the
 * same EventFragment mapping, so full and shallow reflected fragments give identical results. Null
 * list elements are dropped, and missing scalar values become empty strings, zero or false.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EventTransmission
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.EventFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment

fun EntityReflectedFragment.mapToEvents(): Entity.Event = onEvent
    ?.eventFragment
    ?.let { it.toViewData(onEvent.eventFragment.entityFragment) }
    ?: Entity.Event.EMPTY

fun ShallowEntityReflectedFragment.mapToEvents(): Entity.Event = onEvent
    ?.eventFragment
    ?.let { it.toViewData(onEvent.eventFragment.entityFragment) }
    ?: Entity.Event.EMPTY

/**
 * The default broadcast is taken only when the referred entity is a broadcast; in every other case
 * it is Entity.Broadcast.EMPTY.
 */
fun EventFragment.toViewData(entityFragment: EntityFragment?) =
    Entity.Event(
        common = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        defaultBroadcast = referred?.entity?.onBroadcast?.broadcastFragment?.let { it.toViewData(it.entityFragment) }
            ?: Entity.Broadcast.EMPTY,
        transmissions = transmissions?.mapNotNull { it?.toViewData() } ?: emptyList()
    )


/**
 * Missing start and stop times become 0, so a transmission with no times runs from 0 to 0 and is
 * marked not live.
 */
fun EventFragment.Transmission.toViewData() =
    EventTransmission (
        title = title ?: "",
        programStart = programStart ?: 0,
        programStop = programStop ?: 0,
        imageUrl = imageUrl ?: "",
        live = live ?: false,
        subPrograms = subPrograms?.mapNotNull { it?.toViewData() } ?: emptyList()
    )
