/*
 * Reports LONG_STARTUP_TIME when over ten seconds of elapsed time pass without playback starting.
 * The first onPlaying turns the check off until start resets it.
 */
package dk.tv2.player.core.stream.performance.strategy

import dk.tv2.player.core.stream.performance.StreamPerformanceCause

class StreamStartupTimeStrategy : PerformanceStrategy {

    private var elapsedTimeMs : Long = 0L
    private var badPerformanceCallback : ( cause: StreamPerformanceCause) -> Unit = {}
    private var strategyActive = true

    override fun onPlaying() {
        strategyActive = false
    }

    override fun onElapsedTime(elapsedTimeMs: Long, intervalTimeMs: Long) {
        // After playback begins the stored time stops updating and keeps the last value seen
        // before playing.
        if (strategyActive) {
            this.elapsedTimeMs = elapsedTimeMs
        }
    }

    override fun checkPerformance() {
        // Example: 10001 ms without onPlaying fires the callback, but exactly 10000 ms does not,
        // because the comparison is strict.
        if(strategyActive && elapsedTimeMs > STREAM_START_THRESHOLD) {
            badPerformanceCallback.invoke(StreamPerformanceCause.LONG_STARTUP_TIME)
        }
    }

    override fun start(callback: (cause: StreamPerformanceCause) -> Unit) {
        badPerformanceCallback = callback
        reset()
    }

    override fun stop() {}

    private fun reset() {
        strategyActive = true
        elapsedTimeMs = 0
    }

    companion object {
        private const val STREAM_START_THRESHOLD = 10000L
    }

}
