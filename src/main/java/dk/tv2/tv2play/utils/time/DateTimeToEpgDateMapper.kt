/*
 * Converts Joda DateTime values to EpgDate and back, adding two Danish display labels on the way
 * out: a short weekday name or a localized "today" string, and a day-and-month tag. Whether a date
 * is today is judged against the injected EpochTimeProvider's clock.
 */
package dk.tv2.tv2play.utils.time

import android.content.res.Resources
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.tv2play.R
import org.joda.time.DateTime
import java.util.Locale

class DateTimeToEpgDateMapper(
    private val resources: Resources,
    private val timeProvider: EpochTimeProvider = EpochTimeProvider
) {

    fun map(date: DateTime): EpgDate {
        val day = date.dayOfMonth
        val month = date.monthOfYear
        val year = date.year
        val dayName = getName(date)
        val weekName = getDateName(date)
        return EpgDate(year, month, day, dayName, weekName)
    }

    /**
     * Keeps the first three letters of the Danish month name, so 5 March gives "5.mar".
     */
    private fun getDateName(date: DateTime): String {
        val day = date.dayOfMonth
        val month = date.monthOfYear().getAsText(Locale.forLanguageTag((DEFAULT_LANGUAGE)))
        return "$day.${month.take(DEFAULT_MONTH_NAME_LENGTH)}"
    }

    /**
     * Rebuilds midnight of the stored day in Joda's default time zone; the labels are not used.
     */
    fun map(epgDate: EpgDate): DateTime {
        return DateTime(
            epgDate.year,
            epgDate.month,
            epgDate.day,
            0,
            0,
            0
        )
    }

    /**
     * Other days get the Danish weekday, capitalized and cut to three letters, so Tuesday gives
     * "Tir".
     */
    private fun getName(date: DateTime): String {
        val name = if (date.isToday()) {
            resources.getString(R.string.epg_today)
        } else {
            date.dayOfWeek().getAsText(Locale.forLanguageTag(DEFAULT_LANGUAGE))
                .replaceFirstChar { it.uppercase() }
                .take(DEFAULT_DAY_NAME_LENGTH)
        }
        return name
    }

    /**
     * Compares calendar fields only, so any time on the current day counts as today.
     */
    private fun DateTime.isToday(): Boolean {
        val now = DateTime(timeProvider.currentTime)
        return year() == now.year() && monthOfYear() == now.monthOfYear() && dayOfMonth() == now.dayOfMonth()
    }

    fun current(): EpgDate {
        return EpgDate.now()
    }

    companion object {
        private const val DEFAULT_DAY_NAME_LENGTH = 3
        private const val DEFAULT_LANGUAGE = "DA"
        private const val DEFAULT_MONTH_NAME_LENGTH = 3
    }
}
