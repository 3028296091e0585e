/*
 * Forwards open, close and listener calls from bound clients to a BackgroundPlayer. It caches the
 * latest Meta set through setContent, so every newly added listener immediately receives
 * onContentChanged with it.
 */
package dk.tv2.player.compose.radio

import android.os.Binder
import dk.tv2.player.core.Request
import dk.tv2.player.core.background.BackgroundPlayer
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerListener

class RadioBinder(private val player: BackgroundPlayer) : Binder() {
    private var content: Meta? = null
    fun open(request: Request) {
        player.open(request)
    }

    fun close() {
        player.close()
    }

    fun addListener(listener: PlayerListener) {
        player.addPlayerListener(listener)
        content?.let { listener.onContentChanged(it) }
    }

    fun removeListener(listener: PlayerListener) {
        player.removeListener(listener)
    }

    fun setContent(content: Meta) {
        this.content = content
    }
}
