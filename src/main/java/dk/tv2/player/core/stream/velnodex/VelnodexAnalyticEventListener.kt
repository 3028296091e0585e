/*
 * Gives the analytic callbacks empty default bodies, so an implementer overrides only the ones it
 * needs.
 */
package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.AnalyticEventListener
import com.velnodex.android.hls.analytic.advert.AdBreak
import com.velnodex.android.hls.analytic.advert.Advert
import com.velnodex.android.xml.VastPayload
import com.velnodex.android.xml.VmapPayload

interface VelnodexAnalyticEventListener : AnalyticEventListener {
    override fun onAdvertBreakStart(adBreak: AdBreak?) {}
    override fun onAdvertBreakEnd(adBreak: AdBreak?) {}
    override fun onAdvertStart(advert: Advert) {}
    override fun onAdvertEnd(advert: Advert) {}
    override fun onTrackingUrlCalled(advert: Advert, type: String, url: String) {}
    override fun onVastReceived(payload: VastPayload) {}
    /**
     * This member is declared here rather than overridden, and it is empty by default as well.
     */
    fun onTimelineUpdateReceived(payload: VmapPayload) {}
}
