/*
 * Turns subtitles on and off by selecting tracks on the view's controller. Tracks whose
 * descriptors mark them as captions are preferred.
 */
package dk.tv2.player.core.player.presto.subtitles

import com.branovex.android.player.PlayerView
import com.branovex.android.player.models.SubtitleTrack
import dk.tv2.player.core.subtitles.SubtitlesStyle
import dk.tv2.player.core.subtitles.SubtitlesToggle

internal class PrestoPlayerViewSubtitlesToggle(
        private val playerView: PlayerView,
        private val style: SubtitlesStyle<PlayerView> = PrestoSubtitlesStyle
) : SubtitlesToggle {

    /**
     * enable picks the first caption track, or else the first track with a language. The style is
     * applied only after a track is set, and nothing happens if neither kind of track exists.
     */
    override fun enable() {
        (playerView.playerController.subtitleTracks.firstOrNull { isCCTrack(it) }
                ?: playerView.playerController.subtitleTracks.firstOrNull { it.language != null })
                ?.let {
                    playerView.playerController.setSubtitleTrack(it)
                    updateStyle()
                }
    }

    /**
     * When a caption track exists, the first non-caption track is selected instead. When none
     * exists, the track is set to null.
     */
    override fun disable() {

        val ccTrack = playerView.playerController.subtitleTracks.firstOrNull { isCCTrack(it) }

        val regularTrack = ccTrack?.let {
            playerView.playerController.subtitleTracks.firstOrNull { !isCCTrack(it) }
        }

        playerView.playerController.setSubtitleTrack(regularTrack)
    }


    private fun updateStyle() {
        style.apply(playerView)
    }

    /**
     * A track with null descriptors is never treated as a caption track.
     */
    private fun isCCTrack(track: SubtitleTrack): Boolean =
            track.descriptors?.any { it.value == CC_TRACK_DESCRIPTOR_VALUE } ?: false

    companion object {
        private const val CC_TRACK_DESCRIPTOR_VALUE = "caption"
    }
}
