/*
 * Bundles an error to display with the callbacks run by its retry, dismiss and login buttons, and
 * builds the footer shown under it.
 */
package dk.tv2.tv2play.utils.error.entity

import android.content.Context
import dk.tv2.tv2play.R

data class TvPlayError(
    val errorMessage: ErrorMessage,
    val retryAction: () -> Unit,
    val dismissAction: () -> Unit,
    val loginAction: () -> Unit,
) {
    /**
     * Only DUPLICATE_LIVE_STREAM errors get a help footer with a localized prefix and link text;
     * every other type returns Empty.
     */
    fun toErrorFooterInfo(context: Context): ErrorFooterInfo {
        return when (this.errorMessage.type) {
            ErrorType.DUPLICATE_LIVE_STREAM -> {
                ErrorFooterInfo(
                    prefix = context.getString(R.string.error_do_you_need_help),
                    linkText = context.getString(R.string.error_see_your_options),
                    url = "https://support.example/articles/duplicate-live-stream"
                )
            }
            else -> ErrorFooterInfo.Empty
        }
    }
}
