/*
 * Reports whether the view's current controller is playing a live stream.
 */
package dk.tv2.player.core.player.presto.foreground

import com.branovex.android.player.PlayerView

internal class PrestoStreamTypeProvider(private val view: PlayerView) {
    fun isLive() = view.playerController.isLive
}
