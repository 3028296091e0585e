/*
 * Time-window checks for tracking entries and their prerolls; each reads the current time once
 * from a CurrentTimeProvider, which defaults to TimeProvider.
 */
package dk.tv2.player.core.utils.extension

import dk.tv2.player.core.apollo.data.DetailedAdobe
import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.core.utils.time.CurrentTimeProvider
import dk.tv2.player.core.utils.time.TimeProvider

import java.util.concurrent.TimeUnit

private const val FIVE_MINUTES = 5L

/**
 * Returns the first entry in list order whose inclusive window holds now; overlapping windows
 * resolve to the earliest listed, and an empty list gives null.
 */
fun List<DetailedAdobeTracking>.active(timeProvider: CurrentTimeProvider = TimeProvider()) = this.firstOrNull { it.isCurrent(timeProvider) }

fun DetailedAdobeTracking.isCurrent(timeProvider: CurrentTimeProvider): Boolean {
    val time = timeProvider.getTime()
    return this.start <= time && time <= this.stop
}

/**
 * Returns the first future entry in list order, not necessarily the soonest.
 */
fun List<DetailedAdobeTracking>.isNextActive(timeProvider: CurrentTimeProvider = TimeProvider()) = this.firstOrNull { it.isNextActive(timeProvider) }

fun DetailedAdobeTracking.isNextActive(timeProvider: CurrentTimeProvider) = this.start > timeProvider.getTime()

/**
 * Already started entries also pass. Example: now 1,000,000 ms and start 1,250,000 is within
 * 1,300,000, so true.
 */
fun DetailedAdobeTracking.isStartingIn5minutes(timeProvider: CurrentTimeProvider) = this.start <= timeProvider.getTime() + TimeUnit.MINUTES.toMillis(FIVE_MINUTES)

fun DetailedAdobeTracking.currentPreroll(timeProvider: CurrentTimeProvider = TimeProvider()) = this.prerolls.firstOrNull { it.isCurrent(timeProvider) }

fun DetailedAdobe.isCurrent(timeProvider: CurrentTimeProvider): Boolean {
    val time = timeProvider.getTime()
    return this.start <= time && time <= this.stop
}
