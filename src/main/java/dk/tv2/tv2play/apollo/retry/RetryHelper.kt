/*
 * Contract for a function turning a stream of errors into retry signals.
 */
package dk.tv2.tv2play.apollo.retry

import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher

interface RetryHelper {
    fun retry(): (Flowable<Throwable>) -> Publisher<Long>
}
