/*
 * Turns a live event's start, current and end epoch-millisecond times into a short display string
 * in one time zone. format tests the cases in a fixed order and the first match wins: started or
 * starting within 15 minutes, today, tomorrow morning, within a week, else day and Danish month.
 * The predicates share a day boundary at 05:00 and the calendar-day test in today.
 */
package dk.tv2.tv2play.utils.formatter

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * The zone defaults to the device zone at construction, and every DateTime and printed time uses
 * it.
 */
class LiveTeaserDateFormatter(private val timeZone: DateTimeZone = DateTimeZone.getDefault()) {
    fun format(startTime: Long, currentTime: Long, endTime: Long): String {
        val startDateTime = DateTime(startTime, timeZone)
        val currentDateTime = DateTime(currentTime, timeZone)
        val endDateTime = DateTime(endTime, timeZone)
        // Order matters because liveInWeek also accepts past and same-day starts. Any start in the
        // past shows as a start-end range, whatever the end time.
        return when {
            startDateTime.isBefore(currentDateTime)
                    || liveInMoment(startDateTime, currentDateTime) -> getLiveTime(startDateTime, endDateTime)
            liveToday(startDateTime, currentDateTime) -> getTodayTime(startDateTime)
            liveTomorrowMorning(startDateTime, currentDateTime) -> DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)
            liveInWeek(startDateTime, currentDateTime) -> DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)
            else -> startDateTime.dayOfMonth.toString() + "." + startDateTime.monthOfYear().getAsText(Locale(LANGUAGE_ISO))
        }
    }

    /**
     * Both bounds are inclusive, so a start at 20:10 with now at 20:00 gives 600000 ms, which
     * falls within 900000 and counts as live.
     */
    private fun liveInMoment(startDateTime: DateTime, currentDateTime: DateTime): Boolean {
        val difference = startDateTime.millis - currentDateTime.millis
        return difference in 0..TimeUnit.MINUTES.toMillis(MINUTES_UNTIL_START)
    }

    // Hours before NEXT_DAY_BEGIN_HOUR still count as part of the previous day
    private fun liveToday(startDateTime: DateTime, currentDateTime: DateTime): Boolean {
        // Shifting the start back 5 hours makes 02:00 on the 11th read as 21:00 on the 10th, which
        // counts as today on the 10th.
        val todayDate = startDateTime.minusHours(NEXT_DAY_BEGIN_HOUR)
        return today(todayDate, currentDateTime)
    }

    private fun liveTomorrowMorning(startDateTime: DateTime, currentDateTime: DateTime): Boolean {
        val startDateTimeToday = startDateTime.minusHours(NEXT_DAY_BEGIN_HOUR)
        // This matches starts from 05:00 on the next day up to 04:59 on the day after that.
        val currentDateTimeTomorrow = currentDateTime.plusDays(1)
        return today(startDateTimeToday, currentDateTimeTomorrow)
    }

    private fun liveInWeek(startDateTime: DateTime, currentDateTime: DateTime): Boolean {
        return startDateTime.minusWeeks(1).isBefore(currentDateTime)
    }

    private fun today(startDateTime: DateTime, currentDateTime: DateTime): Boolean {
        // Only calendar fields are compared, so the time of day is ignored.
        return startDateTime.year().get() == currentDateTime.year().get()
                && startDateTime.monthOfYear().get() == currentDateTime.monthOfYear().get()
                && startDateTime.dayOfMonth().get() == currentDateTime.dayOfMonth().get()
    }

    private fun getLiveTime(startDateTime: DateTime, endDateTime: DateTime): String {
        return "${DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)} - ${DateTimeFormat.forPattern(TIME_PATTERN).print(endDateTime)}"
    }

    private fun getTodayTime(startDateTime: DateTime): String {
        val hour = startDateTime.hourOfDay().get()
        return when {
            hour < NEXT_DAY_BEGIN_HOUR -> {
                DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)
            }
            hour in NEXT_DAY_BEGIN_HOUR..EVENING_HOUR -> {
                DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)
            }
            else -> DateTimeFormat.forPattern(TIME_PATTERN).print(startDateTime)
        }
    }

    companion object {
        private const val NEXT_DAY_BEGIN_HOUR = 5
        private const val EVENING_HOUR = 17
        private const val MINUTES_UNTIL_START = 15L
        private const val TIME_PATTERN = "HH.mm"
        private const val LANGUAGE_ISO = "da"
    }
}
