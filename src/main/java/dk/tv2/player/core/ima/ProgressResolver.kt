/*
 * Turns the player's position and duration into an IMA progress update, reporting time-not-ready
 * while either is zero or negative, for example position 0 at startup.
 */
package dk.tv2.player.core.ima

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import dk.tv2.player.core.player.Player

public object ProgressResolver {

    public fun getProgress(player: Player): VideoProgressUpdate {
        val position = player.getPosition()
        val duration = player.getDuration()
        return if (position <= 0L || duration <= 0L) {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        } else {
            VideoProgressUpdate(position, duration)
        }
    }
}
