/*
 * Turns numeric dates, epoch-millisecond timestamps and second counts into display strings.
 */
package dk.tv2.tv2play.utils.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {

    private const val SHORT_DATE_FORMAT = "%d-%02d-%02d" // Format: YYYY-MM-DD, year, month and day number.
    private const val PUBLICATION_DATE_FORMAT = "d. MMM yyyy"

    /**
     * Month and day are zero-padded, the year is not: (2024, 3, 5) gives "2024-03-05".
     */
    fun format(year: Int, month: Int, day: Int): String {
        return String.format(DatesHelper.DEFAULT_LOCALE, SHORT_DATE_FORMAT, year, month, day)
    }

    /**
     * Null yields an empty string; otherwise the date is rendered with Danish month names.
     */
    fun formatPublicationDate(date: Long?): String {
        return date?.let {
            val format = SimpleDateFormat(PUBLICATION_DATE_FORMAT, Locale("da"))
            val output = format.format(Date(it))
            output.replace("..", ".") // Make sure we don't duplicate the dot
        } ?: ""
    }

    /**
     * Truncates seconds to whole minutes: 119 gives "1 min".
     */
    fun formatDuration(duration: Int): String {
        val minutes = TimeUnit.SECONDS.toMinutes(duration.toLong())
        return "$minutes min"
    }

}
