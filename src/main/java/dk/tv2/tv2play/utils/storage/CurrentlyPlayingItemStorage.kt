/*
 * Holds in memory the item being played, its playback progress and how playback was started.
 * setCurrentItem and clear both reset progress to zero, so it never carries over from one item to
 * the next.
 */
package dk.tv2.tv2play.utils.storage

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.utils.extensions.PlaybackInfoExtensions.isEmpty
import javax.inject.Inject

class CurrentlyPlayingItemStorage @Inject constructor() {

    var current: PlaybackInfo = PlaybackInfo.EMPTY
    var progress: Long = 0L
    var initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL

    fun setCurrentItem(playbackInfo: PlaybackInfo, initiationType: PlayerInitiationType) {
        current = playbackInfo
        progress = 0L
        this.initiationType = initiationType
    }

    fun hasPlayingItem(): Boolean {
        // Emptiness is decided by the isEmpty extension, and PlaybackInfo.EMPTY is the value clear
        // restores.
        return !current.isEmpty()
    }

    fun clear() {
        current = PlaybackInfo.EMPTY
        progress = 0L
        initiationType = PlayerInitiationType.MANUAL
    }
}
