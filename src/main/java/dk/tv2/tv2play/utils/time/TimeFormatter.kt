/*
 * Formats a time as a clock string in the device's locale and time zone.
 */
package dk.tv2.tv2play.utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeFormatter {

    /**
     * Any unit is converted to milliseconds first; with the defaults, 14:05 local time gives
     * "14.05".
     */
    fun format(time: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, pattern: String = FORMAT): String {
        val millis = unit.toMillis(time)
        return SimpleDateFormat(pattern, Locale.getDefault())
            .format(Date(millis))
    }

    companion object {
        private const val FORMAT = "HH.mm"
    }
}
