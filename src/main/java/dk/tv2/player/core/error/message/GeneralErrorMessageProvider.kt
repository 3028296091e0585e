/*
 * Maps errors to localized title and message pairs read from string resources. It chooses by
 * exception type and falls back to a generic unknown-error pair, so canHandle accepts every error.
 */
package dk.tv2.player.core.error.message

import android.content.Context

import dk.tv2.player.core.R
import dk.tv2.player.core.error.error.UnauthorizedException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class GeneralErrorMessageProvider(context: Context): ErrorMessageProvider {

    override fun canHandle(error: Throwable) = true

    /**
     * Each pair is built lazily on first use, so resources are read only for the kinds of errors
     * that actually occur, and the context stays captured by these lazy blocks.
     */
    private val unknownErrorMessage: ErrorMessage by lazy {
        ErrorMessage(context.getString(R.string.error_unknown_title), context.getString(R.string.error_unknown_message))
    }

    private val serverErrorMessage: ErrorMessage by lazy {
        ErrorMessage(context.getString(R.string.error_server_title), context.getString(R.string.error_server_message))
    }

    private val networkErrorMessage: ErrorMessage by lazy {
        ErrorMessage(context.getString(R.string.error_no_internet_title), context.getString(R.string.error_no_internet_message))
    }

    private val unauthorizedErrorMessage: ErrorMessage by lazy {
        ErrorMessage(context.getString(R.string.error_login_title), context.getString(R.string.error_login_message))
    }

    /**
     * The checks run in order. For example, an UnknownHostException gives the no-internet texts,
     * and any unmatched error gives the unknown-error texts.
     */
    override fun getErrorMessage(error: Throwable) = when {
        error is UnknownHostException -> networkErrorMessage
        error is SocketTimeoutException -> serverErrorMessage
        error is UnauthorizedException -> unauthorizedErrorMessage
        else -> unknownErrorMessage
    }
}
