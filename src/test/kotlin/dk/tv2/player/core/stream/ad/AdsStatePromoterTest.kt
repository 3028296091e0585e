/*
 * Feeds AdsStatePromoter IMA AdEvents built as proxies that answer only the getters needed, and
 * records each listener callback as a string in calls, with errors kept apart. In the event
 * sequence, LOADED becomes onAdLoaded with the duration in whole milliseconds, STARTED becomes
 * started, MIDPOINT becomes progress and COMPLETED becomes finished. AdListenersHolder is checked
 * on its own for the callbacks that no event in the sequence reaches.
 */
package dk.tv2.player.core.stream.ad

import dk.tv2.tv2play.proxy
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import dk.tv2.player.core.error.error.AdPlaybackError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Ad breaks of client-side ads: the first ad loaded opens a break, the end of all ads closes it,
 * and the next ad loaded opens a new one. Player errors during ads reach listeners as ad errors.
 */
class AdsStatePromoterTest {

    private val calls = mutableListOf<String>()
    private val errors = mutableListOf<Throwable>()

    private val listener = object : AdListener {
        override fun onAdBreakStarted(technology: AdTechnology) { calls += "breakStarted:$technology" }
        override fun onAdBreakFinished() { calls += "breakFinished" }
        override fun onAdLoaded(adInfo: AdInfo) { calls += "loaded:${adInfo.id}:${adInfo.duration}" }
        override fun onAdStarted(adInfo: AdInfo) { calls += "started:${adInfo.id}" }
        override fun onAdFinished() { calls += "finished" }
        override fun onAdProgress() { calls += "progress" }
        override fun onAdPositionChanged(positionMs: Long) { calls += "position:$positionMs" }
        override fun onAdSkipped() { calls += "skipped" }
        override fun onAdError(error: Throwable) { errors += error }
    }

    @Test
    fun firstLoadedAdOpensABreakAndAllAdsCompletedClosesIt() {
        val promoter = AdsStatePromoter()
        promoter.addListener(listener)

        // A 15.8 s duration is reported as 15000: the fraction of a second is dropped, where
        // rounding would give 16000 or keeping it 15800.
        promoter.onAdEvent(event(AdEventType.LOADED, ad("a1", 15.8)))
        promoter.onAdEvent(event(AdEventType.STARTED, ad("a1", 15.8)))
        promoter.onAdEvent(event(AdEventType.MIDPOINT, ad("a1", 15.8)))
        promoter.onAdEvent(event(AdEventType.COMPLETED, ad("a1", 15.8)))
        // a2 loads while the break opened by a1 is still open, so no second breakStarted comes
        // before it.
        promoter.onAdEvent(event(AdEventType.LOADED, ad("a2", 10.0)))
        promoter.onAdEvent(event(AdEventType.ALL_ADS_COMPLETED, null))
        // After ALL_ADS_COMPLETED has closed the break, this load opens a fresh one.
        promoter.onAdEvent(event(AdEventType.LOADED, ad("a3", 5.0)))

        assertEquals(
            listOf(
                "breakStarted:CLIENT_SIDE", "loaded:a1:15000", "started:a1", "progress", "finished",
                "loaded:a2:10000", "breakFinished",
                "breakStarted:CLIENT_SIDE", "loaded:a3:5000",
            ),
            calls
        )
    }

    @Test
    fun playerAndLoadingErrorsBecomeAdPlaybackErrors() {
        val promoter = AdsStatePromoter()
        promoter.addListener(listener)
        val playerError = IllegalStateException("decoder")
        val loadingError = RuntimeException("vast")

        // Both error paths wrap the original throwable as the cause, and the errors arrive in call
        // order.
        promoter.onPlayerError(playerError)
        promoter.onLoadingError(loadingError)

        assertEquals(2, errors.size)
        assertTrue(errors.all { it is AdPlaybackError })
        assertSame(playerError, errors[0].cause)
        assertSame(loadingError, errors[1].cause)
    }

    @Test
    fun theListenersHolderPassesProgressPositionAndSkipOn() {
        val holder = AdListenersHolder()
        holder.addListener(listener)

        // The holder passes each of these three calls straight on to every listener it holds.
        holder.onAdProgress()
        holder.onAdPositionChanged(5_000)
        holder.onAdSkipped()

        assertEquals(listOf("progress", "position:5000", "skipped"), calls)
    }

    /**
     * The proxy answers getType and getAd by method name; every other getter returns null.
     */
    private fun event(type: AdEventType, ad: Ad?): AdEvent = proxy<AdEvent> { name ->
        when (name) {
            "getType" -> type
            "getAd" -> ad
            else -> null
        }
    }

    /**
     * getDuration is in seconds, as a Double. The nested AdPodInfo says the ad is not a bumper and
     * answers 0 to every other getter, and all other Ad getters return an empty string.
     */
    private fun ad(id: String, durationSeconds: Double): Ad = proxy<Ad> { name ->
        when (name) {
            "getAdId" -> id
            "getDuration" -> durationSeconds
            "getAdPodInfo" -> proxy<AdPodInfo> { if (it == "isBumper") false else 0 }
            else -> ""
        }
    }
}
