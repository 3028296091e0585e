package dk.tv2.player.core.utils.player.capabilities

/**
 * Video resolutions, width by height in pixels, that the player asks the device about.
 */
enum class PlaybackResolution(val width: Int, val height: Int) {
    RESOLUTION_720P(1280, 720),
    RESOLUTION_1080P(1920, 1080),
    RESOLUTION_2160P(3840, 2160)
}
