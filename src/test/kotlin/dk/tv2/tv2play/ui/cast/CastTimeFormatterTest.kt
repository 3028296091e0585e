/*
 * Checks CastTimeFormatter's remaining-time and current-time strings, from seconds and from
 * milliseconds.
 */
package dk.tv2.tv2play.ui.cast

import org.junit.Assert.assertEquals
import org.junit.Test

class CastTimeFormatterTest {

    private val formatter = CastTimeFormatter()

    @Test
    fun `remaining time is negative and shows hours only when there are any`() {
        // 3725 s is 1 h 2 min 5 s; with no hours, minutes take two digits, so 125 s gives -02:05.
        assertEquals("-1:02:05", formatter.formatEndTime(3725))
        assertEquals("-02:05", formatter.formatEndTime(125))
        assertEquals("-50:00", formatter.formatEndTimeFromMillis(3_000_000L))
    }

    @Test
    fun `current time from millis drops the sub-second part`() {
        // 65 999 ms is 65.999 s, shown as 01:05 rather than rounded up to 01:06.
        assertEquals("01:05", formatter.formatCurrentTimeFromMillis(65_999L))
        assertEquals("1:00:00", formatter.formatCurrentTime(3600))
    }
}
