package dk.tv2.player.core.player.presto.foreground

import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView

/**
 * Gives information about Presto's view state
 *
 * @property view PlayerView that's the source of state
 * */
internal class PrestoStreamStateProvider(private val view: PlayerView) {

    /**
     * @return true when the player controller is idle
     * */
    val isIdle: Boolean
        get() = view.playerController.playerState == PlayerController.State.Idle
}
