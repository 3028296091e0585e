/*
 * Defines the state that `LiveSegmentTracker` queries on each tick. It holds the loaded tracking
 * data, picks the current item, and raises new-ad and new-program flags. The tracker sets program,
 * ad and ad-break tracking flags after it starts or stops heartbeats.
 */
package dk.tv2.player.adobe.heartbeat.detailtrack

import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.core.meta.Meta

internal interface SegmentState {
    /**
     * This value is passed to `getTrackingData` for both the first download and every refresh.
     */
    val guid: String

    fun onNewMeta(info: Meta)

    fun onNewData(trackingData: List<DetailedAdobeTracking>)

    fun isDataEmpty(): Boolean

    fun loadCurrent()

    fun gotNewAd(): Boolean

    fun resetNewAd()

    fun isTrackingAd(): Boolean

    fun onTrackingAdStopped()

    fun getDetailedAdMeta(): Meta

    fun canTrackAd(): Boolean

    fun onTrackingAdStarted()

    fun isTrackingAdBreak(): Boolean

    fun onTrackingAdBreakStarted()

    fun onTrackingAdBreakStopped()

    fun isAdActive(): Boolean

    fun getDetailedMeta(): Meta

    fun canTrack(): Boolean

    fun onTrackingStarted()

    fun gotNewProgram(): Boolean

    fun resetNewCurrent()

    fun onTrackingStopped()

    fun clear()

    fun setAutoNextLinearInitiationType()
}
