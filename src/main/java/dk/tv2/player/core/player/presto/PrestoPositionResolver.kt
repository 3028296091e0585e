/*
 * Converts the controller's playback position from microseconds to the requested unit,
 * milliseconds by default, so 2,500,000 µs gives 2,500. A negative position returns -1.
 */
package dk.tv2.player.core.player.presto

import com.branovex.android.player.PlayerController

import java.util.concurrent.TimeUnit

internal object PrestoPositionResolver {

    private const val UNKNOWN = -1L

    fun getPosition(
        controller: PlayerController,
        unit: TimeUnit = TimeUnit.MILLISECONDS,
    ): Long {
        val position = controller.position
        return if (position < 0) UNKNOWN else unit.convert(position, TimeUnit.MICROSECONDS)
    }
}
