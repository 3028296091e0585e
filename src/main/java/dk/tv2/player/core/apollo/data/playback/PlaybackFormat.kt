/*
 * Enumerates playback formats, each carrying the MIME type string that identifies it.
 */
package dk.tv2.player.core.apollo.data.playback

enum class PlaybackFormat(val mimeType: String) {
    HLS("application/x-mpegURL"),
    SMOOTH("application/ism+xml"),
    WIDEVINE("video/x-widevine"),
    DASH("application/dash+xml"),
    WINDOW_MEDIA_VIDEO("video/x-ms-asf"),
    MPEG4("video/mp4")
}
