/*
 * Works out an event's live state and its current transmission from the current time, comparing in
 * whole seconds.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EventTransmission

import java.util.concurrent.TimeUnit

fun Entity.Event.isLive(currentTimeMs: Long): Boolean {
    val transmissions = transmissions
    if (transmissions.isNotEmpty()) {
        val timeSec = TimeUnit.MILLISECONDS.toSeconds(currentTimeMs)
        // Bounds are exclusive: at 5,000 ms the time is 5 s, which a transmission from 3 to 10
        // contains but one starting exactly at 5 does not.
        val currentSelectedTransmission = transmissions
            .firstOrNull { it.programStart < timeSec && it.programStop > timeSec }
        if (currentSelectedTransmission != null) {
            return if (currentSelectedTransmission.subPrograms.isNotEmpty()) {
                val currentSubProgram = currentSelectedTransmission.subPrograms
                    .firstOrNull { it.start < timeSec && it.stop > timeSec }
                // A matching sub-program decides first, then the transmission's own flag; with no
                // matching transmission at all, the event's own flag below decides.
                currentSubProgram?.live ?: currentSelectedTransmission.live
            } else {
                currentSelectedTransmission.live
            }
        }
    }
    return this.isLive
}

fun Entity.Event.getCurrentTransmission(currentTimeMs: Long): EventTransmission? {
    val transmissions = transmissions
    if (transmissions.isNotEmpty()) {
        val timeSec = TimeUnit.MILLISECONDS.toSeconds(currentTimeMs)
        return transmissions
            .firstOrNull { it.programStart < timeSec && it.programStop > timeSec }
    }
    return null
}
