/*
 * Formats the current time from the given TimeProvider in UTC as a compact date, a literal T, a
 * colon-separated time and an offset that reads +0000.
 */
package dk.tv2.player.core.utils.time

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class Iso8601TimeProvider constructor(private val timeProvider: TimeProvider) {
    fun currentIso8601Time(): String =
        SimpleDateFormat(ISO_8601_DATE_TIME_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone(TIME_ZONE_UTC) }.format(timeProvider.getTime())

    companion object {
        private const val ISO_8601_DATE_TIME_FORMAT = "yyyyMMdd'T'HH:mm:ssZ"
        private const val TIME_ZONE_UTC = "UTC"
    }
}
