/*
 * Contract for a pluggable stream player: callers check canHandle, open a stream with optional
 * metadata and ad, and learn of starts, finishes and errors through registered listeners.
 */
package dk.tv2.player.core.stream

import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.ad.Ad

interface StreamController : PlayerControls.Listener {

    fun open(stream: Stream, info: Meta?, ad: Ad? = Ad.empty())

    fun close()

    fun canHandle(stream: Stream): Boolean

    fun addStreamListener(listener: StreamController.Listener)

    fun removeStreamListener(listener: StreamController.Listener)

    interface Listener {
        fun onVideoStreamStarted(stream: Stream)
        fun onVideoStreamFinished()
        fun onAdStreamStarted(stream: Stream)
        fun onAdStreamFinished()
        fun onStreamError(error: Throwable)
    }
}
