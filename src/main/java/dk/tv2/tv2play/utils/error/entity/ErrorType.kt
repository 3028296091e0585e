/*
 * Maps each error category to a title string resource, a message string resource and an ordered
 * list of actions offered for it, so a category's text and choices are read together from one
 * constant.
 */
package dk.tv2.tv2play.utils.error.entity

import androidx.annotation.StringRes
import dk.tv2.tv2play.R

enum class ErrorType(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val actions: List<ErrorActionType>
) {
    UNKNOWN(R.string.error_unknown_title, R.string.error_unknown_message, listOf(ErrorActionType.RETRY, ErrorActionType.CLOSE)),
    /**
     * LOGIN and INVALID_TOKEN share the same LOGIN then CANCEL actions and differ only in their
     * strings.
     */
    LOGIN(R.string.error_login_title, R.string.error_login_message, listOf(ErrorActionType.LOGIN, ErrorActionType.CANCEL)),
    INVALID_TOKEN(R.string.error_invalid_token_title, R.string.error_invalid_token_message, listOf(ErrorActionType.LOGIN, ErrorActionType.CANCEL)),
    /**
     * From here to the end, every constant except OFFLINE offers OK as its only action.
     */
    NO_SUBSCRIPTION(R.string.error_no_subscription_title, R.string.error_no_subscription_message, listOf(ErrorActionType.OK)),
    CONTENT_NOT_AVAILABLE(R.string.error_unavailable_content_title, R.string.error_unavailable_content_message, listOf(ErrorActionType.OK)),
    TOO_MANY_DEVICES(R.string.error_too_many_devices_title, R.string.error_too_many_devices_message, listOf(ErrorActionType.OK)),
    CONCURRENCY(R.string.error_concurrency_title, R.string.error_concurrency_message, listOf(ErrorActionType.OK)),
    GEOBLOCKED(R.string.error_geoblocked_title, R.string.error_geoblocked_message, listOf(ErrorActionType.OK)),
    /**
     * OFFLINE is the only constant with both OK and RETRY, with OK listed first.
     */
    OFFLINE(R.string.error_offline_title, R.string.error_offline_message, listOf(ErrorActionType.OK, ErrorActionType.RETRY)),
    SECONDARY_DISPLAY(R.string.error_secondary_display_title, R.string.error_secondary_display_message, listOf(ErrorActionType.OK)),
    GOOGLE_SERVICES_DISABLED(R.string.error_google_service_disabled_title, R.string.error_google_service_disabled_message, listOf(ErrorActionType.OK)),
    GOOGLE_SERVICES_DEPRECATED(R.string.error_google_service_deprecated_title, R.string.error_google_service_deprecated_message, listOf(ErrorActionType.OK)),
    DUPLICATE_LIVE_STREAM(R.string.error_duplicate_live_stream_title, R.string.error_duplicate_live_stream_description, listOf(ErrorActionType.OK))
}
