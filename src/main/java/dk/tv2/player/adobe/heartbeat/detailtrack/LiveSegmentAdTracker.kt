/*
 * Forwards live-stream ad and ad-break events to the heartbeat proxy. It remembers the one ad in
 * progress, so starting another ad first completes the open one. Completing a break also completes
 * its ad before the break is closed.
 */
package dk.tv2.player.adobe.heartbeat.detailtrack

import dk.tv2.player.adobe.heartbeat.OvpAdobeHeartbeatProxy
import dk.tv2.player.core.meta.Meta

class LiveSegmentAdTracker(
    private val ovpAdobeHeartbeatProxy: OvpAdobeHeartbeatProxy
) {

    /**
     * An empty value means no ad is open, and stopAdTracking resets it to empty so each ad gets
     * only one completion.
     */
    private var adMeta = Meta.empty()

    fun startTrackingAdBreak(meta: Meta) {
        if (meta.isAd) {
            ovpAdobeHeartbeatProxy.trackAdBreakStart(meta)
        }
    }

    fun onStartTrackingAd(meta: Meta) {
        stopAdTracking()
        tryTrackNewAd(meta)
    }

    fun stopAdTracking() {
        if (!adMeta.isEmpty()) {
            ovpAdobeHeartbeatProxy.trackAdComplete(adMeta)
            adMeta = Meta.empty()
        }
    }

    fun stopAdBreakTracking() {
        stopAdTracking()
        ovpAdobeHeartbeatProxy.trackAdBreakComplete()
    }

    private fun tryTrackNewAd(meta: Meta) {
        if (meta.isAd) {
            adMeta = meta
            ovpAdobeHeartbeatProxy.trackAdStart(adMeta)
        }
    }
}
