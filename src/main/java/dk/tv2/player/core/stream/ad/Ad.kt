package dk.tv2.player.core.stream.ad

import dk.tv2.player.core.stream.Stream

/**
 * An ad to play with the content: the ad tag url for client-side ads, or the stream url, DRM data
 * and api key of a Dai stream.
 */
data class Ad(
    override val url: String,
    override val requestAudioFocus: Boolean = true,
    val playCompanion: Boolean = false,
    val ppid: String = "",
    val segmentation: String = "",
    val vendor: Vendor = Vendor.UNKNOWN,
    val drmToken: String = "",
    val drmUrl: String = "",
    val apiKey: String = "",
) : Stream {
    companion object {
        private val EMPTY = Ad(url = "")

        fun empty(): Ad = EMPTY
    }
}
