/*
 * Picks the short label shown on a content teaser. getLabel(entity) checks, in order, preview,
 * live starting soon, and expiry for episodes, movies and programs; the first match wins.
 * Otherwise it falls back to a label derived from the referred start time. Start labels use the
 * TimeProvider zone and clock with a day boundary at 05:00. Expiry labels measure the time from
 * the provider's local time to the expiry and choose days, tomorrow, hours, one hour, minutes or
 * soon.
 */
package dk.tv2.tv2play.utils.formatter

import android.content.res.Resources

import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.extensions.isExpiringSoon
import dk.tv2.tv2play.utils.extensions.isLiveStartInMoment
import dk.tv2.tv2play.utils.extensions.isPreview
import dk.tv2.tv2play.utils.time.TimeProvider

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TeaserLabelFormatter @Inject constructor(
    private val timeProvider: TimeProvider,
    private val resources: Resources
) {
    /**
     * Preview and live-soon win over expiry. When there is no referred start, 0 is used, which
     * lies before the current time and so yields an empty label.
     */
    fun getLabel(entity: Entity): TeaserLabelItem =
        when {
            entity.isPreview ->
                TeaserLabelItem.DefaultLabel(resources.getString(R.string.teaser_title_preview_label))
            entity.isLiveStartInMoment() ->
                TeaserLabelItem.DefaultLabel(resources.getString(R.string.teaser_title_live_starts_soon_label))
            entity is Entity.Vod.Episode && isExpiringSoon(entity) -> {
                val label = formatExpirationLabel(entity.expirationTimeMs)
                TeaserLabelItem.DefaultLabel(label)
            }
            entity is Entity.Vod.Movie && entity.isExpiringSoon -> {
                val label = formatExpirationLabel(entity.expirationTimeMs)
                TeaserLabelItem.DefaultLabel(label)
            }
            entity is Entity.Vod.Program && entity.isExpiringSoon() -> {
                val label = formatExpirationLabel(entity.expirationTimeMs)
                TeaserLabelItem.DefaultLabel(label)
            }
            else -> TeaserLabelItem.DefaultLabel(getLabel(entity.common.referred?.start ?: 0))
        }

    private fun getLabel(startTime: Long): String {
        // The zone and the current time both come from the provider, so tests can fix the clock.
        val timeZone = timeProvider.timeZone
        val currentTime = timeProvider.time

        val startDateTime = Instant.ofEpochMilli(startTime).atZone(timeZone)
        val currentDateTime = Instant.ofEpochMilli(currentTime).atZone(timeZone)

        return when {
            // Started events and those starting within 15 minutes get no label. liveInWeek also
            // accepts earlier starts, so it must come after these branches.
            startDateTime.isBefore(currentDateTime)
                    || liveInMoment(startDateTime, currentDateTime) -> ""
            liveToday(startDateTime, currentDateTime) -> getTodayLabel(startDateTime)
            liveTomorrowMorning(startDateTime, currentDateTime) ->
                resources.getString(R.string.live_teaser_tomorrow_label)
            liveInWeek(startDateTime, currentDateTime) -> {
                // The full Danish weekday name is used with its first letter capitalised.
                val dayOfWeek = startDateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale(LANGUAGE_ISO))
                dayOfWeek.replaceFirstChar { it.titlecaseChar() }
            }
            else -> startDateTime.dayOfMonth.toString() + "." + startDateTime.month.getDisplayName(TextStyle.FULL, Locale(LANGUAGE_ISO))
        }
    }

    private fun liveInMoment(startDateTime: ZonedDateTime, currentDateTime: ZonedDateTime): Boolean {
        val startDateTimeLocal = startDateTime.toLocalDateTime()
        val currentDateTimeLocal = currentDateTime.toLocalDateTime()
        // Wall-clock times are compared, so across a daylight-saving change the difference follows
        // the local clock rather than elapsed time. The window runs from 0 to 15 minutes,
        // inclusive.
        val difference = Duration.between(currentDateTimeLocal, startDateTimeLocal).toMillis()
        return difference in 0..TimeUnit.MINUTES.toMillis(MINUTES_UNTIL_START)
    }

    // Hours before NEXT_DAY_BEGIN_HOUR still count as part of the previous day
    private fun liveToday(startDateTime: ZonedDateTime, currentDateTime: ZonedDateTime): Boolean {
        // Shifting the start back 5 hours makes 02:00 on the 11th count as the night of the 10th.
        val todayDate = startDateTime.minusHours(NEXT_DAY_BEGIN_HOUR)
        return isToday(todayDate, currentDateTime)
    }

    private fun liveTomorrowMorning(startDateTime: ZonedDateTime, currentDateTime: ZonedDateTime): Boolean {
        // This matches starts from 05:00 tomorrow up to 04:59 the day after.
        val startDateTimeToday = startDateTime.minusHours(NEXT_DAY_BEGIN_HOUR)
        val currentDateTimeTomorrow = currentDateTime.plusDays(1)
        return isToday(startDateTimeToday, currentDateTimeTomorrow)
    }

    private fun liveInWeek(startDateTime: ZonedDateTime, currentDateTime: ZonedDateTime): Boolean {
        // This is true for any start less than a week ahead, and also for past starts.
        return startDateTime.minusWeeks(1).isBefore(currentDateTime)
    }

    private fun isToday(startDateTime: ZonedDateTime, currentDateTime: ZonedDateTime): Boolean {
        return startDateTime.year == currentDateTime.year
                && startDateTime.month == currentDateTime.month
                && startDateTime.dayOfMonth == currentDateTime.dayOfMonth
    }

    private fun getTodayLabel(startDateTime: ZonedDateTime): String {
        // The hour comes from the unshifted start, so 02:00 gives the night label, 18:45 gives
        // today (the range is inclusive) and 19:00 gives evening.
        val hour = startDateTime.hour.toLong()
        return when {
            hour < NEXT_DAY_BEGIN_HOUR -> resources.getString(R.string.live_teaser_night_label)
            hour in NEXT_DAY_BEGIN_HOUR..EVENING_HOUR -> resources.getString(R.string.live_teaser_today_label)
            else -> resources.getString(R.string.live_teaser_evening_label)
        }
    }

    private fun isExpiringSoon(entity: Entity.Vod.Episode): Boolean {
        // Any positive expiry time counts, however far away it is.
        return entity.expirationTimeMs > 0
    }

    /**
     * The expiry is read in the system default zone but compared with the provider's local time. A
     * zero or past duration gives an empty string.
     */
    private fun formatExpirationLabel(expirationTimeMs: Long, capAtWeek: Boolean = true): String =
        LocalDateTime
            .ofInstant(Instant.ofEpochMilli(expirationTimeMs), ZoneId.systemDefault())
            .let { endDate -> Duration.between(timeProvider.localDateTime, endDate) }
            .takeIf { duration -> !duration.isNegative && !duration.isZero }
            ?.let { duration ->
                when {
                    // Days from 2 to 30 land here, but with capAtWeek only 2 to 7 days get "in N
                    // days". For example, 5 days 3 hours gives 5, while 10 days gives an empty
                    // string. More than 30 days matches no branch and also gives an empty string.
                    duration.toDays() in EXPIRATION_MONTH_RANGE -> {
                        if (capAtWeek && duration.toDays() !in EXPIRATION_DAYS_RANGE) {
                            ""
                        } else {
                            resources.getString(R.string.label_expiration_in_days, duration.toDays())
                        }
                    }
                    // Reached only when fewer than 2 whole days remain. For example, 30 hours
                    // gives the tomorrow label.
                    duration.toHours() in EXPIRATION_TOMORROW_RANGE ->
                        resources.getString(R.string.label_expiration_tomorrow)
                    duration.toHours() in EXPIRATION_HOURS_RANGE ->
                        resources.getString(R.string.label_expiration_in_hours, duration.toHours())
                    // For example, 90 minutes reads as 1 hour.
                    duration.toHours() == EXPIRATION_ONE_HOUR ->
                        resources.getString(R.string.label_expiration_in_one_hour)
                    // Here hours are 0, so only 2 to 59 minutes reach this branch. For example, 45
                    // minutes gives "in 45 minutes".
                    duration.toMinutes() in EXPIRATION_MINUTES_RANGE ->
                        resources.getString(R.string.label_expiration_in_minutes, duration.toMinutes())
                    // Less than 2 whole minutes left gives the soon label.
                    duration.toMinutes() <= EXPIRATION_ONE_MINUTE ->
                        resources.getString(R.string.label_expiration_soon)
                    else -> ""
                }
            } ?: ""

    companion object {
        private const val NEXT_DAY_BEGIN_HOUR = 5L
        private const val EVENING_HOUR = 18L
        private const val MINUTES_UNTIL_START = 15L
        private const val LANGUAGE_ISO = "da"
        private val EXPIRATION_MONTH_RANGE = 2L..30L
        private const val EXPIRATION_ONE_HOUR = 1L
        private val EXPIRATION_TOMORROW_RANGE = 24L..47L
        private val EXPIRATION_HOURS_RANGE = 2L..23L
        private const val EXPIRATION_ONE_MINUTE = 1L
        private val EXPIRATION_MINUTES_RANGE = 2L..60L
        private val EXPIRATION_DAYS_RANGE = 2L..7L
    }
}
