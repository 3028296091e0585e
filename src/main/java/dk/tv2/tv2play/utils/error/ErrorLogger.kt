/*
 * Routes a Throwable to AnalyticsLogger as either an error or a warning. Network failures, missing
 * login credentials and certain playback denials are reported as warnings; anything else,
 * including player errors with other causes, is reported as an error.
 */
package dk.tv2.tv2play.utils.error

import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.play.network.PlayApolloNetworkException
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorLogger(
    private val analyticsLogger: AnalyticsLogger,
) {

    fun logError(error: Throwable) {
        if (shouldBeLoggedAsError(error)) {
            analyticsLogger.logError(error)
        } else {
            analyticsLogger.logWarning(error)
        }
    }

    /**
     * Any one of the listed types makes this false; a PlayerErrorException is further judged by
     * its origin.
     */
    private fun shouldBeLoggedAsError(error: Throwable) =
        error !is PlayApolloNetworkException
            && error !is UnknownHostException
            && error !is NoLoginCredentialsException
            && error !is HttpException
            && error !is SocketTimeoutException
            && (error !is PlayerErrorException || shouldPlayerErrorBeLoggedAsError(error))

    private fun shouldPlayerErrorBeLoggedAsError(error: PlayerErrorException): Boolean {
        // Only the wrapped cause is checked, one level deep: a PlayerErrorException wrapping an
        // HttpException or SocketTimeoutException falls to else and is logged as an error.
        return when (val origin = error.origin) {
            is PlayApolloNetworkException,
            is UnknownHostException, -> false
            is PlaybackErrorException ->
                when (origin.error.type) {
                    // These playback types give false and so go to logWarning; any other playback
                    // type is logged as an error.
                    PlaybackErrorType.DEVICE_NOT_GRANTED,
                    PlaybackErrorType.LICENSE_NOT_GRANTED,
                    PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION,
                    PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION,
                    PlaybackErrorType.UNKNOWN_ERROR,
                    -> false
                    else -> true
                }
            else -> true
        }
    }
}
