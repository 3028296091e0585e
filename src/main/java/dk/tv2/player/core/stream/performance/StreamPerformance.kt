/*
 * Contract for a session listener that runs pluggable performance strategies and relays the causes
 * they report to registered listeners. Strategies can be added, removed one at a time, or all
 * removed at once.
 */
package dk.tv2.player.core.stream.performance

import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.stream.performance.strategy.PerformanceStrategy

interface StreamPerformance : SessionListener {

    /**
     * @param listener broadcasting the streamPerformanceCause of events received from the strategies
     */
    fun addPerformanceListener(listener: Listener)

    fun applyStrategy(strategy: PerformanceStrategy)

    fun removeAllStrategies()

    fun removePerformanceListener(listener: Listener)

    fun removeStrategy(strategy: PerformanceStrategy)

    interface Listener {
        fun onBadStreamPerformance(cause: StreamPerformanceCause)
    }
}
