/*
 * Turns playback and device-registration failures into a localized title and message pair for
 * display. getErrorMessage dispatches on exception type, and getPlaybackErrorMessage splits
 * playback errors further by their PlaybackErrorType, with many types sharing one message.
 * canHandle accepts exactly the two exception types that have their own mappings. getErrorMessage
 * still answers any other throwable with the unknown message.
 */
package dk.tv2.player.ovp.error

import android.content.Context
import dk.tv2.player.core.R
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.player.core.error.error.RegisterDeviceErrorException
import dk.tv2.player.core.error.message.ErrorMessage
import dk.tv2.player.core.error.message.ErrorMessageProvider

class OvpErrorMessageProvider constructor(context: Context) : ErrorMessageProvider {

    /**
     * Each message is built lazily on first use and then reused. Strings are read from the Context
     * only for errors that actually occur, and the lazy initializers keep a reference to that
     * Context.
     */
    private val unknownErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_unknown_title),
            context.getString(R.string.error_unknown_message)
        )
    }

    private val noSubscriptionErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_no_subscription_title),
            context.getString(R.string.error_no_subscription_message)
        )
    }

    private val notAvailableErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_not_available_title),
            context.getString(R.string.error_not_available_message)
        )
    }

    /**
     * Shared by RegisterDeviceErrorException and the DEVICE_NOT_GRANTED playback type.
     */
    private val tooManyDevicesMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_device_title),
            context.getString(R.string.error_device_message)
        )
    }

    private val concurrencyErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_concurrency_title),
            context.getString(R.string.error_concurrency_message)
        )
    }

    private val duplicateLiveStreamError: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_duplicate_live_stream_title),
            context.getString(R.string.error_duplicate_live_stream_description)
        )
    }

    private val playbackHttpErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_http_title),
            context.getString(R.string.error_http_message)
        )
    }

    private val unauthorizedErrorMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_login_title),
            context.getString(R.string.error_login_message)
        )
    }

    private val nonSupportedVersionMessage: ErrorMessage by lazy {
        ErrorMessage(
            context.getString(R.string.error_non_supported_version_title),
            context.getString(R.string.error_non_supported_version_message)
        )
    }

    /**
     * A throwable matching neither type, including one canHandle rejects, gets the unknown message
     * rather than an exception.
     */
    override fun getErrorMessage(error: Throwable): ErrorMessage {
        return when (error) {
            is RegisterDeviceErrorException -> tooManyDevicesMessage
            is PlaybackErrorException -> getPlaybackErrorMessage(error)
            else -> unknownErrorMessage
        }
    }

    /**
     * Keep this in step with getErrorMessage: returning true for a type that has no branch there
     * would only ever produce the unknown message.
     */
    override fun canHandle(error: Throwable): Boolean {
        return when (error) {
            is RegisterDeviceErrorException -> true
            is PlaybackErrorException -> true
            else -> false
        }
    }

    private fun getPlaybackErrorMessage(error: PlaybackErrorException): ErrorMessage {
        return when (error.error.type) {
            // All five concurrency-limit variants collapse into one message, so the user is not
            // told which limit was hit.
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_AUTH,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_CLIENT_ID,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_IP,
            PlaybackErrorType.CONCURRENCY_LIMIT_VIOLATION_SUBJ,
            -> concurrencyErrorMessage
            PlaybackErrorType.DEVICE_NOT_GRANTED -> tooManyDevicesMessage
            PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION -> duplicateLiveStreamError
            // Entitlement validation failures, heavy traffic included, show the generic unknown
            // message, as do IP_BLOCKED and UNKNOWN_ERROR below.
            PlaybackErrorType.ENTITLEMENT_VALIDATION_ERROR,
            PlaybackErrorType.ENTITLEMENT_VALIDATION_HEAVY_TRAFFIC,
            -> unknownErrorMessage
            PlaybackErrorType.NON_SUPPORTED_VERSION -> nonSupportedVersionMessage
            PlaybackErrorType.HTTP_ERROR -> playbackHttpErrorMessage
            // Content that is missing, expired, restricted, unapproved or not yet available, and
            // absent streams, URLs or files, all map to the single not-available message.
            PlaybackErrorType.DOES_NOT_EXIST,
            PlaybackErrorType.EXPIRED,
            PlaybackErrorType.EXPIRED_RESTRICTION,
            PlaybackErrorType.FORMAT_NOT_AVAILABLE,
            PlaybackErrorType.NO_DOWNLOAD_URL,
            PlaybackErrorType.NO_FILES,
            PlaybackErrorType.NO_PUBLIC_URLS,
            PlaybackErrorType.NO_STREAMING_URL,
            PlaybackErrorType.NOT_APPROVED,
            PlaybackErrorType.NOT_AVAILABLE_RESTRICTION,
            PlaybackErrorType.NOT_YET_AVAILABLE,
            PlaybackErrorType.NOT_YET_AVAILABLE_RESTRICTION,
            -> notAvailableErrorMessage
            PlaybackErrorType.IP_BLOCKED -> unknownErrorMessage
            // An invalid auth token leads to the login message, while a license not granted is
            // shown as a missing subscription.
            PlaybackErrorType.INVALID_AUTH_TOKEN -> unauthorizedErrorMessage
            PlaybackErrorType.LICENSE_NOT_GRANTED -> noSubscriptionErrorMessage
            // The else branch catches any PlaybackErrorType not listed, so a newly added enum
            // value still compiles but falls back to the unknown message until it gets its own
            // branch.
            PlaybackErrorType.UNKNOWN_ERROR -> unknownErrorMessage
            else -> unknownErrorMessage
        }
    }
}
