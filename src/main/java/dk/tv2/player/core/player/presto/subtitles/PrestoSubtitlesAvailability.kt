/*
 * Subtitles count as available when any track of the view's controller has a non-null language.
 */
package dk.tv2.player.core.player.presto.subtitles

import com.branovex.android.player.PlayerView
import dk.tv2.player.core.subtitles.SubtitlesAvailability

internal class PrestoSubtitlesAvailability(private val view: PlayerView) : SubtitlesAvailability {
    override fun isAvailable() = view.playerController.subtitleTracks.any { it.language != null }
}
