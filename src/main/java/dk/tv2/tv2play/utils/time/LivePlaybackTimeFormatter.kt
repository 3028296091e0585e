/*
 * Renders an epoch time in seconds as a 24-hour "HH:mm" string.
 */
package dk.tv2.tv2play.utils.time

import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class LivePlaybackTimeFormatter @Inject constructor() {

    /**
     * The Long constant makes the product Long, so large epoch seconds do not overflow Int.
     */
    fun formatSec(timeSec: Int) = formatMs(timeMs = timeSec * SECOND_IN_MILLIS)

    /**
     * Calendar.getInstance uses the device's default time zone, so the result is local time: 9:05
     * gives "09:05".
     */
    private fun formatMs(timeMs: Long): String =
        Calendar
            .getInstance()
            .apply { time = Date(timeMs) }
            .let { calendar ->
                String.format(
                    DatesHelper.DEFAULT_LOCALE,
                    TIME_FORMAT,
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                )
            }

    companion object {
        private const val SECOND_IN_MILLIS = 1000L
        private const val TIME_FORMAT = "%02d:%02d"
    }
}
