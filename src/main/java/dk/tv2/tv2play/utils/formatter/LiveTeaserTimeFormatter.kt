/*
 * Splits the time left until a start into whole days, then the leftover hours and minutes, each
 * padded to two digits in the helper's default locale. Seconds are dropped.
 */
package dk.tv2.tv2play.utils.formatter

import dk.tv2.tv2play.utils.time.DatesHelper

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LiveTeaserTimeFormatter @Inject constructor() {
    fun format(startTime: Long, currentTime: Long): Triple<String, String, String> {
        // For example, 1 day, 2 h, 5 min and 30 s ahead gives ("01","02","05"). A past start gives
        // negative parts.
        val startDiff = startTime - currentTime
        val diffDays = TimeUnit.MILLISECONDS.toDays(startDiff)
        val eventDays = startDiff - TimeUnit.DAYS.toMillis(diffDays)
        val diffHours = TimeUnit.MILLISECONDS.toHours(eventDays)
        val eventHours = eventDays - TimeUnit.HOURS.toMillis(diffHours)
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(eventHours)

        return Triple(timeString(diffDays), timeString(diffHours), timeString(diffMinutes))
    }

    private fun timeString(time: Long): String {
        return String.format(DatesHelper.DEFAULT_LOCALE, "%02d", time)
    }
}
