/*
 * Instance clock whose properties are all recomputed on each read.
 */
package dk.tv2.tv2play.utils.time

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class TimeProvider {

    val time: Long get() = System.currentTimeMillis()
    val timeSeconds get() = TimeUnit.MILLISECONDS.toSeconds(time).toInt()
    /**
     * Joda time in UTC, while localDateTime uses the system zone.
     */
    val dateTime: DateTime get() = DateTime.now(DateTimeZone.UTC)
    val localDateTime: LocalDateTime get() = LocalDateTime.now()
    /**
     * ISO_INSTANT always prints in UTC with a trailing Z, so the zone conversion does not change
     * the text.
     */
    val currentTimestamp: String
        get() {
            return Instant
                .ofEpochMilli(time)
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ISO_INSTANT)
        }
    val timeZone: ZoneId get() = ZoneId.systemDefault()
}
