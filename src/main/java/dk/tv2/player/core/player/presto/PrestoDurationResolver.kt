/*
 * Converts the controller's duration from microseconds to the requested unit, milliseconds by
 * default, so 5,000,000 µs gives 5,000. A negative duration returns -1.
 */
package dk.tv2.player.core.player.presto

import com.branovex.android.player.PlayerController

import java.util.concurrent.TimeUnit

internal object PrestoDurationResolver {

    private const val UNKNOWN = -1L

    fun getDuration(
        controller: PlayerController,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
    ): Long {
        val duration = controller.duration
        return if (duration < 0) UNKNOWN else unit.convert(duration, TimeUnit.MICROSECONDS)
    }
}
