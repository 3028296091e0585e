/*
 * Formats Joda LocalDateTime values with fixed patterns and locales.
 */
package dk.tv2.tv2play.utils.time

import org.joda.time.LocalDateTime
import java.util.Locale

object DatesHelper {

    private const val DEFAULT_DATE_FORMAT = "dd-MM-yyyy"
    private const val DEFAULT_PARTING_DATE_PATTERN = "hh:mmaa|EEEE"
    val DEFAULT_LOCALE = LocaleUtils.DANISH

    /**
     * With the default pattern, 5 March 2024 gives "05-03-2024".
     */
    fun getCurrentDateFormatted(date: LocalDateTime, format: String = DEFAULT_DATE_FORMAT): String {
        return date.toString(format, DEFAULT_LOCALE)
    }

    /**
     * The English locale keeps the AM/PM marker and weekday in English: 20:05 on a Tuesday gives
     * "08:05PM|Tuesday".
     */
    fun getPartingDateString(date: LocalDateTime): String {
        return date.toString(DEFAULT_PARTING_DATE_PATTERN, Locale.ENGLISH)
    }
}
