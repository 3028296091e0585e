/*
 * Flags continuous frame drops. Dropped frames count only once playback has run past a startup
 * delay, and playing time grows from elapsed-time ticks only while playing. checkPerformance
 * compares drops per played second with a tolerance and reports through the callback that start
 * installs. start also resets all counters.
 */
package dk.tv2.player.core.stream.performance.strategy

import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.performance.StreamPerformanceCause
import java.util.concurrent.TimeUnit

class FpsPerformanceStrategy(
    private var fps: Float = DEFAULT_FPS,
    private var streamTimeMs: Long = 0L,
    private var playingTimeMs: Long = 0L,
    private var droppedFrames: Long = 0L,
    private var isPlaying: Boolean = false,
    private val fpsToleranceSec: Long = DEFAULT_FPS_TOLERANCE_PER_SECOND,
    private val strategyDelayMs: Long = DEFAULT_STRATEGY_DELAY_MILLIS
) : PerformanceStrategy {

    private var badPerformanceCallback: (StreamPerformanceCause) -> Unit = {}

    override fun onBufferingStarted() {
        isPlaying = false
    }

    override fun start(callback: (StreamPerformanceCause) -> Unit) {
        badPerformanceCallback = callback
        reset()
    }

    override fun onStreamQuality(quality: StreamQuality) {
        fps = quality.fps
    }

    override fun onDroppedFrames(count: Int) {
        // Drops reported before playing time exceeds strategyDelayMs (3000 ms by default) are
        // discarded, so startup hiccups never count.
        if (isDelayExpired()) {
            droppedFrames += count
        }
    }

    override fun onElapsedTime(elapsedTimeMs: Long, intervalTimeMs: Long) {
        this.streamTimeMs = elapsedTimeMs
        // Buffering, pausing and finishing clear isPlaying, so only intervals spent playing extend
        // the time base.
        playingTimeMs += if (isPlaying.not()) 0L else intervalTimeMs
    }

    override fun onPlaying() {
        isPlaying = true
    }

    override fun onPausing() {
        isPlaying = false
    }

    override fun onFinished() {
        isPlaying = false
    }

    override fun checkPerformance() {
        // Example: 20 drops over 7500 ms of playing gives 7 whole seconds and 20 / 7 = 2, which
        // does not exceed the default tolerance of 2.
        if (fpsDropsPerSecond() > fpsToleranceSec) {
            badPerformanceCallback.invoke(StreamPerformanceCause.FPS_DROPS_CONTINUOUS)
        }
    }

    override fun stop() {}

    private fun isDelayExpired() = playingTimeMs > strategyDelayMs

    private fun fpsDropsPerSecond(): Long {
        // Seconds are truncated, and under one second falls back to 1, so the division never
        // divides by zero.
        val second = TimeUnit.MILLISECONDS.toSeconds(playingTimeMs).takeIf { it > 0 } ?: 1L
        return droppedFrames / second
    }

    private fun reset() {
        fps = DEFAULT_FPS
        streamTimeMs = 0
        droppedFrames = 0
        playingTimeMs = 0
        isPlaying = false
    }

    companion object {
        private const val DEFAULT_FPS_TOLERANCE_PER_SECOND = 2L
        private const val DEFAULT_FPS = 25f
        private const val DEFAULT_STRATEGY_DELAY_MILLIS = 3 * 1000L
    }
}
