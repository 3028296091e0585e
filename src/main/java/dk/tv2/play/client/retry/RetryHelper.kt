package dk.tv2.play.client.retry

import io.reactivex.rxjava3.core.Flowable

/**
 * Supplies a retry policy for API calls, mapping a stream of errors to a stream of retry delays.
 */
@Deprecated("")
interface RetryHelper {

    /**
     * Each Long emitted by the returned stream stands for one retry delay.
     */
    fun retry(): (Flowable<Throwable>) -> Flowable<Long>
}
