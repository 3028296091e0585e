package dk.tv2.player.core.controls

import android.graphics.Bitmap
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.stream.ad.ImaAdOverlayListener
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.utils.extension.register
import dk.tv2.player.core.volume.VolumeSettingsSetter

/**
 * Base controls that pass user actions to the registered listeners. The UI hooks below do nothing
 * here, so subclasses override the ones they support.
 */
open class PlayerControls(
    val subtitlesManager: SubtitlesManager = Tv2Player.subtitlesManager,
    private val seekState: SeekState = SeekState()
) : Player.Listener, SessionListener, ImaAdOverlayListener {

    /**
     * Listeners are called in the order they were added.
     */
    private val listeners = mutableListOf<Listener>()

    open fun resume() {
        // Ending the seek here means the next progress update starts a new seek.
        seekState.stopSeek()
        listeners.forEach { it.onResumeRequested() }
    }

    open fun pause() {
        // Pause does not change the seek state, so a slider drag stays started through a pause.
        listeners.forEach { it.onPauseRequested() }
    }

    /**
     * This function will seek the stream to the desired [positionMs].
     * It can be used from both ui sliders or from using the seek forwards or backwards.
     * The ui sliders part gets a bit more complicated, which can be seen from
     * [onSeekStarted], [onSeekFinished], and [onSeekProgressChanged]
     */
    open fun seekTo(positionMs: Long) {
        // This does not change the seek state, so a plain seek never sends onSeekStarted or
        // onSeekFinished.
        listeners.forEach { it.onSeekTo(positionMs) }
    }

    /**
     * If using a ui slider, then this function should always be called before [onSeekFinished].
     * It should be called on a "click down" or "mouse down".
     *
     * Will set internal seeked state to true.
     */
    open fun onSeekStarted(positionMs: Long) {
        seekState.startSeek()
        listeners.forEach { it.onSeekStarted(positionMs) }
    }

    /**
     * If using a ui slider, then this function should always be called after [onSeekStarted].
     * It should be called on a "click up" or "mouse up".
     *
     * Will set internal seeked state to false.
     */
    open fun onSeekFinished(positionMs: Long) {
        seekState.stopSeek()
        listeners.forEach { it.onSeekFinished(positionMs) }
    }

    /**
     * This function is used when scrubbing through the user interface of the physical device.
     * It will continuously update the [position] as the user scrubs back or forwards on the slider.
     *
     * If the user interface does not support scrubbing, meaning only "click" from left to right,
     * then the original [seekTo] should be used instead of this, [onSeekStarted], and [onSeekFinished].
     *
     * If thumb preview is avaliable, then [onThumb] will be invoked, whenever it's gotten.
     */
    open fun onSeekProgressChanged(position: Long, onThumb: (Bitmap) -> Unit) {
        // If a progress update comes without onSeekStarted, the seek starts here. Listeners
        // therefore always get onSeekStarted before the first progress update, and only once per
        // seek.
        if (!seekState.isSeekStarted) {
            onSeekStarted(position)
        }
        listeners.forEach { it.onSeekProgressChanged(position, onThumb) }
    }

    open fun stop() {
        listeners.forEach { it.onStopRequested() }
    }

    open fun restart() {
        listeners.forEach { it.onRestartRequested() }
    }

    open fun disableSubtitles() {
        // The subtitles manager is updated before listeners are told.
        subtitlesManager.disableSubtitles()
        listeners.forEach { it.onSubtitlesDisabled() }
    }

    open fun enableSubtitles() {
        subtitlesManager.enableSubtitles()
        listeners.forEach { it.onSubtitlesEnabled() }
    }

    /**
     * These hooks do nothing by default.
     */
    open fun enable() = Unit

    open fun disable() = Unit

    open fun showControls() = Unit

    open fun hideControls() = Unit

    open fun showOnlyMuteControls() = Unit

    open fun silentMute() = Unit

    open fun addListener(listener: Listener) {
        listeners.register(listener)
    }

    open fun removeListener(listener: Listener) {
        // Removes the first equal listener. Removing one that was never added does nothing.
        listeners.remove(listener)
    }

    open fun closeScreen() {
        listeners.forEach { it.onCloseScreenRequested() }
    }

    open fun onVodClicked(guid: String) {
        listeners.forEach { it.onVodClicked(guid) }
    }

    open fun onFullscreenOn() {
        listeners.forEach { it.onFullScreenStarted() }
    }

    open fun onFullscreenOff() {
        listeners.forEach { it.onFullScreenStopped() }
    }

    open fun onVolumeChanged(newVolume: Int) {
        listeners.forEach { it.onVolumeChanged(newVolume) }
    }

    open fun setVolumeSetter(volumeSettingsSetter: VolumeSettingsSetter) = Unit

    interface Listener {

        /**
         * Every callback does nothing by default, so a listener overrides only what it needs.
         */
        fun onResumeRequested() = Unit
        fun onPauseRequested() = Unit

        /**
         * Called whenever [seekTo] is invoked with a [positionMs].
         */
        fun onSeekTo(positionMs: Long) = Unit

        /**
         * If [PlayerControls] has manually invoked [onSeekStarted], then this will be invoked.
         * Will invoke with [positionMs] where the seek should be started.
         */
        fun onSeekStarted(positionMs: Long) = Unit

        /**
         * If [PlayerControls] has manually invoked [onSeekFinished], then this will be invoked.
         * Will invoke with [positionMs] where the seek should be stopped.
         */
        fun onSeekFinished(positionMs: Long) = Unit

        /**
         * Will continuously be invoked from [PlayerControls] whenever it has manually invoked [onSeekProgressChanged].
         * Will do so with the current [positionMs], and [onThumb] if preview thumbnails are available.
         */
        fun onSeekProgressChanged(positionMs: Long, onThumb: (Bitmap) -> Unit) = Unit

        fun onStopRequested() = Unit
        fun onRestartRequested() = Unit
        fun onSubtitlesEnabled() = Unit
        fun onSubtitlesDisabled() = Unit
        fun onFullScreenStarted() = Unit
        fun onFullScreenStopped() = Unit
        fun onVodClicked(guid: String) = Unit
        fun onMuteRequested() = Unit
        fun onUnMuteRequested() = Unit
        fun onVolumeChanged(currentVolume: Int) = Unit
        fun onCloseScreenRequested() = Unit
    }
}
