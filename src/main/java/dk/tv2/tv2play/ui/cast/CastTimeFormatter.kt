/*
 * Formats cast playback times as text: a time of day, elapsed and remaining labels, and a
 * seconds-to-millis conversion. The millis variants truncate to whole seconds and narrow to Int
 * before calling the seconds variants. Those split the total into hours, minutes and seconds, then
 * pick a long or short pattern.
 */
package dk.tv2.tv2play.ui.cast

import dk.tv2.tv2play.utils.time.DatesHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class CastTimeFormatter @Inject constructor() {
    fun formatSeconds(seconds: Int): String {
        // Treats seconds as an epoch offset and prints the wall-clock HH:mm in the device's
        // default time zone. Multiplying by the Long constant keeps the product from overflowing
        // Int.
        return DateTimeFormat.forPattern(TIME_FORMAT)
            .print(
                DateTime(
                    seconds * SECOND_IN_MILLIS, DateTimeZone.getDefault()
                )
            )
    }

    fun formatEndTimeFromMillis(millis: Long): String {
        return formatEndTime(TimeUnit.MILLISECONDS.toSeconds(millis).toInt())
    }

    fun formatEndTime(seconds: Int): String {

        val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong() - TimeUnit.HOURS.toSeconds(hours))
        // This is what remains after removing whole hours and minutes. For example, 3725 gives
        // hours 1, minutes 2 and second 5, printed as -1:02:05.
        val second = seconds.toLong() - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

        return if (hours > 0) {
            String.format(DatesHelper.DEFAULT_LOCALE, NEGATIVE_TIME_FORMAT, hours, minutes, second)
        } else {
            // Under an hour, only zero-padded minutes and seconds are shown, so 125 seconds gives
            // -02:05.
            String.format(DatesHelper.DEFAULT_LOCALE, NEGATIVE_SHORT_TIME_FORMAT, minutes, second)
        }
    }

    fun formatCurrentTimeFromMillis(millis: Long): String {
        return formatCurrentTime(TimeUnit.MILLISECONDS.toSeconds(millis).toInt())
    }

    fun formatCurrentTime(seconds: Int): String {

        val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong() - TimeUnit.HOURS.toSeconds(hours))
        val second = seconds.toLong() - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

        // Same split as formatEndTime but without the minus sign: 3725 gives 1:02:05 and 125 gives
        // 02:05.
        return if (hours > 0) {
            String.format(DatesHelper.DEFAULT_LOCALE, POSITIVE_TIME_FORMAT, hours, minutes, second)
        } else {
            String.format(DatesHelper.DEFAULT_LOCALE, POSITIVE_SHORT_TIME_FORMAT, minutes, second)
        }
    }

    fun formatSecondsToMillis(seconds: Int) : Long {
        return seconds * SECOND_IN_MILLIS
    }

    companion object {
        private const val TIME_FORMAT = "HH:mm"
        private const val SECOND_IN_MILLIS = 1000L
        /**
         * The hour field is unpadded, while minutes and seconds always use two digits.
         */
        private const val NEGATIVE_TIME_FORMAT = "-%d:%02d:%02d"
        private const val NEGATIVE_SHORT_TIME_FORMAT = "-%02d:%02d"
        private const val POSITIVE_TIME_FORMAT = "%d:%02d:%02d"
        private const val POSITIVE_SHORT_TIME_FORMAT = "%02d:%02d"
    }
}
