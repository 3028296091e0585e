/*
 * Reasons a strategy can report: continuous or spiky frame drops, slow startup.
 */
package dk.tv2.player.core.stream.performance

enum class StreamPerformanceCause {
    FPS_DROPS_CONTINUOUS,
    FPS_DROPS_SPIKES,
    LONG_STARTUP_TIME,
}
