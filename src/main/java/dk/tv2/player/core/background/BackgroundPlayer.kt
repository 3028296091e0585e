/*
 * Builds a backgrounded radio playback stack. One PlayerController, wrapped by
 * BackgroundPrestoPlayer, feeds two stream controllers merged under MainStreamController; a
 * SessionManager drives that stream controller, and a Controller steers both. Tracker,
 * PlaybackStateHolder and PlayerStatePromoter listen to the stream controllers, the session
 * manager and the error handler, so the promoter's outside listeners see events from all of them.
 * The public methods only forward to the Controller or the promoter. Construction order matters,
 * because each init step reads fields that earlier steps assigned.
 */
package dk.tv2.player.core.background

import dk.tv2.player.core.stream.useragent.UserAgentDevice.Companion.toUserAgentDevice
import android.content.Context

import com.branovex.android.player.PlayerController

import dk.tv2.player.core.Request
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.analytics.Tracker
import dk.tv2.player.core.contentloader.main.MainContentLoader
import dk.tv2.player.core.controls.Controller
import dk.tv2.player.core.epg.MainActiveEpgInfoProvider
import dk.tv2.player.core.error.MainErrorHandler
import dk.tv2.player.core.error.handler.AdErrorHandler
import dk.tv2.player.core.error.handler.BehindLiveWindowErrorHandler
import dk.tv2.player.core.error.handler.NonFatalErrorHandler
import dk.tv2.player.core.lifecycle.LifecycleHandler
import dk.tv2.player.core.playbackfocus.app.MainFocus
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.presto.background.BackgroundPrestoPlayer
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.PlayerStatePromoter
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.session.SessionStreamProvider
import dk.tv2.player.core.state.PlaybackStateHolder
import dk.tv2.player.core.stream.MainStreamController
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.performance.StreamPerformanceMonitor
import dk.tv2.player.core.stream.useragent.UserAgentDevice
import dk.tv2.player.core.stream.video.VideoController
import dk.tv2.player.core.stream.video.VideoStreamPlayer
import dk.tv2.player.core.stream.velnodex.VelnodexStreamController
import dk.tv2.player.core.utils.ad.AdvertisingIdentifierAppender
import dk.tv2.player.core.utils.ad.AudienceSegmentationAppender
import dk.tv2.player.core.utils.ad.SidParameterAppender

/**
 * Each constructor builds its own BranoVex controller, stream controllers, session and error
 * pipeline; only the plugin components and advertising client info come from shared sources.
 */
class BackgroundPlayer(context: Context) {

    private val tracker: Tracker = Tracker()
    private val state: PlaybackStateHolder = PlaybackStateHolder()
    /**
     * These three listeners must stay declared above errorHandler, because its initializer
     * registers promoter and tracker.
     */
    private val promoter: PlayerStatePromoter = PlayerStatePromoter(context)

    private val sessionManager: SessionManager
    private val streamController: StreamController
    /**
     * As a property initializer this runs before the init block, so it is ready when
     * initPlaybackManager passes it to SessionManager.
     */
    private val errorHandler: MainErrorHandler = initErrorHandler()
    private val controller: Controller
    private val lifecycleHandler: LifecycleHandler

    init {
        // The single backgrounded controller is shared through prestoPlayer by both stream
        // controllers built below.
        val playerController = PlayerController(context); playerController.setBackgrounded(true)
        val prestoPlayer = BackgroundPrestoPlayer(playerController)

        // This must be assigned before sessionManager and controller, since both receive it.
        streamController = MainStreamController(listOf(
            initVideoController(prestoPlayer),
            initVelnodexVideoController(context, prestoPlayer)
        ))
        // These assignments must keep this order: SessionManager takes streamController,
        // Controller takes sessionManager, and LifecycleHandler takes controller.
        sessionManager = initPlaybackManager()
        controller = initUserEventsHandler()
        lifecycleHandler = initLifecycleHandler()
    }

    fun open(request: Request) {
        // Every request is opened through openRadio, whatever it contains.
        controller.openRadio(request)
    }

    fun close() {
        controller.close()
    }

    fun play() {
        // Resume and pause reach the player only as requests to the Controller.
        controller.onResumeRequested()
    }

    fun pause() {
        controller.onPauseRequested()
    }

    /**
     * Returns this so calls can be chained; the promoter holding the listener gets events from the
     * stream controllers, the session manager and the error handler.
     */
    fun addPlayerListener(listener: PlayerListener): BackgroundPlayer {
        promoter.addListener(listener)
        return this
    }

    fun removeListener(listener: PlayerListener): BackgroundPlayer {
        promoter.removeListener(listener)
        return this
    }

    // region Initialization

    private fun initVideoController(player: Player): VideoController {
        return VideoStreamPlayer(player).apply {
            addListener(tracker)
            addListener(state)
            addListener(promoter)
        }
    }

    /**
     * Silences deprecation warnings for calls made inside this initializer.
     */
    @Suppress("DEPRECATION")
    private fun initVelnodexVideoController(
        context: Context,
        player: Player
    ): VelnodexStreamController {
        // Advertising client info is read from Tv2Player once, at construction; the other
        // appenders come from PluginComponents.
        val advertisingIdentifierAppender =
            AdvertisingIdentifierAppender(Tv2Player.getAdvertisingClientInfo())

        val sidParameterAppender: SidParameterAppender = PluginComponents.getSidParameterAppender()
        val audienceSegmentationAppender: AudienceSegmentationAppender =
            PluginComponents.getAudienceSegmentationAppender()

        return VelnodexStreamController(player,
            context.toUserAgentDevice(),
            adIdentifierAppender = advertisingIdentifierAppender,
            sidParameterAppender = sidParameterAppender,
            audienceSegmentationAppender = audienceSegmentationAppender
        ).apply {
            addListener(tracker)
            addListener(state)
            addListener(promoter)
            // Only the Velnodex controller reports ad events, so the tracker also listens for ads
            // here.
            addAdListener(tracker)
        }
    }

    private fun initUserEventsHandler() = Controller(
        sessionManager,
        streamController,
        focus = MainFocus()
    ).also {
        // Registering the Controller as a session listener lets session events reach it, besides
        // the calls forwarded from the public methods.
        sessionManager.addListener(it)
    }

    /**
     * LifecycleHandler reads the shared state holder, which every event source above also updates.
     */
    private fun initLifecycleHandler() = LifecycleHandler(controller, state)

    private fun initPlaybackManager(): SessionManager {
        return SessionManager(
            streamController,
            MainContentLoader(),
            MainActiveEpgInfoProvider(),
            errorHandler,
            SessionStreamProvider(),
            StreamPerformanceMonitor()
        ).apply {
            addListener(tracker)
            addListener(state)
            addListener(promoter)
        }
    }

    private fun initErrorHandler(): MainErrorHandler {
        // The three handlers are added in this order, and promoter and tracker are added as its
        // listeners.
        return MainErrorHandler().apply {
            addHandler(BehindLiveWindowErrorHandler)
            addHandler(NonFatalErrorHandler)
            addHandler(AdErrorHandler)

            addListener(promoter)
            addListener(tracker)
        }
    }
}
