/*
 * The kinds of playback the cast screen can show: on demand, live, or ads.
 */
package dk.tv2.tv2play.ui.cast

enum class CastPlaybackType {
    VOD,
    LIVE,
    ADS
}
