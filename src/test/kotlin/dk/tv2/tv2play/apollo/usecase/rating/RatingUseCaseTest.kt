/*
 * Tests RatingUseCase's rules for showing the rating prompt, backed by RatingStorage on empty
 * preferences. The rules cover: counts of launches and streams, a show time that defers the first
 * qualifying check, played seconds standing in for streams, and a block after presenting or
 * accepting. Some tests write preference keys directly to move times and counts without waiting.
 */
package dk.tv2.tv2play.apollo.usecase.rating

import android.content.SharedPreferences
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.utils.storage.RatingStorage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RatingUseCaseTest {

    private lateinit var preferences: SharedPreferences
    private lateinit var storage: RatingStorage
    private lateinit var useCase: RatingUseCase

    @Before
    fun setUp() {
        preferences = emptyPreferences("rating-test")
        storage = RatingStorage(preferences)
        useCase = RatingUseCase(storage)
    }

    private fun launches(count: Int) = repeat(count) { useCase.addLaunch().blockingAwait() }

    private fun streams(count: Int) = repeat(count) { useCase.addStream().blockingAwait() }

    /**
     * Writes a show time far in the past, so the deferral no longer blocks showing.
     */
    private fun showTimePassed() = preferences.edit().putLong("rating.show_time", 1L).commit()

    private fun shouldShow() = useCase.shouldShowRating().blockingGet()

    @Test
    fun firstQualifyingCallDefersToNextDayThenShows() {
        launches(10)
        streams(3)

        assertFalse(shouldShow())
        // The first check with enough launches and streams is expected to set a show time in the
        // future, instead of showing.
        assertTrue(storage.getShowTime() > System.currentTimeMillis())

        showTimePassed()
        assertTrue(shouldShow())
    }

    @Test
    fun launchAndStreamThresholds() {
        showTimePassed()
        launches(9)
        streams(3)
        assertFalse(shouldShow())

        // 10 launches with 3 streams is the first count that shows; 9 was not enough.
        launches(1)
        assertTrue(shouldShow())

        // Writing 2 straight into the stream counter drops it below the 3 needed.
        preferences.edit().putInt("rating.streams", 2).commit()
        assertFalse(shouldShow())

        // two hours of viewing stand in for the three streams
        storage.addPlayedSeconds(2 * 60 * 60)
        assertTrue(shouldShow())
    }

    @Test
    fun presentedWithin122DaysOrAcceptedBlocksRating() {
        showTimePassed()
        launches(10)
        streams(3)

        useCase.setPresented().blockingAwait()
        assertFalse(shouldShow())

        // 123 days back is one day past the 122-day window the test is named for, so the earlier
        // presentation no longer blocks.
        val longAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(123)
        preferences.edit().putLong("rating.presented_time", longAgo).commit()
        assertTrue(shouldShow())

        useCase.setAccepted().blockingAwait()
        assertFalse(shouldShow())
    }
}
