/*
 * Supplies a retry policy for reactive streams. Each upstream error is paired with an attempt
 * number: network-type errors within the limit start a backoff timer, and any other error is
 * rethrown to end the stream.
 */
package dk.tv2.tv2play.apollo.retry

import com.apollographql.apollo3.exception.ApolloNetworkException
import dk.tv2.tv2play.network.NoNetworkConnectionException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import org.reactivestreams.Publisher
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class PlayRetryHelper : RetryHelper {
    /**
     * Returns a handler of the shape RxJava's retryWhen takes.
     */
    override fun retry(): (Flowable<Throwable>) -> Publisher<Long> {
        // The range runs to RETRIES_LIMIT + 1 so the first error past the limit still gets a count
        // and reaches shouldRetry to be rethrown. With a limit of 1, the first network error waits
        // 2^1 = 2 seconds and the second is thrown.
        return { errorFlowable: Flowable<Throwable> ->
            errorFlowable.zipWith(Flowable.range(1, RETRIES_LIMIT + 1),
                BiFunction<Throwable, Int, Int> { error: Throwable, retryCount: Int ->
                    if (shouldRetry(error, retryCount)) {
                        retryCount
                    } else {
                        // Throwing inside the zipper makes zipWith emit this error, which stops
                        // retrying and passes it downstream.
                        throw error
                    }
                }
            ).flatMap {
                // Exponential backoff: waits 2^retryCount seconds before the next attempt
                Flowable.timer(
                    2.0.pow(it.toDouble()).toLong(),
                    TimeUnit.SECONDS
                )
            }
        }
    }

    fun shouldRetry(error: Throwable, retryCount: Int): Boolean {
        return when (error) {
            is ApolloNetworkException, is NoNetworkConnectionException, is ConnectException -> {
                retryCount <= RETRIES_LIMIT
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private const val RETRIES_LIMIT = 1
        private const val RETRIES_DELAY_SECONDS = 2
    }
}
