/*
 * Runs one playback session: it loads content metadata, chooses between a preroll ad and the main
 * video, and hands the resulting streams to the StreamController. The manager also listens to that
 * controller and to the performance monitor. When an ad ends, the main stream opens; a stream
 * error or poor performance tries the fallback stream once before reporting to the error handler.
 * Live content also starts an EPG poll that reschedules itself. Every async result is observed on
 * the given scheduler and tracked in one CompositeDisposable, which open, openRadioSession, close
 * and errors clear.
 */
package dk.tv2.player.core.session

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.contentloader.ContentLoader
import dk.tv2.player.core.epg.ActiveEpgInfoProvider
import dk.tv2.player.core.error.MainErrorHandler
import dk.tv2.player.core.error.error.StreamPerformanceError
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.stream.performance.StreamPerformance
import dk.tv2.player.core.stream.performance.StreamPerformanceCause
import dk.tv2.player.core.stream.performance.StreamPerformanceMonitor
import dk.tv2.player.core.stream.performance.strategy.FpsPerformanceStrategy
import dk.tv2.player.core.stream.performance.strategy.StreamStartupTimeStrategy
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.extension.isUHD
import dk.tv2.player.core.utils.extension.register
import dk.tv2.player.core.utils.rx.onResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SessionManager(
    private val streamPlayer: StreamController,
    private val contentLoader: ContentLoader,
    private val activeEpgInfoProvider: ActiveEpgInfoProvider,
    private val errorHandler: MainErrorHandler,
    private val sessionStreamsProvider: SessionStreamProvider,
    private val streamPerformanceMonitor: StreamPerformanceMonitor,
    private val scheduler: Scheduler = AndroidSchedulers.mainThread()
) : StreamController.Listener, StreamPerformance.Listener {

    private val disposables = CompositeDisposable()
    private val listeners = ArrayList<SessionListener>()
    /**
     * Makes onSessionStarted fire only for the first content update; only close resets it, open
     * does not.
     */
    private var isSessionStarted = false
    private var request: Request? = null
    private var info: Meta? = null

    init {
        streamPlayer.addStreamListener(this)
        streamPerformanceMonitor.addPerformanceListener(this)
    }

    fun open(request: Request) {
        // Cancels the previous session's loads and EPG polling so their late results cannot act on
        // the new request.
        disposables.clear()
        sessionStreamsProvider.clearStreams()
        this.request = request
        // Drops UHD strategies left from the previous stream; openStream applies them again if the
        // new stream is UHD.
        streamPerformanceMonitor.removeAllStrategies()

        val loadInfoSingle = contentLoader.loadInfo(request)
            .observeOn(scheduler)
            .doOnSuccess { info ->
                this.info = info
                // Runs in doOnSuccess, before notifySessionUpdate, so the info field is already
                // set when openStream or updateMetadata later copy it.
                startPlayback(info)
                if (info.isLive) {
                    loadEpgInfo(request, info.epg, info.channelGuid)
                }
            }
            .map { info ->
                val enforceSubtitles = this.info?.enforceSubtitles ?: false
                info.copy(enforceSubtitles = enforceSubtitles)
            }
            .observeOn(scheduler)

        val infoDisposable = loadInfoSingle.onResult(::notifySessionUpdate, ::onStreamError)
        disposables.add(infoDisposable)
    }

    /**
     * Radio skips metadata, ads and EPG, so info is passed to the player as last set by an earlier
     * session, or null.
     */
    fun openRadioSession(request: Request) {
        this.request = request
        disposables.clear()
        sessionStreamsProvider.clearStreams()

        val radioDisposable = contentLoader.loadRadio(request).observeOn(scheduler).onResult(
            { stream ->
                sessionStreamsProvider.onStreamsLoaded(listOf(stream))
                // Only one stream is loaded, so fallbackStream is null and any error goes straight
                // to the error handler.
                sessionStreamsProvider.mainStream?.let { streamPlayer.open(it, info) }
            },
            ::onStreamError)
        disposables.add(radioDisposable)
    }

    fun close() {
        isSessionStarted = false
        request = null
        streamPlayer.close()
        sessionStreamsProvider.clearStreams()
        disposables.clear()
        notifySessionFinished()
    }

    fun addListener(listener: SessionListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: SessionListener) {
        listeners.remove(listener)
    }

    override fun onVideoStreamStarted(stream: Stream) = listeners.forEach { it.onVideoLoaded(stream) }

    override fun onVideoStreamFinished() = Unit

    override fun onAdStreamStarted(stream: Stream) = listeners.forEach { it.onAdLoaded(stream) }

    override fun onAdStreamFinished() {
        // Opens the main stream taken from a MediaAdStream; if the ad brought no video streams,
        // the video is loaded from the request instead.
        sessionStreamsProvider.mainStream?.let(::openStream) ?: loadVideo()
    }

    /**
     * Given streams [main, fallback], the first error opens the fallback and then empties the
     * list, so a second error reaches errorHandler. The fallback opens before clearStreams so that
     * getAd still returns the loaded ad.
     */
    override fun onStreamError(error: Throwable) {
        disposables.clear()
        sessionStreamsProvider.fallbackStream?.let {
            openStream(it)
            sessionStreamsProvider.clearStreams()
        } ?: errorHandler.onError(this, error, request)
    }

    override fun onBadStreamPerformance(cause: StreamPerformanceCause) {
        // The strategies are removed after the fallback has opened, so even a UHD fallback plays
        // with no performance strategies.
        onStreamError(StreamPerformanceError(cause.name))
        streamPerformanceMonitor.removeAllStrategies()
    }

    private fun startPlayback(info: Meta) {
        when {
            // For example, a resume position of 120 loads the video directly, while position 0
            // with skipAds not true loads the ad first.
            info.lastKnownPosition > 0 || request?.skipAds == true -> loadVideo()
            else -> loadMediaAd()
        }
    }

    private fun loadMediaAd() {
        request?.let {
            val disposable = contentLoader.loadAd(it).observeOn(scheduler).onResult(
                ::openAdStream,
                ::onStreamError)
            disposables.add(disposable)
        }
    }

    /**
     * A MediaAdStream's video streams become the main and fallback streams for after the ad, and
     * its ad is kept for getAd. Other stream types are opened as they are.
     */
    internal fun openAdStream(stream: Stream) {
        when (stream) {
            is MediaAdStream -> {
                sessionStreamsProvider.onStreamsLoaded(stream.videoStreams)
                sessionStreamsProvider.onAdLoaded(stream.ad)
            }
        }
        streamPlayer.open(stream, info)
    }

    /**
     * Each non-empty result is passed on as the active EPG for the next schedule, and an empty
     * result ends the chain. An EPG error goes through onStreamError and clears every
     * subscription, including playback loads.
     */
    private fun loadEpgInfo(request: Request, activeEpg: Epg?, broadcastGuid: String) {
        val disposable = activeEpgInfoProvider.scheduleEpgUpdate(request, activeEpg, broadcastGuid)
            .observeOn(scheduler)
            .onResult(
                { epg ->
                    if (!epg.isEmpty()) {
                        listeners.forEach { it.onEpgInfoLoaded(epg) }
                        loadEpgInfo(request, epg, broadcastGuid)
                    }
                },
                ::onStreamError)
        disposables.add(disposable)
    }

    private fun loadVideo() {
        request?.let {
            val disposable = contentLoader.loadVideo(it).observeOn(scheduler).onResult(
                { streams ->
                    sessionStreamsProvider.onStreamsLoaded(streams)
                    sessionStreamsProvider.mainStream?.let { openStream(it) }
                },
                ::onStreamError)
            disposables.add(disposable)
        }
    }

    private fun openStream(stream: Stream) {
        updateMetadata(stream)
        // Only UHD video streams are monitored for FPS and startup time.
        if (stream is VideoStream && stream.isUHD()) {
            streamPerformanceMonitor.applyStrategy(FpsPerformanceStrategy())
            streamPerformanceMonitor.applyStrategy(StreamStartupTimeStrategy())
        }
        // The ad comes from the MediaAdStream, or is Ad.empty() when no ad was loaded or the
        // streams were cleared.
        streamPlayer.open(stream, info, sessionStreamsProvider.getAd())
    }

    private fun updateMetadata(stream: Stream) = when (stream) {
        is VideoStream -> {
            // For example, a first subtitle with useAsDefault gives true, and no subtitles gives
            // false. While info is null it stays null and no listener is told.
            info = info?.copy(
                enforceSubtitles = stream.subtitles.isNotEmpty() && stream.subtitles.first().useAsDefault,
                mediaCapabilities = stream.capabilities)
            info?.let { meta -> listeners.forEach { it.onContentMetaUpdated(meta) } }
        }
        else -> Unit
    }

    private fun notifySessionFinished() = listeners.forEach { it.onSessionFinished() }

    /**
     * onSessionStarted fires once per session, and onContentChanged fires on every call.
     */
    internal fun notifySessionUpdate(info: Meta) {
        if (!isSessionStarted) {
            isSessionStarted = true
            listeners.forEach { it.onSessionStarted(info) }
        }
        listeners.forEach { it.onContentChanged(info) }
    }
}
