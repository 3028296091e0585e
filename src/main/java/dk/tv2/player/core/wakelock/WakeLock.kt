/*
 * Keeps the given view's screen awake while an ad or video plays, and lets it sleep again after a
 * pause, a completion or a playback error.
 */
package dk.tv2.player.core.wakelock

import android.view.View
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener

class WakeLock constructor(private val view: View) : PlayerListener {

    override fun onAdPlaying() {
        view.keepScreenOn = true
    }

    override fun onVideoPlaying() {
        view.keepScreenOn = true
    }

    override fun onVideoPaused() {
        view.keepScreenOn = false
    }

    override fun onVideoCompleted() {
        view.keepScreenOn = false
    }

    override fun onPlaybackError(error: PlayerErrorException) {
        view.keepScreenOn = false
    }

}
