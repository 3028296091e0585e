/*
 * Holds the current session's streams and ad: the first loaded stream is the main one and the
 * second the fallback, and any later ones are never read here. onStreamsLoaded replaces the whole
 * list, and clearStreams also resets the ad to Ad.empty().
 */
package dk.tv2.player.core.session

import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.Ad

import java.util.ArrayList

class SessionStreamProvider {

    private val streams = ArrayList<Stream>()
    private var ad: Ad = Ad.empty()

    val mainStream: Stream?
        get() = streams.firstOrNull()
    val fallbackStream: Stream?
        get() = streams.getOrNull(1)

    fun onStreamsLoaded(streams: List<Stream>) {
        this.streams.clear()
        this.streams.addAll(streams)
    }

    fun onAdLoaded(streamAd: Ad) {
        ad = streamAd
    }

    fun getAd(): Ad = ad

    fun clearStreams() {
        streams.clear()
        ad = Ad.empty()
    }
}
