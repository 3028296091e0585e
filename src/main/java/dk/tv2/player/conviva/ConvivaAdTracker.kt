/*
 * Reports player ad events to a Conviva ad analytics object as an Analytics listener. Starting a
 * session clears earlier state and then fetches a Conviva id asynchronously. When the id arrives,
 * meta, user id and region are filled into the shared MetaDataHolder. Stream, ad stream and ad
 * info updates also go into the holder, and the loaded and started reports send its merged
 * snapshot. Playback state and quality events become reportAdMetric calls, some of them only while
 * an ad is active or the app is foregrounded.
 */
package dk.tv2.player.conviva

import dk.tv2.player.core.player.StreamQuality.Companion.bitrateToKbits
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaSdkConstants

import dk.tv2.player.core.analytics.Analytics
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.utils.rx.onResult

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConvivaAdTracker(
    private val adAnalytics: ConvivaAdAnalytics,
    private val metaDataHolder: MetaDataHolder,
    private val idManager: ConvivaIdManager,
    private val regionProvider: RegionProvider,
    private val backgroundObserver: ConvivaBackgroundObserver,
    private val errorFormatter: ConvivaErrorFormatter = ConvivaErrorFormatter()
) : Analytics {

    /**
     * Holds the id lookup subscription so that a reset can cancel it before it writes into cleared
     * metadata.
     */
    private val disposables = CompositeDisposable()

    override fun onSessionStarted(info: Meta) {
        // Resetting first ends any ad left from a previous session and stops an old id lookup from
        // overwriting the new metadata.
        resetSession()
        initTracking(info)
    }

    override fun onSessionFinished() {
        resetSession()
    }

    private fun initTracking(info: Meta) {
        disposables.clear()
        // Meta, user id and region are written only once the id arrives, so ad reports sent before
        // then carry whatever the holder already has.
        idManager.getConvivaId().onResult({ convivaId ->
            metaDataHolder.updateMeta(info)
            metaDataHolder.updateUserId(convivaId)
            metaDataHolder.updateRegion(regionProvider.getRegion())
        }).also { disposables.add(it) }
    }

    override fun onVideoLoaded(video: Stream) {
        metaDataHolder.updateStream(video)
    }

    override fun onAdLoaded(ad: Stream) {
        metaDataHolder.updateAdStream(ad)
    }

    //Ad Analytics
    override fun onAdLoaded(adInfo: AdInfo) {
        metaDataHolder.updateAdInfo(adInfo)
        // The SDK receives the holder's snapshot at this moment, so the ad info has to be updated
        // first.
        adAnalytics.reportAdLoaded(metaDataHolder.get())
    }

    override fun onAdStarted(adInfo: AdInfo) {
        metaDataHolder.updateAdInfo(adInfo)
        adAnalytics.reportAdStarted(metaDataHolder.get())
        adAnalytics.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
    }

    override fun onAdProgress() {
        // Progress ticks report PLAYING only while the app is foregrounded, so the ad is not
        // marked as playing while the app is in the background.
        trackForeground {
            it.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
        }
    }

    override fun onAdFinished() {
        // STOPPED is sent only while the holder reports an ad, but the ad session is reset in
        // either case.
        trackAd {
            it.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED)
        }
        resetAdSession()
    }

    override fun onAdError(error: Throwable) {
        adAnalytics.reportAdError(error.localizedMessage, ConvivaSdkConstants.ErrorSeverity.FATAL)
    }

    override fun onFatalPlaybackError(error: Throwable) {
        // Playback errors also go through the ad analytics object, and the only difference between
        // the two is fatal or warning severity.
        adAnalytics.reportAdError(errorFormatter.getMessage(error), ConvivaSdkConstants.ErrorSeverity.FATAL)
    }

    override fun onNonFatalPlaybackError(error: Throwable) {
        adAnalytics.reportAdError(errorFormatter.getMessage(error), ConvivaSdkConstants.ErrorSeverity.WARNING)
    }

    override fun onAdSkipped() {
        adAnalytics.reportAdSkipped()
    }

    override fun onAdBuffering() {
        trackAd {
            adAnalytics.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
        }
    }

    override fun onAdPaused() {
        adAnalytics.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
    }

    override fun onAdResumed() {
        adAnalytics.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
    }

    override fun onAdStreamQualityChanged(info: StreamQuality) {
        // The bitrate is converted to kbits and the frame rate is truncated to an integer.
        adAnalytics.reportAdMetric("Conviva.playback_bitrate", info.bitrate.bitrateToKbits())
        adAnalytics.reportAdMetric("Conviva.playback_frame_rate", info.fps.toInt())
        adAnalytics.reportAdMetric("Conviva.playback_resolution", info.width, info.height)
        adAnalytics.reportAdMetric("Conviva.playback_buffer_length", info.bufferLength)
    }

    private fun trackAd(action: (ConvivaAdAnalytics) -> Unit) {
        if (metaDataHolder.isAd()) {
            action.invoke(adAnalytics)
        }
    }

    private fun trackForeground(action: (ConvivaAdAnalytics) -> Unit) {
        if (backgroundObserver.state.isForegrounded) {
            action.invoke(adAnalytics)
        }
    }

    private fun resetAdSession() {
        // A pending id lookup is kept, so session metadata is still set if an ad ends first.
        adAnalytics.reportAdEnded()
        metaDataHolder.clearAdSession()
    }

    private fun resetSession() {
        // Unlike resetAdSession, this cancels a pending id lookup and clears all metadata, not
        // just the ad part.
        disposables.clear()
        adAnalytics.reportAdEnded()
        metaDataHolder.clear()
    }
}
