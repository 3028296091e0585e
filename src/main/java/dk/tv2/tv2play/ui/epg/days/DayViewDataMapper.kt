/*
 * Builds or refreshes the day list so that each entry's selection flag matches the chosen day,
 * comparing dates by year, month and day only.
 */
package dk.tv2.tv2play.ui.epg.days

import dk.tv2.play.data.entity.EpgDate
import javax.inject.Inject

class DayViewDataMapper @Inject constructor() {
    fun create(dates: List<EpgDate>?, selectedDay: EpgDate): List<DayViewData> {
        // A null input list yields an empty list rather than null.
        return dates?.map { create(it, selectedDay) } ?: listOf()
    }

    fun update(days: List<DayViewData>?, selectedDay: EpgDate): List<DayViewData> {
        return days?.map { update(it, selectedDay) } ?: listOf()
    }

    private fun create(date: EpgDate, selectedDay: EpgDate): DayViewData {
        return DayViewData(date, isSame(thisDay = date, other = selectedDay))
    }

    private fun update(dayViewData: DayViewData, selectedDay: EpgDate): DayViewData {
        // Keeps the existing date and replaces only the flag, so a day that was selected before is
        // cleared when another day is chosen.
        return dayViewData.copy(isSelected = isSame(dayViewData.date, selectedDay))
    }

    private fun isSame(thisDay: EpgDate, other: EpgDate): Boolean {
        return thisDay.year == other.year && thisDay.month == other.month && thisDay.day == other.day
    }
}
