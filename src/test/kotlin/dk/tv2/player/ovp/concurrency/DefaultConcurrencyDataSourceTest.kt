/*
 * A fake ConcurrencyApi records each lock call, one shared preferences file holds the saved lock,
 * and a TestScheduler drives the heartbeat clock. Together they let each test check exactly which
 * bodies reach the lock URL, and when.
 */
package dk.tv2.player.ovp.concurrency

import android.content.Context
import dk.tv2.player.core.apollo.data.playback.Media
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The concurrency lock: taken with START, kept alive by heartbeats that carry the latest
 * progress, and released with the lock saved on the device even after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultConcurrencyDataSourceTest {

    /**
     * Every call to the lock URL, in the order it was sent. The fake completes at once, so each
     * call lands here synchronously.
     */
    private val sent = mutableListOf<Pair<String, LockBody>>()
    private val api = object : ConcurrencyApi {
        override fun manageLock(url: String, lockBody: LockBody): Completable =
            Completable.fromAction { sent += url to lockBody }
    }
    /**
     * Every dataSource() reads this same file, so a second instance sees the lock that an earlier
     * one saved.
     */
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("concurrency-test", Context.MODE_PRIVATE)
    private val scheduler = TestScheduler()

    private fun dataSource() = DefaultConcurrencyDataSource(
        ConcurrencyPrefsStorage(preferences),
        NetworkConcurrencyRepository(api),
        scheduler
    )

    private val lock = Media.Concurrency(
        updateInterval = 30,
        url = "https://lock.example/lock",
        body = Media.Concurrency.ConcurrencyBody(guid = "r7-program-42", progress = 0, token = "lock-token")
    )

    @Test
    fun lockIsTakenThenKeptAliveWithTheLatestProgress() {
        val source = dataSource()
        val subscription = source.scheduleUpdateLock(lock, progress = 12).test()

        assertEquals(
            listOf("https://lock.example/lock" to LockBody("r7-program-42", "lock-token", "UPDATE", 12, "START")),
            sent
        )

        source.updateProgress(40).test()
        // Heartbeats fire only when the TestScheduler is advanced. One 30-second interval sends
        // the progress last given to updateProgress, with no user action.
        scheduler.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(LockBody("r7-program-42", "lock-token", "UPDATE", 40, null), sent.last().second)

        scheduler.advanceTimeBy(60, TimeUnit.SECONDS)
        // Two more intervals add two heartbeats: one START plus three heartbeats makes four calls.
        assertEquals(4, sent.size)

        source.updateLock(UserConcurrencyAction.PAUSE).test().assertComplete()
        assertEquals(LockBody("r7-program-42", "lock-token", "UPDATE", 40, "PAUSE"), sent.last().second)
        subscription.dispose()
    }

    @Test
    fun savedLockIsReleasedByALaterSession() {
        // Disposing straight after the START call still leaves the lock saved in preferences.
        dataSource().scheduleUpdateLock(lock, progress = 0).test().dispose()
        sent.clear()

        val released = dataSource().unlockWithSavedLock().test()

        released.assertValue(true)
        assertEquals(
            listOf("https://lock.example/lock" to LockBody("r7-program-42", "lock-token", "UNLOCK", 0, "EXIT")),
            sent
        )
    }

    @Test
    fun nothingIsSentWithoutALock() {
        val source = dataSource()

        source.unlockWithSavedLock().test().assertValue(false)
        source.updateLock(UserConcurrencyAction.PLAY).test().assertError(InvalidLockDataPassedException::class.java)
        // A lock with an empty token is rejected before any call is made.
        source.unlockLock(lock.copy(body = lock.body.copy(token = ""))).test()
            .assertError(InvalidLockDataPassedException::class.java)
        assertTrue(sent.isEmpty())
        // None of the three calls wrote a lock to the preferences file either.
        assertFalse(ConcurrencyPrefsStorage(preferences).isCached())
    }
}
