/*
 * Chooses a download's video quality, audio track and subtitle track as indexes into its own
 * lists, preferring Danish then English for sound and text.
 */
package dk.tv2.player.downloader.tracks

import com.branovex.sdk.downloader.Download

class PrestoTracksSelector : TracksSelector {
    // First quality within 720p and 1 Mbps, otherwise the last one
    override fun getVideoTrackQuality(download: Download): Int =
        download.videoTrackQualities?.indexOfFirst {
            it.height <= 720
            && it.bitrate <= 1000000
        }?.takeIf { it != -1 } ?: ((download.videoTrackQualities?.size ?: 1) - 1)

    override fun getAudioTracks(download: Download): IntArray {
        val selectedAudioTrack = download.audioTracks?.indexOfFirst { it.language == "dk" }
            .takeIf { it != -1 } ?: download.audioTracks?.indexOfFirst { it.language == "en" }
        // A missing track list, or no Danish or English match, falls back to index 0.
        return intArrayOf(selectedAudioTrack?.takeIf { it != -1 } ?: 0)
    }

    override fun getSubtitleTracks(download: Download): IntArray {
        // Subtitles use the same order and fallback, so index 0 is returned even when no track
        // matches.
        return intArrayOf(
            download.subtitleTracks?.indexOfFirst { it.language == "dk" }?.takeIf { it != -1 }
                ?: download.subtitleTracks?.indexOfFirst { it.language == "en" }
                    ?.takeIf { it != -1 }
                ?: 0
        )
    }
}
