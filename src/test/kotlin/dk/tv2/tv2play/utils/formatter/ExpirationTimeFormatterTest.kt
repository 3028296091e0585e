/*
 * Checks the download expiry text against a clock read at call time. Each expiry is built as now
 * plus an offset, so the formatter sees almost the same offset. The extra 30 minutes on most cases
 * keep the whole-hour count from dropping by one while the test runs. The default time zone is
 * pinned to UTC around each test.
 */
package dk.tv2.tv2play.utils.formatter

import dk.tv2.tv2play.utils.time.TimeProvider
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How long a download has left, as its item on the downloads screens shows it. */
@RunWith(RobolectricTestRunner::class)
class ExpirationTimeFormatterTest {

    private val formatter = ExpirationTimeFormatter(TimeProvider(), RuntimeEnvironment.getApplication().resources)
    private val zone = TimeZone.getDefault()

    // local times: no change of summer time between now and the expiry
    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    /**
     * Epoch milliseconds for now plus the offset; a negative minute count gives a time that has
     * already passed.
     */
    private fun expiresIn(hours: Long, minutes: Long) =
        System.currentTimeMillis() + Duration.ofHours(hours).plusMinutes(minutes).toMillis()

    @Test
    fun `a download shows the whole days and hours it has left`() {
        // 50 h 30 min shows as 2 days and 2 hours once the half hour is dropped. 25 h 30 min shows
        // the singular dag and time. 72 h 30 min leaves the hour part out because it is zero.
        assertEquals("Udløber om 2 dage 2 timer", formatter.formatForDownload(expiresIn(50, 30)))
        assertEquals("Udløber om 1 dag 1 time", formatter.formatForDownload(expiresIn(25, 30)))
        assertEquals("Udløber om 3 dage", formatter.formatForDownload(expiresIn(72, 30)))
        assertEquals("Udløber om 5 timer", formatter.formatForDownload(expiresIn(5, 30)))
    }

    @Test
    fun `under an hour left it expires shortly, and once its time has passed it is expired`() {
        assertEquals("Udløber snart", formatter.formatForDownload(expiresIn(0, 30)))
        assertEquals("Udløbet", formatter.formatForDownload(expiresIn(0, -1)))
        // a download without licence time
        assertEquals("Udløbet", formatter.formatForDownload(0))
    }
}
