/*
 * Completes once, 2,500 ms after subscription, on the injected UI scheduler; each start call
 * returns a fresh timer, and no countdown begins until it is subscribed.
 */
package dk.tv2.tv2play.ui.profile.welcome

import dk.tv2.play.network.qualifiers.UI

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WelcomeTimer @Inject constructor(@UI private val scheduler: Scheduler) {

    fun start(): Completable {
        return Completable.timer(WELCOME_DELAY, TimeUnit.MILLISECONDS, scheduler)
    }

    companion object {
        private const val WELCOME_DELAY = 2_500L
    }
}
