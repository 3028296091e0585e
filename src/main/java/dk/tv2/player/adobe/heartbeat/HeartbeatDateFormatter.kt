/*
 * Formats an epoch-millisecond timestamp as day-month-four-digit-year (dd-MM-yyyy) in the CET zone
 * with an English locale, so the date follows CET rather than the device's time zone.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.utils.time.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HeartbeatDateFormatter : DateFormatter {
    override fun format(mills: Long): String {
        val dateFormat = SimpleDateFormat(FORMAT, Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone(TIME_ZONE)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mills

        return dateFormat.format(calendar.time)
    }

    companion object {
        private const val FORMAT = "dd-MM-yyyy"
        private const val TIME_ZONE = "CET"
    }
}
