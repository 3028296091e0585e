package dk.tv2.tv2play.ui.epg

import dk.tv2.play.data.entity.EpgDate
import org.joda.time.DateTime
import org.joda.time.Days

class IcIdDateFormatter {

    /**
     * Keeps the current time of day so only the date part differs. Returns "Dag" followed by
     * the signed day count.
     */
    fun format(date: EpgDate): String {
        val now = DateTime.now()
        val targetDate = DateTime(date.year, date.month, date.day, now.hourOfDay, now.minuteOfHour, now.secondOfMinute, now.millisOfSecond)
        val days = Days.daysBetween(now, targetDate).days

        return "Dag$days"
    }
}
