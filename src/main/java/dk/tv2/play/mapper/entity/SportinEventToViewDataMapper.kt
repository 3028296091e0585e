/*
 * Converts sporting event fragments into Event view data. mapToEvents takes the event branch of a
 * full or shallow reflected entity fragment, or returns Event.EMPTY, and toViewData builds the
 * common part, the referred broadcast and the transmissions.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Entity.Broadcast
import dk.tv2.play.data.entity.Entity.Event
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EventTransmission
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.EventFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment

fun EntityReflectedFragment.mapToEvents(): Event {
    return if (onEvent?.eventFragment != null) {
        onEvent.eventFragment.toViewData(onEvent.eventFragment.entityFragment)
    } else {
        Event.EMPTY
    }
}

/**
 * The shallow path reads the same eventFragment and maps it with the same toViewData as the full
 * one.
 */
fun ShallowEntityReflectedFragment.mapToEvents(): Event {
    return if (onEvent?.eventFragment != null) {
        onEvent.eventFragment.toViewData(onEvent.eventFragment.entityFragment)
    } else {
        Event.EMPTY
    }
}

/**
 * A broadcast is filled in only when the referred entity is a broadcast. mapNotNull drops null
 * transmissions, so [t1, null, t2] gives two.
 */
fun EventFragment.toViewData(
    entityFragment: EntityFragment?,
): Event = Event(
    common = entityFragment?.toViewData(isFree = false) ?: EntityCommon.EMPTY,
    broadcast = this.referred?.entity?.onBroadcast?.broadcastFragment?.let { it.toViewData(it.entityFragment) } ?: Broadcast.EMPTY,
    transmissions = this.transmissions?.mapNotNull { it?.toViewData() } ?: emptyList()
)


/**
 * Missing times become 0, live becomes false, and null sub-programs are dropped.
 */
fun EventFragment.Transmission.toViewData(): EventTransmission = EventTransmission(
    title = title ?: "",
    programStart = programStart ?: 0,
    programStop = programStop ?: 0,
    imageUrl = imageUrl ?: "",
    live = live ?: false,
    subPrograms = this.subPrograms?.mapNotNull { it?.toViewData() } ?: emptyList(),
)
