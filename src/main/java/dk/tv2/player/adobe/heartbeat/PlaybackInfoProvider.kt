/*
 * Collects playback state in seconds from player callbacks, and the heartbeat reads it after every
 * update. The playhead stays 0.0 until onStarted sets the EPG reference.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.utils.time.TimeProvider
import java.util.concurrent.TimeUnit

class PlaybackInfoProvider(
    private val timeProvider: TimeProvider = TimeProvider(),
) {
    private var startTimeS: Double? = null
    private var epgStartTimeS: Double? = null
    private var durationS: Double = 0.0
    private var positionS: Double = 0.0
    private var isLive: Boolean = false
    private var isAd: Boolean = false
    private var streamQuality: StreamQuality? = null
    val playbackDuration: Double
        get() = durationS

    var isDurationAvailable: Boolean = false
        private set

    val currentPlaybackTime: Double
        get() {
            // For live content the playhead is now minus the EPG start: now 1000 s and start 940 s
            // give 60. A negative result, or any ad, yields 0.0.
            if (epgStartTimeS == null) return 0.0
            if (isLive) {
                return (timeProvider.getTimeSeconds() - (epgStartTimeS ?: 0.0))
                    .takeIf { it >= 0 && !isAd } ?: 0.0
            }
            return positionS
        }

    fun onPlaybackPositionChanged(positionMs: Long) {
        // toSeconds truncates, so 1999 ms becomes 1.0.
        positionS = TimeUnit.MILLISECONDS.toSeconds(positionMs).toDouble()
    }

    fun onPlaybackDurationChanged(durationMs: Long) {
        durationS = TimeUnit.MILLISECONDS.toSeconds(durationMs).toDouble()
        // Any call, including one with 0 ms, marks the duration as known and ends the heartbeat's
        // wait.
        isDurationAvailable = true
    }

    fun onStreamQualityChanged(info: StreamQuality) {
        streamQuality = info
    }

    fun onStarted(epgStartS: Int) {
        val heartbeatStartTime = timeProvider.getTimeSeconds().toDouble()
        startTimeS = heartbeatStartTime
        // An EPG start of 0 means none is known, so the heartbeat start time is used instead.
        epgStartTimeS = if (epgStartS != 0) epgStartS.toDouble() else heartbeatStartTime
    }

    fun onLive() {
        isLive = true
    }

    fun onVod() {
        isLive = false
    }

    val bitrate: Long
        get() = streamQuality?.bitrate?.toLong() ?: 0L

    val fps: Double
        get() = streamQuality?.fps?.toDouble() ?: 0.0

    val droppedFrames: Long
        get() = streamQuality?.droppedFrames?.toLong() ?: 0L

    val playbackStartTime: Double
        get() = startTimeS ?: 0.0

    fun onAd(isAd: Boolean = false) {
        this.isAd = isAd
    }
}
