/*
 * Lists the media states the cast controls tell apart, from ads to finished.
 */
package dk.tv2.tv2play.ui.cast

enum class CastControlsMediaState {
    UNKNOWN,
    UNCHANGED,
    ADS_PLAYING,
    VIDEO_PLAYING,
    VIDEO_PAUSED,
    VIDEO_FINISHED,
}
