/*
 * Checks the retry function from PlayRetryHelper through Single.retryWhen. A TestScheduler is
 * installed as the computation scheduler, so the delay is stepped by hand rather than waited for.
 * failing() counts subscriptions in calls, so calls tells how many attempts were made.
 */
package dk.tv2.play.client

import com.apollographql.apollo3.exception.ApolloNetworkException
import dk.tv2.play.client.retry.PlayRetryHelper
import dk.tv2.play.network.PlayApolloNetworkException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The GraphQL client's retry: one retry after two seconds for network failures only.
 */
class PlayRetryHelperTest {

    private val scheduler = TestScheduler()
    private var calls = 0

    @Before
    fun setUp() {
        // The retry delay has to run on the computation scheduler for this to control it. tearDown
        // resets the plugins so later tests get the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    /**
     * defer runs its block on every subscription, so each retry increments calls and takes the
     * next error; once the errors run out it emits "ok".
     */
    private fun failing(vararg errors: Throwable): Single<String> = Single.defer {
        calls++
        if (calls <= errors.size) Single.error(errors[calls - 1]) else Single.just("ok")
    }

    @Test
    fun networkErrorIsRetriedOnceAfterTwoSeconds() {
        val observer = failing(ApolloNetworkException("down")).retryWhen(PlayRetryHelper().retry()).test()

        // At 1999 ms the retry has not yet subscribed again; one more millisecond triggers it.
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        assertEquals(1, calls)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)

        observer.assertValue("ok")
        assertEquals(2, calls)
    }

    @Test
    fun secondNetworkErrorGivesUpWithTheCauseKept() {
        val cause = IOException("no route")
        // The second failure carries a cause, to check that the cause survives the conversion on
        // giving up.
        val observer = failing(ApolloNetworkException("down"), ApolloNetworkException("still down", cause))
            .retryWhen(PlayRetryHelper().retry()).test()

        // Ten seconds is far past the delay, so a third attempt would already have happened if one
        // were allowed.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)

        assertEquals(2, calls)
        // The give-up error is a PlayApolloNetworkException that keeps the last failure's message
        // and the very same cause object.
        observer.assertError { it is PlayApolloNetworkException && it.message == "still down" && it.cause === cause }
    }

    @Test
    fun otherErrorsAreNotRetried() {
        val error = IllegalStateException("bad data")
        val observer = failing(error).retryWhen(PlayRetryHelper().retry()).test()

        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)

        // The source ran only once, and the error reaches the observer as the same instance.
        assertEquals(1, calls)
        observer.assertError(error)
    }
}
