/*
 * Turns a stream of call errors into a stream of delayed retry signals. Each error is paired with
 * an attempt number, and shouldRetry decides whether it gets a backoff timer. Any other error is
 * thrown from the zip function, which ends the stream. Apollo network errors that are not retried
 * are first wrapped in PlayApolloNetworkException.
 */
package dk.tv2.play.client.retry

import com.apollographql.apollo3.exception.ApolloNetworkException
import dk.tv2.play.network.NoNetworkConnectionException
import dk.tv2.play.network.PlayApolloNetworkException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import java.net.ConnectException
import java.util.concurrent.TimeUnit

/**
 * Retries API calls in case of network errors ([ApolloNetworkException],
 * [NoNetworkConnectionException] and [ConnectException]).
 */
@Deprecated("")
class PlayRetryHelper : RetryHelper {

    companion object {
        /**
         * One retry: attempt numbers run 1..2, and only attempt 1 passes the limit check in
         * shouldRetry.
         */
        private const val RETRIES_LIMIT = 1
        private const val RETRIES_DELAY_SECONDS = 2
    }

    override fun retry(): (Flowable<Throwable>) -> Flowable<Long> {
        return { errors: Flowable<Throwable> ->
            errors.zipWith(
                Flowable.range(1, RETRIES_LIMIT + 1),
                BiFunction { error: Throwable, retryCount: Int ->
                    when {
                        // The attempt number becomes the backoff exponent, so attempt 1 emits a
                        // timer of 2^1 = 2 seconds.
                        shouldRetry(error, retryCount) -> retryCount
                        error is ApolloNetworkException -> {
                            // Wrap Apollo network errors that are not retried any more
                            throw PlayApolloNetworkException(
                                error.message,
                                error.platformCause as? Throwable
                            )
                        }
                        else -> throw error
                    }
                }
            ).flatMap { retryCount -> // exponential backoff
                val delay = Math.pow(RETRIES_DELAY_SECONDS.toDouble(), retryCount.toDouble())
                Flowable.timer(delay.toLong(), TimeUnit.SECONDS)
            }
        }
    }

    internal fun shouldRetry(error: Throwable, retryCount: Int): Boolean {
        // Both the error type and the count must pass, so a network error on attempt 2 is thrown.
        return (error is ApolloNetworkException ||
                error is NoNetworkConnectionException ||
                error is ConnectException) && retryCount <= RETRIES_LIMIT
    }
}
