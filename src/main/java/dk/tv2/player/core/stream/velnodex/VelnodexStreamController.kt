/*
 * Plays a video stream through server-side ad insertion. open adds ad parameters to the stream
 * URL, asks the initialiser for a session factory and plays either the factory's player URL or the
 * decorated URL. The initialiser later delivers a live session through saveSession, which links it
 * to the metadata and player-event adapters so player events reach the session. Session ad
 * callbacks become ad-listener and stream-listener events. clearSession runs at the start of every
 * open and in close, so the previous session and factory are shut down before new ones are set up.
 */
package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.Session
import com.velnodex.android.hls.analytic.SessionFactory
import com.velnodex.android.hls.analytic.SessionLive
import com.velnodex.android.hls.analytic.advert.AdBreak
import com.velnodex.android.hls.analytic.advert.Advert
import com.velnodex.android.hls.analytic.policy.PolicyHandler
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.stream.IncompatibleStreamException
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.StreamListenersHolder
import dk.tv2.player.core.stream.StreamType
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.ad.AdListener
import dk.tv2.player.core.stream.ad.AdListenersHolder
import dk.tv2.player.core.stream.ad.AdStreamController
import dk.tv2.player.core.stream.ad.AdTechnology
import dk.tv2.player.core.stream.ad.toAdInfo
import dk.tv2.player.core.stream.ad.toStream
import dk.tv2.player.core.stream.useragent.UserAgentDevice
import dk.tv2.player.core.stream.video.VideoController
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.utils.ad.AdvertisingIdentifierAppender
import dk.tv2.player.core.utils.ad.AudienceSegmentationAppender
import dk.tv2.player.core.utils.ad.LtdParameterAppender
import dk.tv2.player.core.utils.ad.SidParameterAppender
import dk.tv2.player.core.utils.extension.register

/**
 * Plays Velnodex server-side ad streams, forwarding session ad events to ad listeners and player
 * events to the session.
 */
internal class VelnodexStreamController(
    private val player: Player,
    private val userAgentDevice: UserAgentDevice,
    private val streamListenersHolder: StreamListenersHolder = StreamListenersHolder(),
    private val adListenersHolder: AdListenersHolder = AdListenersHolder(),
    private val initializer: VelnodexInitialiser = VelnodexInitialiser(userAgentDevice),
    private val metaDataAdapter: MetaDataAdapter = MetaDataAdapter(),
    private val playerEventsAdapter: PlayerEventsAdapter = PlayerEventsAdapter(),
    private val policy: PolicyHandler = LivePolicy,
    private val adIdentifierAppender: AdvertisingIdentifierAppender,
    private val sidParameterAppender: SidParameterAppender,
    private val audienceSegmentationAppender: AudienceSegmentationAppender,
    private val ltdParameterAppender: LtdParameterAppender = LtdParameterAppender.createNew(),
    private val subtitlesManager: SubtitlesManager = Tv2Player.subtitlesManager,
) : VideoController,
    VelnodexAnalyticEventListener,
    AdStreamController,
    Player.Listener {

    /**
     * Holds the decorated URL of the most recently opened stream; onAdvertStart builds each ad
     * stream from it, so it stays empty until a compatible stream is opened.
     */
    private var adUrl: String = ""
    /**
     * Null when the initialiser returns no factory; open then plays the decorated URL directly.
     */
    private var factory: SessionFactory? = null
    /**
     * Set only by the saveSession callback, so it can still be null after open returns; every use
     * is null-safe for that reason.
     */
    private var session: Session? = null
    /**
     * Listeners kept here are attached to the player only in startPlayback and detached in close;
     * open also adds this controller so its own subtitle callbacks receive player events.
     */
    private val playerListeners = ArrayList<Player.Listener>()
    private val errorListeners = ArrayList<Player.ErrorListener>()

    /**
     * The old session is cleared before the type check, so even an incompatible stream ends any
     * running session; such a stream is reported as a player error and never played.
     */
    override fun open(stream: Stream, info: Meta?, ad: Ad?) {
        clearSession()
        when {
            stream !is VideoStream || stream.type != StreamType.Velnodex -> {
                streamListenersHolder.onPlayerError(IncompatibleStreamException(stream, this))
            }
            else -> {
                adUrl = getAdUrl(stream, ad)
                // saveSession and notifyError are passed as callbacks, which means the session
                // arrives later through saveSession rather than from this call.
                factory = initializer.init(adUrl, ::saveSession, ::notifyError)

                playerListeners.add(this)

                // If no factory was created, playback falls back to the ad-decorated URL without a
                // Velnodex session.
                val playerUrl = factory?.getPlayerUrl() ?: adUrl
                startPlayback(stream.copy(url = playerUrl))
            }
        }
    }

    /**
     * Runs the URL through the appenders in a fixed order, each taking the previous output; the
     * ltd appender is applied twice, first to the custom params and then to the URL. The list
     * holds exactly one element, so the stream.url fallback only applies if the chain yields
     * nothing.
     */
    private fun getAdUrl(stream: Stream, ad: Ad?): String {
        val adUrl = listOf(stream.url)
            .map { adIdentifierAppender.appendTo(it) }
            .map { sidParameterAppender.appendTo(it) }
            .map { audienceSegmentationAppender.appendSegmentationTo(it, ad) }
            .map { ltdParameterAppender.appendToCustomParams(it) }
            .map { ltdParameterAppender.appendTo(it) }
            .firstOrNull()

        return adUrl ?: stream.url
    }

    /**
     * Removes exactly the listeners that startPlayback added before closing the player, then shuts
     * down the session and factory.
     */
    override fun close() {
        player.removeListener(streamListenersHolder)
        player.removeErrorListener(streamListenersHolder)
        player.removeMetaDataListener(metaDataAdapter)
        player.removeListener(playerEventsAdapter)
        player.removeTimeLineListener(playerEventsAdapter)
        playerListeners.forEach { player.removeListener(it) }
        errorListeners.forEach { player.removeErrorListener(it) }
        player.close()
        clearSession()
    }

    override fun canHandle(stream: Stream): Boolean = stream is VideoStream && stream.type == StreamType.Velnodex

    override fun addStreamListener(listener: StreamController.Listener) = streamListenersHolder.addListener(listener)

    override fun removeStreamListener(listener: StreamController.Listener) = streamListenersHolder.removeListener(
        listener
    )

    /**
     * A listener added after playback has started reaches the player only on the next
     * startPlayback.
     */
    override fun addListener(listener: Player.Listener) {
        playerListeners.register(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        playerListeners.remove(listener)
    }

    override fun addErrorListener(listener: Player.ErrorListener) {
        errorListeners.register(listener)
    }

    override fun removeErrorListener(listener: Player.ErrorListener) {
        errorListeners.remove(listener)
    }

    override fun addAdListener(listener: AdListener) = adListenersHolder.addListener(listener)

    override fun removeAdListener(listener: AdListener) = adListenersHolder.removeListener(listener)

    override fun onFullScreenStarted() {
        session?.onFullScreenModeChange(true)
    }

    override fun onFullScreenStopped() {
        session?.onFullScreenModeChange(false)
    }

    /**
     * The session is told the player is muted at zero or below; for example, 0 gives true and 5
     * gives false. The raw volume still goes to the player.
     */
    override fun onVolumeChanged(currentVolume: Int) {
        session?.onVolumeChange(currentVolume <= 0)
        player.onVolumeChanged(currentVolume)
    }

    /**
     * Any earlier session is shut down before it is replaced. The new one gets this controller as
     * its analytic listener, the policy, and both adapters.
     */
    internal fun saveSession(session: SessionLive) {
        this.session?.shutdown()
        this.session = session
        session.addAnalyticListener(this)
        session.setPlayerPolicy(policy)
        metaDataAdapter.attachSession(session)
        playerEventsAdapter.attachSession(session)
    }

    /**
     * All listeners are attached and stream listeners are told the video started before
     * player.open, so no early player event is missed.
     */
    private fun startPlayback(stream: VideoStream) {
        player.addTimeLineListener(playerEventsAdapter)
        player.addListener(streamListenersHolder)
        player.addListener(playerEventsAdapter)
        playerListeners.forEach { player.addListener(it) }
        player.addErrorListener(streamListenersHolder)
        errorListeners.forEach { player.addErrorListener(it) }
        player.addMetaDataListener(metaDataAdapter)

        streamListenersHolder.onVideoStreamStarted(stream)
        player.open(stream)
    }

    /**
     * Errors from the initialiser go to both stream and ad listeners, because a failure affects
     * content and ads alike.
     */
    internal fun notifyError(error: Throwable) {
        streamListenersHolder.onStreamError(error)
        adListenersHolder.onAdError(error)
    }

    /**
     * The adapters are detached first, so they stop forwarding player events to a session that is
     * about to be shut down.
     */
    private fun clearSession() {
        metaDataAdapter.detachSession()
        playerEventsAdapter.detachSession()
        session?.removeAnalyticListener(this)
        session?.shutdown()
        factory?.shutdown()
        session = null
        factory = null
    }

    /**
     * The AdBreak argument is ignored; every break is reported as server-side.
     */
    override fun onAdvertBreakStart(adBreak: AdBreak?) = adListenersHolder.onAdBreakStarted(AdTechnology.SERVER_SIDE)

    override fun onAdvertBreakEnd(adBreak: AdBreak?) = adListenersHolder.onAdBreakFinished()

    /**
     * Listeners see the ad as loaded, then its stream as started, then the ad as started.
     */
    override fun onAdvertStart(advert: Advert) {
        val adInfo = advert.toAdInfo()

        adListenersHolder.onAdLoaded(adInfo)
        streamListenersHolder.onAdStreamStarted(advert.toStream(adUrl))
        adListenersHolder.onAdStarted(adInfo)
    }

    override fun onAdvertEnd(advert: Advert) = adListenersHolder.onAdFinished()

    /**
     * Buffering, pause and resume requests from the session are passed on as ad events only.
     */
    override fun onBufferingStarted() = adListenersHolder.onAdBuffering()

    override fun onPauseRequested() = adListenersHolder.onAdPaused()

    override fun onResumeRequested() = adListenersHolder.onAdResumed()

    /**
     * Quality changes are reported as ad quality, not content quality.
     */
    override fun onStreamQualityChanged(info: StreamQuality) {
        adListenersHolder.onAdStreamQualityChanged(info)
    }

    override fun onStreamAudioQualityChanged(info: StreamAudioQuality) {
        adListenersHolder.onAdStreamAudioQualityChanged(info)
    }

    /**
     * When subtitles become available, the user's saved subtitle preference decides whether they
     * are shown.
     */
    override fun onSubtitlesAvailable() {
        if (subtitlesManager.isSubtitlesEnabled()) player.enableSubtitles() else player.disableSubtitles()
    }

    override fun onSubtitlesNotAvailable() {
        player.disableSubtitles()
    }

    override fun onSubtitlesEnabled() {
        player.enableSubtitles()
    }

    override fun onSubtitlesDisabled() {
        player.disableSubtitles()
    }
}
