/*
 * Reports whether the player view currently exposes any thumbnail tracks, re-querying the player
 * controller on every read.
 */
package dk.tv2.player.core.player.presto.thumbnails

import com.branovex.android.player.PlayerView

class PrestoThumbnailsAvailability(private val view: PlayerView) {
    val isAvailable: Boolean
        get() {
            val tracks: List<Any> = view.playerController.getThumbnailTracks()
            return tracks.isEmpty().not()
        }
}
