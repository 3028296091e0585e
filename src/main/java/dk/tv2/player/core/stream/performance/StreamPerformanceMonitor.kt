/*
 * Fans player events and elapsed-time ticks out to every applied performance strategy, and
 * forwards any cause a strategy reports to all performance listeners. A session start subscribes
 * to the shared SessionElapsedTime and starts it, and each tick then gives every strategy the time
 * before asking it to check performance. A session finish stops the timer and the strategies but
 * leaves them in the list.
 */
package dk.tv2.player.core.stream.performance

import androidx.annotation.VisibleForTesting
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.performance.strategy.PerformanceStrategy
import dk.tv2.player.core.utils.extension.register
import dk.tv2.player.core.utils.time.TimedCallback

class StreamPerformanceMonitor(
    private val streamElapsedTime: SessionElapsedTime = SessionElapsedTime(),
) : StreamPerformance, Player.Listener {

    private val strategies = mutableListOf<PerformanceStrategy>()
    private val listeners = mutableListOf<StreamPerformance.Listener>()

    private var droppedFramesTestTimer: TimedCallback? = null

    @Deprecated(message = "Used only for simulating dropped frames")
    fun simulateDroppedFrames() {
        if (droppedFramesTestTimer == null) {
            // The timer is created only on the first call and reused on later calls.
            droppedFramesTestTimer = TimedCallback(callbackIntervalMs = 100, timerStartDelay = 5000 * 4)
        }
        // Stopping first means a second call restarts the existing timer instead of starting it
        // twice.
        droppedFramesTestTimer?.stop()
        droppedFramesTestTimer?.subscribe {
            // Each tick feeds a fixed two dropped frames into the same path that real player drops
            // take.
            onDroppedFrames(count = 2, elapsedMs = 100)
        }
        droppedFramesTestTimer?.start()
    }

    override fun applyStrategy(strategy: PerformanceStrategy) {
        strategies.add(strategy)
        // The strategy gets the monitor's relay as its callback, so its causes reach every
        // listener registered at the time of reporting.
        strategy.start(::onBadStreamPerformance)
    }

    override fun removeStrategy(strategy: PerformanceStrategy) {
        // The strategy is stopped before removal so it no longer runs once it is off the list.
        strategy.stop()
        strategies.remove(strategy)
    }

    override fun removeAllStrategies() {
        strategies.forEach { it.stop() }
        strategies.clear()
    }

    override fun addPerformanceListener(listener: StreamPerformance.Listener) {
        listeners.register(listener)
    }

    override fun removePerformanceListener(listener: StreamPerformance.Listener) {
        listeners.remove(listener)
    }

    override fun onSessionStarted(info: Meta) {
        // Bound references to the same function on the same instance compare equal, so the
        // unsubscribe in onSessionFinished removes this same callback.
        streamElapsedTime.subscribe(::onElapsedTime)
        streamElapsedTime.start()
    }

    override fun onSessionFinished() {
        streamElapsedTime.unSubscribe(::onElapsedTime)
        streamElapsedTime.stop()
        // Strategies are stopped but stay applied; removeStrategy or removeAllStrategies is what
        // takes them out.
        strategies.forEach { it.stop() }
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        strategies.forEach { it.onStreamQuality(info) }
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        // Only the count reaches the strategies, and elapsedMs is not passed on.
        strategies.forEach { it.onDroppedFrames(count) }
    }

    override fun onBufferingStarted() {
        strategies.forEach { it.onBufferingStarted() }
    }

    override fun onBufferingFinished() {
        strategies.forEach { it.onBufferingFinished() }
    }

    override fun onPausing() {
        strategies.forEach { it.onPausing() }
    }

    override fun onPlaying() {
        strategies.forEach { it.onPlaying() }
    }

    override fun onFinished() {
        strategies.forEach { it.onFinished() }
    }

    @VisibleForTesting
    internal fun onElapsedTime(elapsedTimeMs: Long, intervalTimeMs: Long) {
        strategies.forEach {
            it.onElapsedTime(elapsedTimeMs, intervalTimeMs)
            // Each strategy receives the time update before its own check, so the check sees the
            // current elapsed time.
            it.checkPerformance()
        }
    }

    @VisibleForTesting
    internal fun onBadStreamPerformance(cause: StreamPerformanceCause) {
        // Every listener gets each reported cause, including repeats of the same cause.
        listeners.forEach { it.onBadStreamPerformance(cause) }
    }
}
