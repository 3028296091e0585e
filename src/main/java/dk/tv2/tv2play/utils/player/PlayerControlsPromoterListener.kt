/*
 * Declares the callbacks that PlayerControlsPromoter forwards. Every method has an empty default
 * body, so implementers override only the events they need.
 */
package dk.tv2.tv2play.utils.player

import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.stream.Stream

interface PlayerControlsPromoterListener {
    fun onVideoLoaded(video: Stream) {}
    fun onVolumeChanged(newVolume: Int) {}
    fun onThumbnailsAvailable() {}
    fun onThumbnailsNotAvailable() {}
    fun onEpgInfoLoaded(epg: Epg) {}
    fun onAdsViewFocusGained() {}
}
