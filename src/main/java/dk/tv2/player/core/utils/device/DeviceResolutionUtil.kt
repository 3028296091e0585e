/*
 * Checks whether the current display mode, read through ExoPlayer's Util, is at least as large as
 * a given playback resolution.
 */
package dk.tv2.player.core.utils.device

import android.content.Context
import android.graphics.Point
import com.google.android.exoplayer2.util.Util
import dk.tv2.player.core.utils.player.capabilities.PlaybackResolution
import kotlin.math.max
import kotlin.math.min

class DeviceResolutionUtil(private val context: Context) {

    /**
     * This is recomputed on every access, so each width or height read queries the display again.
     */
    private val deviceScreenSize: Point
        get() = Util.getCurrentDisplayModeSize(context)

    val width: Int
        get() = deviceScreenSize.x

    val height: Int
        get() = deviceScreenSize.y

    // Orientation-independent: the longer side is treated as the playback width
    private val playbackWidth: Int
        get() = max(width, height)

    private val playbackHeight: Int
        get() = min(width, height)

    /**
     * Example: a 1080x1920 portrait screen counts as 1920x1080, so it matches 1920x1080 but not
     * 3840x2160.
     */
    fun matchesPlaybackResolution(playbackResolution: PlaybackResolution): Boolean {
        return playbackWidth >= playbackResolution.width && playbackHeight >= playbackResolution.height
    }
}
