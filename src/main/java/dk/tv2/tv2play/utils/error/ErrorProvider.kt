/*
 * Turns any Throwable into a TvPlayError for the UI. getTvPlayError logs the error first, then
 * getErrorMessage matches its type to an ErrorType and asks DefaultErrorMessageProvider for the
 * message. Wrapper exceptions (CompositeException, PlayerErrorException) are unwrapped
 * recursively, and playback errors are mapped by their PlaybackErrorType. A refused license is
 * resolved through LoginHelper's login state, and unmatched types fall back to UNKNOWN.
 */
package dk.tv2.tv2play.utils.error

import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.play.network.NoNetworkConnectionException
import dk.tv2.play.network.PlayApolloNetworkException
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.player.core.apollo.errors.PlaybackInfoMissingException
import dk.tv2.player.core.error.error.RegisterDeviceErrorException
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.ovp.concurrency.ConcurrencyLockException
import dk.tv2.player.ovp.concurrency.InvalidLockDataPassedException
import dk.tv2.tv2play.exceptions.NoGoogleServicesException
import dk.tv2.tv2play.utils.error.entity.ErrorMessage
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.error.entity.TvPlayError
import dk.tv2.tv2play.utils.login.LoginHelper

import io.reactivex.rxjava3.exceptions.CompositeException

import java.net.ConnectException

class ErrorProvider constructor(
    private val provider: DefaultErrorMessageProvider,
    private val errorLogger: ErrorLogger,
    private val loginHelper: LoginHelper
) {

    /**
     * The action lambdas pass through unchanged and default to no-ops, so callers supply only the
     * ones their screen offers. The original throwable is logged, not the unwrapped cause used for
     * the message.
     */
    fun getTvPlayError(error: Throwable, retryAction: () -> Unit = {}, dismissAction: () -> Unit = {}, loginAction: () -> Unit = {}): TvPlayError {
        errorLogger.logError(error)

        return TvPlayError(
            errorMessage = getErrorMessage(error),
            retryAction = retryAction,
            dismissAction = dismissAction,
            loginAction = loginAction
        )
    }

    /**
     * Network failures (Apollo, no connection, ConnectException) all collapse to OFFLINE. A
     * PlayerErrorException is reduced to its origin and mapped again, so a player-wrapped network
     * error still reads as offline.
     */
    private fun getErrorMessage(exception: Throwable): ErrorMessage = when (exception) {
        is CompositeException -> {
            with(exception) {
                // Only the first wrapped exception decides the message, and the others are
                // ignored. Recursion handles a nested composite or player wrapper inside it.
                getErrorMessage(getExceptions().first())
            }
        }
        is PlayApolloNetworkException,
        is NoNetworkConnectionException,
        is ConnectException -> provider.from(ErrorType.OFFLINE)
        is PlayerErrorException -> getErrorMessage(exception.origin)
        is PlaybackErrorException -> mapPlaybackErrorException(exception)
        is ConcurrencyLockException,
        is InvalidLockDataPassedException -> provider.from(ErrorType.CONCURRENCY)
        is PlaybackInfoMissingException -> provider.from(ErrorType.CONTENT_NOT_AVAILABLE)
        is NoLoginCredentialsException -> provider.from(ErrorType.LOGIN)
        is RegisterDeviceErrorException -> provider.from(ErrorType.TOO_MANY_DEVICES)
        is NoGoogleServicesException -> provider.from(ErrorType.GOOGLE_SERVICES_DISABLED)
        else -> provider.from(ErrorType.UNKNOWN)
    }

    private fun mapPlaybackErrorException(exception: PlaybackErrorException): ErrorMessage {
        return when (exception.error.type) {
            PlaybackErrorType.DEVICE_NOT_GRANTED -> provider.from(ErrorType.TOO_MANY_DEVICES)

            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_IP,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION -> provider.from(ErrorType.CONCURRENCY)
            // Auth, client-id and subject concurrency violations get the same CONCURRENCY message
            // as the IP and plain ones.
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_AUTH,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_CLIENT_ID,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_SUBJ -> provider.from(ErrorType.CONCURRENCY)

            // Missing-stream, restriction, approval and expiry codes are all shown as content not
            // available.
            PlaybackErrorType.FORMAT_NOT_AVAILABLE,
            PlaybackErrorType.NO_DOWNLOAD_URL,
            PlaybackErrorType.NO_FILES,
            PlaybackErrorType.NO_PUBLIC_URLS,
            PlaybackErrorType.NO_STREAMING_URL,
            PlaybackErrorType.NOT_AVAILABLE_RESTRICTION,
            PlaybackErrorType.NOT_YET_AVAILABLE_RESTRICTION,
            PlaybackErrorType.EXPIRED_RESTRICTION,
            PlaybackErrorType.NOT_APPROVED,
            PlaybackErrorType.DOES_NOT_EXIST,
            PlaybackErrorType.NOT_YET_AVAILABLE,
            PlaybackErrorType.EXPIRED -> provider.from(ErrorType.CONTENT_NOT_AVAILABLE)

            PlaybackErrorType.LICENSE_NOT_GRANTED -> modifyLicenseError()
            PlaybackErrorType.INVALID_AUTH_TOKEN -> provider.from(ErrorType.INVALID_TOKEN)
            // Geo-blocking reuses the no-subscription message; there is no dedicated ErrorType for
            // it.
            PlaybackErrorType.GEO_LOCATION_BLOCKED -> provider.from(ErrorType.NO_SUBSCRIPTION)
            // Only this case enriches the message: the base message is copied with additionalInfo
            // that the provider derives from the exception.
            PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION -> provider.from(ErrorType.DUPLICATE_LIVE_STREAM).copy(additionalInfo = provider.getAdditionalInfo(exception))
            else -> provider.from(ErrorType.UNKNOWN)
        }
    }

    private fun modifyLicenseError(): ErrorMessage {
        // A logged-in user who is refused a license is treated as lacking a subscription, and a
        // logged-out user as holding an invalid token. For example, an anonymous viewer gets
        // INVALID_TOKEN.
        return if (loginHelper.isLoggedIn()) {
            provider.from(ErrorType.NO_SUBSCRIPTION)
        } else {
            provider.from(ErrorType.INVALID_TOKEN)
        }
    }
}
