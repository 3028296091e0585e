/*
 * Forwards the player control callbacks of the PlayerControls base class to one subscribed
 * listener, so code outside the subclass can react to them. Each override passes its argument
 * straight through. Events that arrive before subscribe is called are dropped.
 */
package dk.tv2.tv2play.utils.player

import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.subtitles.SubtitlesManager

class PlayerControlsPromoter(subtitlesManager: SubtitlesManager) : PlayerControls(subtitlesManager) {
    private var listener: PlayerControlsPromoterListener? = null

    /**
     * Replaces any earlier listener, so only the latest subscriber receives events.
     */
    fun subscribe(promoterListener: PlayerControlsPromoterListener) {
        listener = promoterListener
    }

    override fun onVideoLoaded(video: Stream) {
        listener?.onVideoLoaded(video)
    }

    override fun onVolumeChanged(newVolume: Int) {
        listener?.onVolumeChanged(newVolume)
    }

    override fun onThumbnailsAvailable() {
        listener?.onThumbnailsAvailable()
    }

    override fun onThumbnailsNotAvailable() {
        listener?.onThumbnailsNotAvailable()
    }

    override fun onEpgInfoLoaded(epg: Epg) {
        listener?.onEpgInfoLoaded(epg)
    }

    override fun onAdsViewFocusGained() {
        listener?.onAdsViewFocusGained()
    }
}
