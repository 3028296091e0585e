/*
 * Builds SDK PlayerConfig objects from the app's stream models. A video stream gets a start
 * position converted from milliseconds to microseconds, DRM and ABR settings, a content type code
 * and optional thumbnail data passed through a Bundle. A radio stream gets only its URL and a
 * fixed ABR method. Both keep the player view surface.
 */
package dk.tv2.player.core.player.presto

import android.os.Bundle

import com.branovex.android.SdkConsts
import com.branovex.android.player.AbrConfiguration
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.models.ThumbnailDataTrack

import dk.tv2.player.core.player.presto.drm.DrmConfigurationFactory
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream

import java.util.concurrent.TimeUnit

internal class VideoMapper {

    fun mapToPresto(video: VideoStream): PlayerConfig {
        return PlayerConfig.Builder(video.url)
            .fromBundle(createThumbnailsBundle(video.thumbnailsUrl))
            .positionUs(TimeUnit.MILLISECONDS.toMicros(video.positionMs))
            .drmConfiguration(DrmConfigurationFactory.create(video))
            .abrConfiguration(
                AbrConfiguration.Builder()
                    .method(video.abrMethod)
                    .get(),
            )
            .preservePlayerViewSurface(true)
            .contentType(video.type.toPrestoType())
            .apply {
                // Audio attributes stay at the SDK default unless the stream opts out of audio
                // focus, in which case attributes with focus disabled are set.
                if (!video.requestAudioFocus) {
                    audioAttributes(SdkConsts.AUDIO_ATTRIBUTES_FOCUS_DISABLED)
                }
            }
            .get()
    }

    @Suppress("Detekt.MagicNumber")
    fun mapToPresto(radio: RadioStream): PlayerConfig {
        return PlayerConfig.Builder(radio.url)
            .abrConfiguration(
                AbrConfiguration.Builder()
                    .method(4)
                    .get(),
            )
            .preservePlayerViewSurface(true)
            .get()
    }

    /**
     * An empty thumbnails URL yields an empty Bundle, so fromBundle gets no thumbnail track.
     * Otherwise a ThumbnailDataTrack with caching enabled is stored under a fixed key.
     */
    private fun createThumbnailsBundle(thumbnailsUrl: String) = if (thumbnailsUrl.isEmpty()) {
        Bundle()
    } else {
        val thumbnails = ThumbnailDataTrack().apply {
            setEnableCache(true)
            setUrl(thumbnailsUrl)
        }
        Bundle().apply {
            putParcelable("com.branovex.thumbnail.data", thumbnails)
        }
    }

    // Maps to the Presto content type codes; -1 for unsupported types
    @Suppress("Detekt.MagicNumber")
    private fun StreamType.toPrestoType() = when (this) {
        StreamType.DASH -> 0
        StreamType.MP4 -> 3
        StreamType.HLS -> 1
        else -> -1
    }
}
