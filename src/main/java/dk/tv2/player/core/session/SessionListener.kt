/*
 * Callback interface for playback session events. Every method has an empty default body, so
 * implementers override only the events they need.
 */
package dk.tv2.player.core.session

import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.Stream

interface SessionListener {
    fun onAdLoaded(ad: Stream) {}
    fun onEpgInfoLoaded(epg: Epg) {}
    fun onContentMetaUpdated(info: Meta) {}
    fun onContentChanged(info: Meta) {}
    fun onSessionStarted(info: Meta) {}
    fun onSessionFinished() {}
    fun onVideoLoaded(video: Stream) {}
}
