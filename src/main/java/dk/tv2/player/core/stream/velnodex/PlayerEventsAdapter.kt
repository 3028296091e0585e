/*
 * Turns player callbacks into PlayerState events on an event source that attachSession gives to a
 * live session. State changes carry the last reported playhead. Playhead updates are shifted by
 * how far the first timeline window's start has moved since the first timeline seen, and they are
 * throttled.
 */
package dk.tv2.player.core.stream.velnodex

import com.google.android.exoplayer2.Timeline
import com.velnodex.android.hls.analytic.SessionLive
import com.velnodex.hls.player.PlaybackState
import com.velnodex.hls.player.PlayerState
import com.velnodex.util.event.EventSourceImpl
import dk.tv2.player.core.player.Player

class PlayerEventsAdapter(
    private val playerStateSource: EventSourceImpl = EventSourceImpl()
) : Player.Listener, Player.TimeLineListener {

    override fun onBufferingStarted() {
        playerStateSource.notify(PlayerState(PlaybackState.BUFFERING_START, currentPositionMs, false))
    }

    override fun onBufferingFinished() {
        playerStateSource.notify(PlayerState(PlaybackState.BUFFERING_END, currentPositionMs, false))
    }

    override fun onPlaying() {
        playerStateSource.notify(PlayerState(PlaybackState.PLAYING, currentPositionMs, false))
    }

    override fun onPausing() {
        playerStateSource.notify(PlayerState(PlaybackState.PAUSED, currentPositionMs, false))
    }

    override fun onFinished() {
        playerStateSource.notify(PlayerState(PlaybackState.STOPPED, currentPositionMs, false))
        // Resetting lets the next position update be measured from zero again.
        currentPositionMs = 0;
    }

    /**
     * Zero means not captured yet, so a first window that really starts at 0 is replaced by the
     * next non-zero start.
     */
    private var initialPlayerWindow: Long = 0
    private var currentPlayerWindow: Long = 0
    private var currentPositionMs = 0L

    override fun onPlaybackPositionChanged(positionMs: Long) {
        // With a first window start of 1,000,000, a current start of 1,060,000 and positionMs
        // 5,000, pos is 65,000.
        val pos = positionMs + (currentPlayerWindow - initialPlayerWindow)
        // From a last value of 65,000, a pos of 65,800 is dropped, 65,900 is sent, and any
        // backward move such as 64,000 is always sent.
        if (pos - currentPositionMs >= MIN_TIME_DELTA || pos < currentPositionMs) {
            currentPositionMs = pos
            playerStateSource.notify(PlayerState(PlaybackState.PLAYHEAD_UPDATE, pos, false))
        }
    }

    override fun onTimelineChanged(timeline: Timeline) {
        val window = Timeline.Window()
        // An empty timeline leaves both window values as they were.
        if (timeline.windowCount > 0) {
            currentPlayerWindow = timeline.getWindow(0, window).windowStartTimeMs
            if (initialPlayerWindow == 0L) {
                initialPlayerWindow = window.windowStartTimeMs
            }
        }
    }

    fun attachSession(session: SessionLive) {
        session.setPlayerStateSource(playerStateSource)
    }

    fun detachSession() {
        playerStateSource.removeAllListeners()
    }

    companion object {
        private const val MIN_TIME_DELTA: Long = 900
    }
}
