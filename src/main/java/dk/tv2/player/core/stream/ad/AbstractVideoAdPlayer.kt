package dk.tv2.player.core.stream.ad

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import dk.tv2.player.core.Tv2Player

/**
 * IMA's ad player whose volume follows the player's: IMA reads the stored player volume, 0 while
 * muted, and the ad player is told each new volume.
 */
internal interface AbstractVideoAdPlayer : VideoAdPlayer {

    fun setVolume(volume: Int)

    override fun getVolume(): Int = with(Tv2Player.volumeStorage) { if (isMuted) 0 else volume }
}
