package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.meta.Meta

/**
 * The heartbeat calls that live segment tracking drives itself: a session per program and the ad
 * breaks and ads inside it.
 */
interface OvpAdobeHeartbeatProxy {

    fun initAndStartTracking(info: Meta)

    fun onFinished()

    fun trackAdBreakStart(info: Meta)

    fun trackAdBreakComplete()

    fun trackAdStart(info: Meta)

    fun trackAdComplete(info: Meta)
}
