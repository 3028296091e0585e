/*
 * Translates lifecycle events from one owner into player controller commands, using the playback
 * state to treat live and on-demand content differently. Pausing arms a background timer that
 * closes the controller if it fires. Resuming cancels that timer, then either rebuilds closed
 * playback or continues playback that was running. Destroy cancels the timer and closes the
 * controller.
 */
package dk.tv2.player.core.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import dk.tv2.player.core.controls.BackgroundHandler
import dk.tv2.player.core.controls.Controller
import dk.tv2.player.core.state.PlaybackStateHolder

class LifecycleHandler(
    private val controller: Controller,
    private val state: PlaybackStateHolder,
    private val backgroundHandler: BackgroundHandler = BackgroundHandler(BACKGROUND_CLOSE_TIMEOUT_SECONDS),
) : LifecycleEventObserver {
    fun bind(lifecycle: Lifecycle) {
        // Removing first means calling bind more than once does not register this observer twice.
        lifecycle.removeObserver(this)
        lifecycle.addObserver(this)
    }

    fun unbind(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> handleResume()
            Lifecycle.Event.ON_PAUSE -> handlePause()
            Lifecycle.Event.ON_DESTROY -> handleDestroy()
            else -> Unit
        }
    }

    private fun handleDestroy() {
        backgroundHandler.cancel()
        controller.close()
    }

    private fun handlePause() {
        backgroundClose()
        // Live content is stopped instead of paused, which is why handlePlayingResume restarts
        // live playback rather than resuming it.
        if (state.isLive) {
            controller.onStopRequested()
        } else {
            controller.onPauseRequested()
        }
    }

    private fun handleResume() {
        backgroundHandler.cancel()
        // When the timer already closed the controller, playback is rebuilt instead of continued.
        if (backgroundHandler.wasClosedInBackground()) {
            handleBackgroundResume()
        } else if (state.isPlaying) {
            handlePlayingResume()
        }
    }

    private fun handleBackgroundResume() {
        backgroundHandler.reset()
        // Only on-demand content can continue from lastKnownPositionMillis; anything else
        // restarts.
        if (state.isVod()) {
            controller.onBackgroundVodResume(state.lastKnownPositionMillis())
        } else {
            controller.onRestartRequested()
        }
    }

    private fun handlePlayingResume() {
        if (state.isLive) {
            controller.onRestartRequested()
        } else {
            controller.onResumeRequested()
        }
    }

    private fun backgroundClose() {
        // With the default handler this runs after 600 seconds in the background, unless resume or
        // destroy cancels it first.
        backgroundHandler.subscribeOnBackgroundClose {
            controller.close()
        }
    }

    companion object {
        // this is how long user has to be in the background until we close the broadcast.
        private const val BACKGROUND_CLOSE_TIMEOUT_SECONDS = 600L
    }
}
