/*
 * Produces today's date as a yyyy-MM-dd string, formatted in the system default time zone, where a
 * day lasts until 5 AM of the next calendar day.
 */
package dk.tv2.tv2play.apollo.usecase.broadcast

import dk.tv2.tv2play.utils.time.TimeProvider
import org.joda.time.DateTimeFieldType
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BroadcastsTimeResolver(private val timeProvider: TimeProvider) {


    companion object {
        private const val SIMPLE_DATE_FORMAT = "yyyy-MM-dd"
        private const val FLIPPING_HOUR = 5 // 5 AM
    }


    /**
     * Example: at 03:30 on the 12th the hour 3 is below 5, so one day is subtracted and the 11th
     * is returned; at 05:00 the 12th is returned.
     */
    fun getTodayDayString(): String {
        val todayDateTime = timeProvider.dateTime
        val todayHourOfDay = todayDateTime.get(DateTimeFieldType.hourOfDay())
        val millis =
            if (todayHourOfDay < FLIPPING_HOUR) todayDateTime.minusDays(1).millis else todayDateTime.millis
        return getDate(millis)
    }

    private fun getDate(time: Long): String {
        val simpleDateFormat = SimpleDateFormat(SIMPLE_DATE_FORMAT, Locale("da"))
        simpleDateFormat.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
        return simpleDateFormat.format(Date(time))
    }

}
