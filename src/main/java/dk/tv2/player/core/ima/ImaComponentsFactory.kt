/*
 * Builds the Google IMA SDK objects for client-side ads and DAI live streams, all tied to one
 * container view. A display container binds that view to either the ads player or the DAI player,
 * and a loader is then made from the matching container with settings carrying the caller's PPID
 * and the configured language. Ad requests get a tag URL rewritten by the SID and LTD appenders,
 * and rendering settings limit media to the configured MIME types.
 */
package dk.tv2.player.core.ima

import android.view.ViewGroup

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamRequest

import dk.tv2.player.core.stream.ad.ImaVideoAdsPlayer
import dk.tv2.player.core.stream.dai.DaiVideoStreamPlayer
import dk.tv2.player.core.utils.ad.LtdParameterAppender
import dk.tv2.player.core.utils.ad.SidParameterAppender

internal class ImaComponentsFactory(
    private val container: ViewGroup,
    private val adsPlayer: ImaVideoAdsPlayer,
    private val daiPlayer: DaiVideoStreamPlayer,
    private val sidParameterAppender: SidParameterAppender,
    private val ltdParameterAppender: LtdParameterAppender = LtdParameterAppender.createNew(),
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance(),
    private val language: String = DEFAULT_ADS_LANGUAGE,
    private val mimeTypes: List<String> = MIME_TYPES,
) {

    /**
     * Uses the static ImaSdkFactory helper, not the injected sdkFactory, so a substituted factory
     * plays no part in building containers.
     */
    public fun createAdContainer(): AdDisplayContainer =
        ImaSdkFactory.createAdDisplayContainer(container, adsPlayer)

    public fun createStreamContainer(): StreamDisplayContainer =
        ImaSdkFactory.createStreamDisplayContainer(container, daiPlayer)

    /**
     * Each loader gets fresh settings, with the PPID from the caller and the language from the
     * constructor, and is built with the container view's context.
     */
    public fun createAdLoader(ppid: String, display: AdDisplayContainer): AdsLoader {
        val settings = sdkFactory.createImaSdkSettings().apply {
            this.ppid = ppid
            this.language = this@ImaComponentsFactory.language
        }
        return sdkFactory.createAdsLoader(container.context, settings, display)
    }

    /**
     * Same settings as createAdLoader, but the loader is bound to the DAI stream container.
     */
    public fun createStreamLoader(ppid: String, display: StreamDisplayContainer): AdsLoader {
        val settings = sdkFactory.createImaSdkSettings().apply {
            this.ppid = ppid
            this.language = this@ImaComponentsFactory.language
        }
        return sdkFactory.createAdsLoader(container.context, settings, display)
    }

    /**
     * Limits playable media to the configured MIME types and passes an empty UI-element set, so
     * the SDK adds no UI elements.
     */
    public fun createRenderSettings(): AdsRenderingSettings =
        sdkFactory.createAdsRenderingSettings().apply {
            this.mimeTypes = this@ImaComponentsFactory.mimeTypes
            setUiElements(setOf())
        }

    public fun createAdRequest(url: String): AdsRequest =
        sdkFactory.createAdsRequest().apply {
            this.adTagUrl = getAdUrl(url)
            this.setAdWillAutoPlay(true)
        }

    public fun createDaiStreamRequest(assetId: String, apiKey: String): StreamRequest =
        sdkFactory.createLiveStreamRequest(assetId, apiKey)

    /**
     * The SID appender runs first and the LTD appender gets its output; the list holds a single
     * item, so firstOrNull returns that rewritten URL.
     */
    private fun getAdUrl(url: String): String = listOf(url)
        .map { u -> sidParameterAppender.appendTo(u) }
        .map { u -> ltdParameterAppender.appendTo(u) }
        .firstOrNull() ?: url

    internal companion object {
        private const val DEFAULT_ADS_LANGUAGE = "da"

        private const val TYPE_MPEG = "application/x-mpegURL"
        private const val TYPE_AVC = "video/avc"
        private const val TYPE_MP4 = "video/mp4"

        private val MIME_TYPES = listOf(TYPE_MPEG, TYPE_AVC, TYPE_MP4)
    }
}
