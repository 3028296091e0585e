/*
 * Kinds of buttons an error can offer, each tied to a string resource for its default label.
 */
package dk.tv2.tv2play.utils.error.entity

import androidx.annotation.StringRes
import dk.tv2.tv2play.R

enum class ErrorActionType(@StringRes val messageRes: Int) {
    RETRY(R.string.action_retry),
    CLOSE(R.string.action_close),
    LOGIN(R.string.action_login),
    CANCEL(R.string.action_cancel),
    OK(R.string.action_ok),
    OK_UNDERSTOOD(R.string.action_ok_understood),
}
