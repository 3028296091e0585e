package dk.tv2.player.core.stream.video

import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamType

/**
 * Only url lacks a default, so a URL alone builds a stream; VideoStreamPlayer.canHandle refuses
 * one typed Velnodex.
 */
data class VideoStream(
    override val url: String,
    override val requestAudioFocus: Boolean = true,
    val drmToken: String = "",
    val licenseUrl: String = "",
    val positionMs: Long = 0L,
    val type: StreamType = StreamType.Unknown,
    val thumbnailsUrl: String = "",
    val concurrency: Media.Concurrency = Media.Concurrency.EMPTY,
    val subtitles: List<Media.Subtitle> = emptyList(),
    val capabilities: MediaCapabilities = MediaCapabilities.empty(),
    val abrMethod: Int = 4,
) : Stream
