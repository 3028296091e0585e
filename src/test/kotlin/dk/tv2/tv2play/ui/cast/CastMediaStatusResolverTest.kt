/*
 * Builds MediaStatus objects from just a player state and the ad flag and checks which
 * CastControlsMediaState the resolver picks. In the second test one resolver goes through a
 * sequence of statuses, so what it saw earlier changes later answers.
 */
package dk.tv2.tv2play.ui.cast

import com.google.android.gms.cast.MediaStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastMediaStatusResolverTest {

    private val resolver = CastMediaStatusResolver()

    private fun status(playerState: Int, playingAd: Boolean = false): MediaStatus =
        MediaStatus.Builder().setPlayerState(playerState).setIsPlayingAd(playingAd).build()

    @Test
    fun `playing, paused and idle map to the video states`() {
        assertEquals(CastControlsMediaState.VIDEO_PLAYING, resolver.resolve(status(MediaStatus.PLAYER_STATE_PLAYING)))
        assertEquals(CastControlsMediaState.VIDEO_PAUSED, resolver.resolve(status(MediaStatus.PLAYER_STATE_PAUSED)))
        assertEquals(CastControlsMediaState.VIDEO_FINISHED, resolver.resolve(status(MediaStatus.PLAYER_STATE_IDLE)))
    }

    @Test
    fun `idle right after an ad does not finish the video`() {
        assertEquals(CastControlsMediaState.ADS_PLAYING, resolver.resolve(status(MediaStatus.PLAYER_STATE_PLAYING, playingAd = true)))
        // Idle straight after an ad still reports ADS_PLAYING, which shows the resolver remembers
        // that the previous status was an ad.
        assertEquals(CastControlsMediaState.ADS_PLAYING, resolver.resolve(status(MediaStatus.PLAYER_STATE_IDLE)))
        // Buffering changes nothing, whatever came before.
        assertEquals(CastControlsMediaState.UNCHANGED, resolver.resolve(status(MediaStatus.PLAYER_STATE_BUFFERING)))
        // Once the video plays again, the ad is forgotten, so the idle that follows finishes the
        // video.
        assertEquals(CastControlsMediaState.VIDEO_PLAYING, resolver.resolve(status(MediaStatus.PLAYER_STATE_PLAYING)))
        assertEquals(CastControlsMediaState.VIDEO_FINISHED, resolver.resolve(status(MediaStatus.PLAYER_STATE_IDLE)))
    }
}
