/*
 * Turns an expiration instant in epoch milliseconds into localized labels relative to the current
 * time from TimeProvider. Both methods convert the instant to a system-zone local date-time and
 * take the Duration from now. format picks one coarse label, while formatForDownload appends days
 * and hours to a common prefix. Past or current instants give an empty string from format and an
 * expired label from formatForDownload.
 */
package dk.tv2.tv2play.utils.formatter

import android.content.res.Resources
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.time.TimeProvider
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

class ExpirationTimeFormatter @Inject constructor(
    private val timeProvider: TimeProvider,
    private val resources: Resources
) {

    fun format(expirationTimeMs: Long, capAtWeek: Boolean = true): String {
        val assetExpirationLocalDateTime = Instant.ofEpochMilli(expirationTimeMs)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        val expirationDuration =
            Duration.between(timeProvider.localDateTime, assetExpirationLocalDateTime)
        // The first matching branch wins. 36 hours gives toDays 1 and toHours 36, so it gets the
        // tomorrow label. 90 minutes gives toHours 1 and the one-hour label, 45 minutes the
        // minutes label, and 30 seconds the soon label.
        return when {
            expirationDuration.isNegative || expirationDuration.isZero -> ""
            // With capAtWeek true, 10 days falls inside the month range but outside 2..7, and no
            // later branch matches its 240 hours, so the result is empty. More than 30 days is
            // empty either way.
            expirationDuration.toDays() in EXPIRATION_MONTH_RANGE && (!capAtWeek || expirationDuration.toDays() in EXPIRATION_DAYS_RANGE) -> resources.getString(
                R.string.label_expiration_in_days,
                expirationDuration.toDays()
            )
            expirationDuration.toHours() in EXPIRATION_TOMORROW_RANGE -> resources.getString(R.string.label_expiration_tomorrow)
            expirationDuration.toHours() in EXPIRATION_HOURS_RANGE -> resources.getString(
                R.string.label_expiration_in_hours,
                expirationDuration.toHours()
            )
            expirationDuration.toHours() == EXPIRATION_ONE_HOUR -> resources.getString(R.string.label_expiration_in_one_hour)
            expirationDuration.toMinutes() in EXPIRATION_MINUTES_RANGE -> resources.getString(
                R.string.label_expiration_in_minutes,
                expirationDuration.toMinutes()
            )
            expirationDuration.toMinutes() <= EXPIRATION_ONE_MINUTE -> resources.getString(R.string.label_expiration_soon)
            else -> ""
        }
    }

    fun formatForDownload(expirationTimeMs: Long): String {
        val assetExpirationLocalDateTime = Instant.ofEpochMilli(expirationTimeMs)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()

        val expirationDuration =
            Duration.between(timeProvider.localDateTime, assetExpirationLocalDateTime)
        var formattedExpirationTime = resources.getString(R.string.download_expires_in)
        val days = expirationDuration.toDays()
        // Hours are the remainder after whole days, so 2 days 5 hours gives days 2 and hours 5,
        // not 53.
        val hours = expirationDuration.minusDays(days).toHours()
        when {
            expirationDuration.isNegative || expirationDuration.isZero -> {
                formattedExpirationTime = resources.getString(R.string.download_content_is_expired)
            }
            // For 2 days 5 hours the text is the prefix, a space, the plural days label, a space
            // and the plural hours label. A value of 1 uses the singular label, and a zero part is
            // left out.
            days > 0 || hours > 0 -> {
                if (days > 0) {
                    formattedExpirationTime += " "
                    formattedExpirationTime += if (days > 1) {
                        resources.getString(R.string.download_content_expires_in_days_plural, days)
                    } else {
                        resources.getString(R.string.download_content_expires_in_days, days)
                    }
                }
                if (hours > 0) {
                    formattedExpirationTime += " "
                    formattedExpirationTime += if (hours > 1) {
                        resources.getString(R.string.download_content_expires_in_hours_plural, hours)
                    } else {
                        resources.getString(R.string.download_content_expires_in_hours, hours)
                    }
                }
            }
           else -> {
                formattedExpirationTime = resources.getString(R.string.download_content_expires_shortly)
            }
        }

        return formattedExpirationTime
    }

    /**
     * Ranges are inclusive and counted in the unit they are compared against: days, whole hours or
     * whole minutes.
     */
    companion object {
        private const val EXPIRATION_ONE_MINUTE = 1L
        private const val EXPIRATION_ONE_HOUR = 1L
        private val EXPIRATION_MONTH_RANGE = (2L..30L)
        private val EXPIRATION_DAYS_RANGE = (2L..7L)
        private val EXPIRATION_TOMORROW_RANGE = (24L..47L)
        private val EXPIRATION_HOURS_RANGE = (2L..23L)
        private val EXPIRATION_MINUTES_RANGE = (2L..60L)
    }
}
