/*
 * Emits a Unit tick every period on the injected scheduler, every fifteen seconds unless the
 * caller passes another interval or unit.
 */
package dk.tv2.tv2play.apollo.usecase.progress

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class ProgressUpdateUseCase(private val scheduler: Scheduler) {

    /**
     * The first tick arrives one full period after subscription, not immediately.
     */
    fun observeProgress(interval: Long = DEFAULT_INTERVAL, timeUnit: TimeUnit = TimeUnit.SECONDS): Observable<Unit> =
        Observable.interval(interval, timeUnit, scheduler)
            .map { Unit }

    companion object {
        private const val DEFAULT_INTERVAL = 15L
    }
}
