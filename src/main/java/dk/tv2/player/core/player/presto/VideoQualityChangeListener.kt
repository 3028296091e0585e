package dk.tv2.player.core.player.presto

import com.branovex.android.player.FormatChangeListener
import com.branovex.android.player.models.VideoTrackQuality
import com.google.android.exoplayer2.Format

/**
 * Audio format changes are ignored by default. Implementers must handle subtitle and video
 * changes, where quality may be null.
 */
interface VideoQualityChangeListener : FormatChangeListener {
    override fun onAudioFormatChange(format: Format, trigger: Int, mediaTimeMs: Long) {
        // We don't report audio quality changes
    }

    override fun onSubtitleFormatChange(format: Format, trigger: Int, mediaTimeMs: Long)

    override fun onVideoFormatChange(
        format: Format,
        trigger: Int,
        mediaTimeMs: Long,
        quality: VideoTrackQuality?,
    )
}
