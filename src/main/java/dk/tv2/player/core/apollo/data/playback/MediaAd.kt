/*
 * Groups a list of Media with four strings; EMPTY gives an instance with an empty list and blank
 * strings.
 */
package dk.tv2.player.core.apollo.data.playback

data class MediaAd(
    val medias: List<Media>,
    val url: String,
    val ppid: String,
    val vendor: String,
    val segmentation: String
) {

    companion object {
        /**
         * Lets callers use a value in place of null.
         */
        val EMPTY = MediaAd(
            medias = listOf(),
            url = "",
            ppid = "",
            vendor = "",
            segmentation = "",
        )
    }
}
