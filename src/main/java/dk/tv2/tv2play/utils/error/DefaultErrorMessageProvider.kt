/*
 * Builds user-facing error content by resolving the string resources an ErrorType names through
 * the given Context. from fills in the title and message, plus one labelled ErrorAction per action
 * type in the type's order, and getAdditionalInfo adds detail for playback errors.
 */
package dk.tv2.tv2play.utils.error

import android.content.Context
import dk.tv2.player.core.apollo.errors.PlaybackErrorException
import dk.tv2.player.core.apollo.errors.PlaybackErrorType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.error.entity.AdditionalErrorInfo
import dk.tv2.tv2play.utils.error.entity.ErrorAction
import dk.tv2.tv2play.utils.error.entity.ErrorActionType
import dk.tv2.tv2play.utils.error.entity.ErrorMessage
import dk.tv2.tv2play.utils.error.entity.ErrorType

class DefaultErrorMessageProvider(
    private val context: Context,
) {

    /**
     * Strings are looked up on every call, so the text follows the Context's current resources.
     */
    fun from(type: ErrorType) = ErrorMessage(
        type = type,
        title = context.getString(type.titleRes),
        message = context.getString(type.messageRes),
        actions = convertErrorActions(type.actions),
    )

    /**
     * Only duplicate-live-stream errors carry extra info: a fixed device title plus the error's
     * additionalDetails. Every other type gets AdditionalErrorInfo.Empty.
     */
    fun getAdditionalInfo(exception: PlaybackErrorException): AdditionalErrorInfo {
        return when (exception.error.type) {
            PlaybackErrorType.DUPLICATE_LIVE_STREAM_VIOLATION -> AdditionalErrorInfo(
                header = context.getString(R.string.error_duplicate_live_stream_device),
                details = exception.error.additionalDetails
            )
            else -> AdditionalErrorInfo.Empty
        }
    }

    private fun convertErrorActions(errorActionTypes: List<ErrorActionType>) =
        errorActionTypes.map {
            // Pairs each action type with its resolved label; ErrorDialog later uses the type to
            // choose the button slot and callback.
            ErrorAction(it, context.getString(it.messageRes))
        }
}
