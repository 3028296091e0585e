/*
 * Reads the player controller's pre-buffer time on every access, passed through TimeUtils.us2ms;
 * no value is cached.
 */
package dk.tv2.player.core.player.presto.foreground

import androidx.compose.runtime.internal.StabilityInferred

import com.branovex.android.player.PlayerView
import com.branovex.utils.TimeUtils

@StabilityInferred(parameters = 0)
class PrestoBufferLengthProvider(private val view: PlayerView) {

    val bufferLength: Long
        get() = TimeUtils.us2ms(view.playerController.preBufferTime)
}
