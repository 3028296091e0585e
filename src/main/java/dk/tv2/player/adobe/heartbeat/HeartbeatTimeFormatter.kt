/*
 * Formats an epoch-millisecond timestamp in CET as 12-hour time, an AM/PM marker and the full
 * English weekday, joined by a pipe. KK counts hours from 0 to 11, so half past noon on a Monday
 * gives "00:30 PM|Monday".
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.utils.time.TimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HeartbeatTimeFormatter : TimeFormatter {
    override fun format(mills: Long): String {
        val timeFormat = SimpleDateFormat(FORMAT, Locale.ENGLISH)
        timeFormat.timeZone = TimeZone.getTimeZone(TIME_ZONE)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mills

        return timeFormat.format(calendar.time)
    }

    companion object {
        private const val FORMAT = "KK:mm aa|EEEE"
        private const val TIME_ZONE = "CET"
    }
}
