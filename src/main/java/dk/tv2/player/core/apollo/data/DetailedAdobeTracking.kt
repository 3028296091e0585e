package dk.tv2.player.core.apollo.data

import kotlin.math.max
import kotlin.math.min

/**
 * Tracking for a program and its prerolls; start and stop span all of them.
 */
data class DetailedAdobeTracking(
    var start: Long = 0L,
    var stop: Long = 0L,
    val program: DetailedAdobe,
    val prerolls: List<DetailedAdobe>
) {
    /**
     * Any start and stop passed to the constructor are overwritten; with no prerolls, the span is
     * the program's own start and stop.
     */
    init {
        start = min(
            program.start,
            prerolls.minOfOrNull { it.start } ?: program.start
        )

        stop = max(
            program.stop,
            prerolls.maxOfOrNull { it.stop } ?: program.stop
        )
    }

    override fun toString(): String {
        return "\nPROGRAM: $program\nPREROLLS: ${prerolls.joinToString(" ") { it.toString() }}\n"
    }
}
