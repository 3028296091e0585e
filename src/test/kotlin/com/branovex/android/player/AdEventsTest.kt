/*
 * Checks the player controller's ad reporting against an ExoPlayer built as a reflection proxy.
 * The proxy answers from mutable fields that each test sets, so the controller reads whatever the
 * test last wrote. Robolectric's main looper is advanced one second at a time, which makes the
 * controller's periodic position poll run. A listener added in setUp collects every reported ad
 * position, and the proxy records every single-argument seek so the content-end handling can be
 * checked.
 */
package com.branovex.android.player

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import com.branovex.android.adverts.Ad
import com.branovex.android.adverts.AdRequest
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * How the player controller reports the ad that plays: the position inside the ad (relative to
 * the ad's start for an ad in the content stream, the player's own for a separate ad stream),
 * and the end of the content reported while an ad plays.
 */
@RunWith(RobolectricTestRunner::class)
class AdEventsTest {

    private lateinit var controller: PlayerController
    /**
     * Every value passed to onAdSetPlaybackPosition, in call order; the assertions compare this
     * whole list.
     */
    private val positions = mutableListOf<Long>()

    /**
     * The proxy reads these three fields on each call, so changing them between looper steps
     * changes what the controller sees at its next poll.
     */
    private var playingAd = false
    private var positionMs = 0L
    /**
     * Records only the single-argument seekTo overload; other seek calls return null and are not
     * recorded.
     */
    private val seeks = mutableListOf<Long>()

    /** An ExoPlayer that answers from the fields above and records seeks. */
    private val exoPlayer = Proxy.newProxyInstance(
        ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)
    ) { _, method, args ->
        when (method.name) {
            "isPlayingAd" -> playingAd
            "getCurrentPosition" -> positionMs
            "getContentDuration" -> 600_000L
            "seekTo" -> { if (args?.size == 1) seeks += args[0] as Long; null }
            else -> when (method.returnType) {
                // A proxy method with a primitive return type must not return null, because
                // unboxing null throws NullPointerException, so each such method gets a zero or
                // false here.
                java.lang.Boolean.TYPE -> false
                java.lang.Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
    } as ExoPlayer

    @Before
    fun setUp() {
        // setUp runs before every test, so each test gets a fresh controller with the proxy
        // installed and no poll left over from an earlier ad.
        controller = PlayerController(RuntimeEnvironment.getApplication())
        controller.player.set(exoPlayer)
        // Only the position callback is recorded; onAdError is left empty because no test here
        // checks errors.
        controller.playerListeners.adsListeners += object : ADS.AdsListener {
            override fun onAdError(ad: Ad?, e: BranovexPlayerException?) {}
            override fun onAdSetPlaybackPosition(playbackPositionMs: Long) { positions += playbackPositionMs }
        }
    }

    /**
     * The position is set before the idle, so a poll that fires during that second reads the new
     * value.
     */
    private fun oneSecondLater(playerPositionMs: Long) {
        positionMs = playerPositionMs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun anAdInTheContentStreamReportsItsPositionFromTheAdStartEachSecondWhenItChanges() {
        // The ad starts at 120 000 ms in the content, so a player position of 125 000 gives 125
        // 000 − 120 000 = 5 000.
        controller.adHelper.ad = Ad().apply { streamType = 0; positionMs = 120_000 }
        positionMs = 125_000
        // This call reports 5 000 at once. The first step sees 125 000 again and adds nothing,
        // because an unchanged position is not repeated. The second step adds 126 000 − 120 000 =
        // 6 000.
        controller.adHelper.maybeReportAdsPosition()
        oneSecondLater(125_000)
        oneSecondLater(126_000)

        assertEquals(listOf(5_000L, 6_000L), positions)

        // Without a known start no position is reported.
        controller.adHelper.ad = Ad().apply { streamType = 0; positionMs = C.TIME_UNSET }
        oneSecondLater(127_000)
        assertEquals(listOf(5_000L, 6_000L), positions)
    }

    @Test
    fun aSeparateAdStreamReportsThePlayersPositionWhileTheAdPlaysAndStopsPollingAfter() {
        // With stream type 1 the player's own position is reported unchanged, so no ad start is
        // set.
        controller.adHelper.ad = Ad().apply { streamType = 1 }
        playingAd = true
        positionMs = 3_000
        controller.adHelper.maybeReportAdsPosition()
        oneSecondLater(4_000)
        // Once the player stops playing an ad, the poll ends. The later steps add nothing, even
        // after playingAd turns true again, because nothing restarts the polling.
        playingAd = false
        oneSecondLater(5_000)
        playingAd = true
        oneSecondLater(6_000)

        assertEquals(listOf(3_000L, 4_000L), positions)
    }

    @Test
    fun theContentEndReportedDuringAnAdSeeksToTheContentEndOnceTheAdIsOver() {
        playingAd = true
        // STATE_ENDED while an ad plays only notes the content end and does not seek yet.
        controller.onPlayerStateChangedInternal(true, Player.STATE_ENDED)
        assertEquals(emptyList<Long>(), seeks)

        playingAd = false
        controller.onPlayerStateChangedInternal(true, Player.STATE_BUFFERING)
        // After the ad, buffering and then ready triggers one seek to the proxy's content duration
        // minus 1 ms: 600 000 − 1 = 599 999.
        controller.onPlayerStateChangedInternal(true, Player.STATE_READY)

        assertEquals(listOf(599_999L), seeks)
    }

    @Test
    fun adRequestsReadFromEqualBundlesHashAlike() {
        fun request(): AdRequest {
            val parcel = Parcel.obtain()
            parcel.writeBundle(Bundle().apply { putString("adTag", "preroll"); putInt("slot", 1) })
            // The position must go back to 0, or createFromParcel would start reading at the end
            // of the written bundle.
            parcel.setDataPosition(0)
            return AdRequest.CREATOR.createFromParcel(parcel)
        }

        // The set holds one element only if the two requests are equal and have the same hash
        // code.
        assertEquals(1, hashSetOf(request(), request()).size)
    }
}
