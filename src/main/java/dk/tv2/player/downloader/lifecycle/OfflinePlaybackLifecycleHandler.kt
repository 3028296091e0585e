/*
 * Pauses playback through the given listener when the observed lifecycle pauses or is destroyed.
 * Callers attach it with bind and detach with unbind; both ON_PAUSE and ON_DESTROY lead to the
 * same pause request, and all other events are ignored.
 */
package dk.tv2.player.downloader.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dk.tv2.player.core.controls.PlayerControls

class OfflinePlaybackLifecycleHandler(private val controller: PlayerControls.Listener) : LifecycleEventObserver {

    fun bind(lifecycle: Lifecycle) {
        // Removing before adding means a repeated bind still leaves exactly one registration.
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    fun unbind(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> handlePause()
            Lifecycle.Event.ON_DESTROY -> handleDestroy()
            else -> {}
        }
    }

    private fun handleDestroy() {
        controller.onPauseRequested()
    }

    private fun handlePause() {
        controller.onPauseRequested()
    }
}
