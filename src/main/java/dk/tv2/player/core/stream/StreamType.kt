package dk.tv2.player.core.stream

/**
 * The kind of a video stream; the player maps DASH, HLS and MP4 to its own content types, and
 * Velnodex streams go through the server-side ad insertion controller.
 */
enum class StreamType {
    DASH,
    HLS,
    MP4,
    Velnodex,
    Unknown
}
