/*
 * Formats a signed playback position in milliseconds as h:mm:ss or m:ss, with a leading minus for
 * negative values.
 */
package dk.tv2.tv2play.utils.time

import java.util.concurrent.TimeUnit

object VodPlaybackTimeFormatter {

    private const val MINUTES_IN_HOURS = 60
    private const val SECONDS_IN_MINUTES = 60

    private const val FORM_LONG_NEGATIVE = "-%d:%02d:%02d"
    private const val FORM_LONG = "%d:%02d:%02d"

    private const val FORM_SHORT_NEGATIVE = "-%d:%02d"
    private const val FORM_SHORT = "%d:%02d"

    /**
     * Each field is an absolute remainder, so 3,725,000 ms gives "1:02:05" and -90,000 ms gives
     * "-1:30"; the hours field appears only from one hour up.
     */
    fun formatMs(timeMs: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs).run(Math::abs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs).run { Math.abs(this % MINUTES_IN_HOURS) }
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs).run { Math.abs(this % SECONDS_IN_MINUTES) }
        return if (hours > 0) {
            String.format(if (timeMs >= 0) FORM_LONG else FORM_LONG_NEGATIVE, hours, Math.abs(minutes), Math.abs(seconds))
        } else {
            String.format(if (timeMs >= 0) FORM_SHORT else FORM_SHORT_NEGATIVE, minutes, Math.abs(seconds))
        }
    }
}
