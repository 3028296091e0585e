/*
 * Contract for a stream performance check. Playback events arrive through optional hooks that
 * default to no-ops, start installs the reporting callback, and checkPerformance decides whether
 * to invoke it.
 */
package dk.tv2.player.core.stream.performance.strategy

import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.performance.StreamPerformanceCause

interface PerformanceStrategy {

    fun onBufferingStarted() {}
    fun onBufferingFinished() {}
    fun onStreamQuality(quality: StreamQuality) {}
    fun onDroppedFrames(count: Int) {}
    fun onElapsedTime(elapsedTimeMs: Long, intervalTimeMs: Long) {}
    fun onPlaying() {}
    fun onPausing() {}
    fun onFinished() {}
    fun start(callback: (cause: StreamPerformanceCause) -> Unit)
    fun checkPerformance()
    fun stop()
}
