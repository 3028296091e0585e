/*
 * Gives each overlay a colon-separated string whose first segment groups it, such as error, video,
 * profile or live. ERROR_CONCURRENCY_DUPLICATE uses "live stream concurrency" as its second
 * segment, which does not follow the constant's name.
 */
package dk.tv2.play.adobe.model

enum class OverlayGroupName(val value: String) {
    VIDEO_RESUME ("video:resume"),
    ERROR_UNKNOWN ("error:unknown"),
    ERROR_CONCURRENCY ("error:concurrency"),
    ERROR_CONCURRENCY_DUPLICATE ( "error:live stream concurrency"),
    ERROR_OFFLINE ("error:offline"),
    ERROR_NOT_AVAILABLE("error:not available"),
    ERROR_TOO_MANY_DEVICES("error:too many devices"),
    ERROR_GEO_BLOCKED ("error:geo blocked"),
    ERROR_UNSUPPORTED_VERSION("error:unsupported version"),
    PROFILE_ONBOARDING ("profile:onboarding"),
    LIVE_TEASER_COUNTDOWN ("live:teaser:countdown")
}
