package dk.tv2.player.core.stream

import android.net.Uri
import dk.tv2.player.core.contentloader.url.UrlRequest

/**
 * Tells the stream type of a url request from the file extension of its url path.
 */
object StreamTypeResolver {

    private const val DASH_EXTENSION = ".mpd"
    private const val HLS_EXTENSION = ".m3u8"
    private const val MP4_EXTENSION = ".mp4"

    fun getStreamType(request: UrlRequest): StreamType {
        val path = (Uri.parse(request.id).path ?: request.id).lowercase()
        return when {
            path.endsWith(DASH_EXTENSION) -> StreamType.DASH
            path.endsWith(HLS_EXTENSION) -> StreamType.HLS
            path.endsWith(MP4_EXTENSION) -> StreamType.MP4
            else -> StreamType.Unknown
        }
    }
}
