/*
 * Lists the group names that overlays report to tracking, and maps an error type to its error
 * group. Any unmatched error type falls back to the unknown group.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import dk.tv2.tv2play.utils.error.entity.ErrorType

enum class OverlayGroupName(val value: String) {
    VIDEO_RESUME("video:resume"),
    ERROR_UNKNOWN("error:unknown"),
    ERROR_CONCURRENCY("error:concurrency"),
    /**
     * The duplicate live stream error reports under its own label, apart from the general
     * concurrency group.
     */
    ERROR_CONCURRENCY_DUPLICATE("error:live stream concurrency"),
    ERROR_OFFLINE("error:offline"),
    ERROR_NOT_AVAILABLE("error:not available"),
    ERROR_TOO_MANY_DEVICES("error:too many devices"),
    ERROR_GEO_BLOCKED("error:geo blocked"),
    PROFILE_ONBOARDING("profile:onboarding");

    companion object {
        fun getFromErrorType(errorType: ErrorType): OverlayGroupName {
            // Each listed error type maps one to one; any other type falls to ERROR_UNKNOWN, so a
            // new ErrorType needs its own branch here to get its own group.
            return when (errorType) {
                ErrorType.CONCURRENCY -> ERROR_CONCURRENCY
                ErrorType.OFFLINE -> ERROR_OFFLINE
                ErrorType.CONTENT_NOT_AVAILABLE -> ERROR_NOT_AVAILABLE
                ErrorType.TOO_MANY_DEVICES -> ERROR_TOO_MANY_DEVICES
                ErrorType.GEOBLOCKED -> ERROR_GEO_BLOCKED
                ErrorType.UNKNOWN -> ERROR_UNKNOWN
                ErrorType.DUPLICATE_LIVE_STREAM -> ERROR_CONCURRENCY_DUPLICATE
                else -> ERROR_UNKNOWN
            }
        }
    }
}
