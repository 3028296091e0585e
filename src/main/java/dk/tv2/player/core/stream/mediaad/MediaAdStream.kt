/*
 * Bundles a playable URL, an audio-focus flag, video streams and an ad for media-ad playback, with
 * defaults of no streams and Ad.empty().
 */
package dk.tv2.player.core.stream.mediaad

import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.video.VideoStream

/**
 * Stream object used when playing MediaAd
 */
data class MediaAdStream(
    override val url: String,
    override val requestAudioFocus: Boolean,

    /**
     * Streams
     */
    val videoStreams: List<VideoStream> = emptyList(),

    /**
     * Ads
     */
    val ad: Ad = Ad.empty()


) : Stream {
    companion object {
        /**
         * The empty instance still requests audio focus and keeps the default streams and ad.
         */
        fun empty(): MediaAdStream = MediaAdStream(url = "", requestAudioFocus = true)
    }
}
