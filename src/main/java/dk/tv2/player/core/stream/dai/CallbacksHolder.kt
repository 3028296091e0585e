/*
 * Keeps IMA stream player callbacks in a mutable list, by default one of its own, adding through
 * the register extension and removing by equality.
 */
package dk.tv2.player.core.stream.dai

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import dk.tv2.player.core.utils.extension.register

class CallbacksHolder(private val callbacks: MutableList<VideoStreamPlayer.VideoStreamPlayerCallback> = mutableListOf()) {
    fun addCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        callbacks.register(callback)
    }

    fun removeCallback(callback: VideoStreamPlayer.VideoStreamPlayerCallback) {
        callbacks.remove(callback)
    }
}
