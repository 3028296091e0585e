/*
 * Time checks on a guide entry, each given the current time in seconds.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.service.model.EPGEntry

fun EPGEntry.isActive(currentTimeInSeconds: Int): Boolean = currentTimeInSeconds in start..stop

fun EPGEntry.isEpgLive(currentTimeInSeconds: Int): Boolean {
    return if (subPrograms.isNullOrEmpty()) {
        isLive
    } else {
        // Strict bounds, unlike isActive, so a boundary second is not live; when no sub-program
        // matches, the result is false.
        subPrograms?.firstOrNull { it.start < currentTimeInSeconds && it.stop > currentTimeInSeconds }?.isLive ?: false
    }
}

fun EPGEntry.getProgress(currentTimeInSeconds: Int): Float {
    return if (currentTimeInSeconds !in start..stop) {
        0f
    } else {
        // For example, start 100, stop 200 and now 150 give 0.5.
        currentTimeInSeconds.minus(start).toFloat()
            .div(stop.minus(start).toFloat())
    }
}
