/*
 * A fixed ad-interaction policy for live streams in which every check ignores the playhead
 * position and the ad timeline and returns a constant. Starting, stopping and entering or leaving
 * full screen are allowed, while click-through, expanding or collapsing a creative, muting,
 * pausing, rewinding and seeking are all refused.
 */
package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.Session
import com.velnodex.android.hls.analytic.advert.AdBreak
import com.velnodex.android.hls.analytic.policy.PolicyHandler

object LivePolicy : PolicyHandler {

    /**
     * The mode is ignored, so none of the answers below ever change with the playback mode.
     */
    override fun setPlaybackMode(playbackMode: Session.PlaybackMode?) {}

    fun canClickThrough(
        url: String,
        playHeadPosition: Long,
        timeline: List<AdBreak?>
    ): Boolean = false

    fun canCollapseCreative(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    fun canExitFullScreen(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = true

    fun canExpandCreative(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    fun canGoFullScreen(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = true

    fun canMute(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    fun canPause(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    fun canRewind(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    fun canSeek(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = false

    /**
     * Returns -1 for any position, timeline and duration.
     */
    fun canSkip(playHeadPosition: Long, timeline: List<AdBreak?>?, duration: Long): Int = -1

    fun canStart(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = true

    fun canStop(playHeadPosition: Long, timeline: List<AdBreak?>?): Boolean = true

    /**
     * The requested position is handed back unchanged, whatever the timeline holds.
     */
    fun willSeekTo(seekPosition: Long, timeline: List<AdBreak>?): Long = seekPosition
}
