/*
 * Passes each stream to the first controller in a fixed list that accepts it, and forwards
 * playback controls to that delegate. Listeners are kept in their own list so they survive a
 * change of delegate: open closes the old delegate, detaches the listeners from it and attaches
 * them all to the new one. If no delegate matches, the listeners get an
 * IncompatibleStreamException instead. Control calls are dropped while no delegate is set.
 */
package dk.tv2.player.core.stream

import android.graphics.Bitmap
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.utils.extension.register

class MainStreamController(
    private val controllers: List<StreamController>
) : StreamController {

    private var controller: StreamController? = null
    private val listeners: MutableList<StreamController.Listener> = mutableListOf()

    override fun open(stream: Stream, info: Meta?, ad: Ad?) {
        close()

        // List order sets priority: if two controllers can handle a stream, the earlier one wins.
        controller = controllers.firstOrNull { it.canHandle(stream) }
        // Listeners are attached before open, so events the delegate emits during open reach them.
        listeners.forEach { controller?.addStreamListener(it) }
        val current = controller
        if (current != null) {
            current.open(stream, info, ad)
        } else {
            listeners.forEach { it.onStreamError(IncompatibleStreamException(stream, this)) }
        }
    }

    override fun close() {
        controller?.close()
        // This must run before controller is set to null, because afterwards the safe call does
        // nothing.
        listeners.forEach { controller?.removeStreamListener(it) }
        controller = null
    }

    override fun canHandle(stream: Stream): Boolean {
        return controllers.any { it.canHandle(stream) }
    }

    override fun addStreamListener(listener: StreamController.Listener) {
        listeners.register(listener)
        controller?.addStreamListener(listener)
    }

    override fun removeStreamListener(listener: StreamController.Listener) {
        listeners.remove(listener)
        // Removes the listener from every delegate, not only the current one.
        controllers.forEach { it.removeStreamListener(listener) }
    }

    override fun onPauseRequested() {
        controller?.onPauseRequested()
    }

    override fun onResumeRequested() {
        controller?.onResumeRequested()
    }

    override fun onStopRequested() {
        controller?.onStopRequested()
    }

    override fun onVolumeChanged(currentVolume: Int) {
        controller?.onVolumeChanged(currentVolume)
    }

    override fun onRestartRequested() {
        controller?.onRestartRequested()
    }

    override fun onSeekStarted(positionMs: Long) {
        controller?.onSeekStarted(positionMs)
    }

    override fun onSeekFinished(positionMs: Long) {
        controller?.onSeekFinished(positionMs)
    }

    override fun onSeekTo(positionMs: Long) {
        controller?.onSeekTo(positionMs)
    }

    override fun onSeekProgressChanged(
        positionMs: Long,
        onThumb: (Bitmap) -> Unit
    ) {
        controller?.onSeekProgressChanged(positionMs, onThumb)
    }

    override fun onSubtitlesEnabled() {
        controller?.onSubtitlesEnabled()
    }

    override fun onSubtitlesDisabled() {
        controller?.onSubtitlesDisabled()
    }

}
