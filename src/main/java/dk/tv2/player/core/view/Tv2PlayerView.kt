/*
 * Builds a complete video player inside a 16:9 frame. It creates a single Player over an embedded
 * PlayerView and wraps it in four stream controllers: plain video, IMA ads, DAI and Velnodex.
 * These are grouped under MainStreamController, driven by SessionManager, and steered by
 * Controller from user, lifecycle and public API calls. Events fan out to the shared tracker,
 * state holder and promoter. Construction order matters because each init helper reads fields that
 * earlier helpers assigned. Callers attach controls with setControls to close the loop, and they
 * can bind a Lifecycle or register listeners on the promoter.
 */
package dk.tv2.player.core.view

import dk.tv2.player.core.stream.useragent.UserAgentDevice.Companion.toUserAgentDevice
import android.content.Context
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.branovex.android.player.PlayerView

import dk.tv2.player.core.Request
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.analytics.Tracker
import dk.tv2.player.core.contentloader.main.MainContentLoader
import dk.tv2.player.core.controls.Controller
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.epg.MainActiveEpgInfoProvider
import dk.tv2.player.core.error.MainErrorHandler
import dk.tv2.player.core.error.handler.AdErrorHandler
import dk.tv2.player.core.error.handler.BehindLiveWindowErrorHandler
import dk.tv2.player.core.error.handler.DisplayManagerWrapper
import dk.tv2.player.core.error.handler.NonFatalErrorHandler
import dk.tv2.player.core.error.handler.drm.DrmErrorHandler
import dk.tv2.player.core.ima.ImaComponentsFactory
import dk.tv2.player.core.lifecycle.LifecycleHandler
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.observer.SettingsContentObserver
import dk.tv2.player.core.playbackfocus.app.TempFocus
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.player.presto.foreground.PrestoPlayer
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.promoter.CloseScreenRequestListener
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.PlayerStatePromoter
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.session.SessionManager
import dk.tv2.player.core.session.SessionStreamProvider
import dk.tv2.player.core.state.PlaybackStateHolder
import dk.tv2.player.core.stream.MainStreamController
import dk.tv2.player.core.stream.StreamController
import dk.tv2.player.core.stream.ad.AdStreamController
import dk.tv2.player.core.stream.ad.AdsStatePromoter
import dk.tv2.player.core.stream.ad.ImaAdStreamController
import dk.tv2.player.core.stream.ad.ImaVideoAdsPlayer
import dk.tv2.player.core.stream.dai.DaiVideoController
import dk.tv2.player.core.stream.dai.DaiVideoStreamPlayer
import dk.tv2.player.core.stream.dai.ImaDaiVideoController
import dk.tv2.player.core.stream.performance.StreamPerformanceMonitor
import dk.tv2.player.core.stream.useragent.UserAgentDevice
import dk.tv2.player.core.stream.video.VideoController
import dk.tv2.player.core.stream.video.VideoStreamPlayer
import dk.tv2.player.core.stream.velnodex.VelnodexStreamController
import dk.tv2.player.core.utils.ad.AdvertisingIdentifierAppender
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.core.wakelock.WakeLock

import java.util.concurrent.TimeUnit

/**
 * `this` is handed to WakeLock and ImaComponentsFactory while the view is still being constructed,
 * and this suppresses the warning about that leak.
 */
@Suppress("LeakingThis")
class Tv2PlayerView(context: Context, attributeSet: AttributeSet?) : FixedRatioFrameLayout(context, attributeSet) {
    /**
     * The promoter, tracker and state holder are shared sinks. Almost every component created
     * below registers them as listeners, so they see session, video, ad, error and control events.
     */
    private val promoter = PlayerStatePromoter(context)
    private val tracker = Tracker()
    private val state = PlaybackStateHolder()
    /**
     * Added to the promoter at the end of init, so the wake lock reacts to the same player events
     * that external PlayerListeners receive.
     */
    private val wakeLock: WakeLock = WakeLock(this)

    private val player: Player
    private val streamMonitor: StreamPerformanceMonitor
    private val errorHandler: MainErrorHandler
    private val imaAdController: AdStreamController // TODO: define taxonomy for this stuff
    private val videoController: VideoController
    private val daiVideoController: DaiVideoController
    private val velnodexVideoController: VelnodexStreamController
    private val streamController: StreamController
    private val sessionManager: SessionManager
    private val controller: Controller

    private val lifecycleHandler: LifecycleHandler
    private val settingsContentObserver: SettingsContentObserver
    private val volumeSettingsSetter: VolumeSettingsSetter

    /**
     * These stay null unless the player config is in debug mode. The debug listeners use safe
     * calls, so they do nothing otherwise.
     */
    private var streamTypeInfoView: TextView? = null
    private var streamQualityInfoView: TextView? = null

    /**
     * The order here is required. errorHandler and streamMonitor must exist before
     * initPlaybackManager passes them to SessionManager, and streamController must exist before
     * SessionManager is built. sessionManager must be set before initUserEventsHandler reads it,
     * and controller must be set before initLifecycleHandler reads it.
     */
    init {
        val playerView = PlayerView(context)
        addView(playerView)
        // Added after the player view, so FrameLayout draws the debug text on top of the video.
        initStreamInfoDebugViews()

        player = PrestoPlayer(playerView)
        streamMonitor = initStreamPerformanceMonitor(player)
        errorHandler = initErrorHandler()
        imaAdController = initImaAdsController(player)
        videoController = initVideoController(player)
        daiVideoController = initDaiVideoController(player)
        velnodexVideoController = initVelnodexVideoController(context, player)
        // Every stream controller shares the one Player and is handed to the session layer through
        // this single StreamController.
        streamController = MainStreamController(
            listOf(
                videoController,
                imaAdController,
                daiVideoController,
                velnodexVideoController
            )
        )
        sessionManager = initPlaybackManager()
        controller = initUserEventsHandler()
        lifecycleHandler = initLifecycleHandler()
        promoter.addListener(wakeLock)

        // Handler() binds to the Looper of the thread that constructs the view, so observer
        // callbacks are delivered on that thread.
        settingsContentObserver = SettingsContentObserver(context, Handler())
        volumeSettingsSetter = VolumeSettingsSetter(context)
        // Registered once here and again on each attach (after unregistering), so a view
        // constructed but never attached still observes settings.
        registerVolumeContentObserver(context, settingsContentObserver)
        registerDebugDataListener()
    }

    private fun initStreamInfoDebugViews() {
        if (Tv2Player.playerConfig.isDebug) {
            with(LinearLayout(context)) {
                orientation = LinearLayout.VERTICAL

                streamTypeInfoView = TextView(context)
                streamQualityInfoView = TextView(context)

                addView(streamTypeInfoView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(streamQualityInfoView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                // Inside `with`, a bare addView targets the LinearLayout, so the outer label is
                // needed to add the column to the player view itself.
                this@Tv2PlayerView.addView(this)
            }
        }
    }

    @Deprecated("")
    private fun registerDebugDataListener() {
        // The width × height reported by the player goes into streamTypeInfoView, and the content
        // metadata resolution below goes into streamQualityInfoView.
        player.addListener(object : Player.Listener {
            override fun onStreamQualityChanged(info: StreamQuality) {
                streamTypeInfoView?.text = "${info.width} x ${info.height}"
                super.onStreamQualityChanged(info)
            }
        })

        sessionManager.addListener(object : SessionListener {
            override fun onContentMetaUpdated(info: Meta) {
                streamQualityInfoView?.text = "${info.mediaCapabilities.resolution}"
                super.onContentMetaUpdated(info)
            }
        })
    }

    /**
     * With notifyForDescendants set to true, a change to any row under Settings.System triggers
     * the observer. This covers volume settings among others.
     */
    private fun registerVolumeContentObserver(context: Context, settingsContentObserver: SettingsContentObserver) {
        val systemContentUrl: Uri = Settings.System.CONTENT_URI
        context.applicationContext.contentResolver.registerContentObserver(systemContentUrl, true, settingsContentObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drop any existing registration first so the observer is registered exactly once.
        context.contentResolver.unregisterContentObserver(settingsContentObserver)
        registerVolumeContentObserver(context, settingsContentObserver)
    }

    /**
     * Unregistering before super stops settings callbacks while the view is off screen, until
     * onAttachedToWindow registers again.
     */
    override fun onDetachedFromWindow() {
        context.contentResolver.unregisterContentObserver(settingsContentObserver)
        super.onDetachedFromWindow()
    }

    fun open(request: Request) = controller.open(request)
    fun close() = controller.close()
    fun pause() = controller.onPauseRequested()
    fun resume() = controller.onResumeRequested()
    /**
     * The position is converted to milliseconds before it reaches the controller, so seekTo(5,
     * TimeUnit.SECONDS) seeks to 5000 ms.
     */
    fun seekTo(position: Long, unit: TimeUnit = TimeUnit.MILLISECONDS) = controller.onSeekTo(unit.toMillis(position))

    /**
     * Wires the controls in both directions. User actions from the controls go to the tracker,
     * controller, state holder and promoter, while the session manager and each stream controller
     * report back to the controls. The error handler starts hearing session events only once this
     * runs.
     */
    fun setControls(controls: PlayerControls) = apply {
        controls.addListener(tracker)
        controls.addListener(controller)
        controls.addListener(state)
        controls.addListener(promoter)

        sessionManager.addListener(errorHandler)
        sessionManager.addListener(controls)
        videoController.addListener(controls)
        imaAdController.addListener(controls)
        imaAdController.setAdsOverlayListener(controls)
        daiVideoController.addListener(controls)
        velnodexVideoController.addListener(controls)
        settingsContentObserver.setPlayerControls(controls)
        controls.setVolumeSetter(volumeSettingsSetter)
    }

    fun addPlayerListener(listener: PlayerListener) = apply { promoter.addListener(listener) }
    fun removeListener(listener: PlayerListener) = apply { promoter.removeListener(listener) }
    fun addSubtitlesListener(listener: SubtitlesListener) = apply { promoter.addSubtitlesListener(listener) }
    fun removeSubtitlesListener(listener: SubtitlesListener) = apply { promoter.removeSubtitlesListener(listener) }

    /**
     * Close-screen listeners are stored by the same promoter as player listeners, through its
     * addListener and removeListener overloads.
     */
    fun addCloseScreenListener(listener: CloseScreenRequestListener) = apply { promoter.addListener(listener) }
    fun removeCloseScreenListener(listener: CloseScreenRequestListener) = apply { promoter.removeListener(listener) }
    fun bindLifecycle(lifecycle: Lifecycle) = apply { lifecycleHandler.bind(lifecycle) }

    /**
     * Read from the shared state holder, which is fed by video, ad, DAI, Velnodex, session and
     * control events.
     */
    fun isPlaying() = state.isPlaying

    /**
     * The monitor listens to raw player events here. initPlaybackManager also passes it to
     * SessionManager and registers it there as a session listener.
     */
    private fun initStreamPerformanceMonitor(player: Player): StreamPerformanceMonitor {
        val monitor = StreamPerformanceMonitor()
        player.addListener(monitor)
        return monitor
    }

    /**
     * Creates its own ImaVideoAdsPlayer and DaiVideoStreamPlayer over the shared Player.
     * initDaiVideoController builds a separate pair and a separate factory over that same Player.
     */
    private fun initImaAdsController(player: Player): AdStreamController {
        val videoAdsPlayer = ImaVideoAdsPlayer(player)
        val daiVideoStreamPlayer = DaiVideoStreamPlayer(player)
        val factory = ImaComponentsFactory(this, videoAdsPlayer, daiVideoStreamPlayer, PluginComponents.getSidParameterAppender())
        val statePublisher = AdsStatePromoter()
        // AdsStatePromoter receives video events from the ads player and is passed into the
        // controller.
        videoAdsPlayer.addVideoListener(statePublisher)
        val controller = ImaAdStreamController(videoAdsPlayer, factory, statePublisher)
        controller.addAdListener(tracker)
        controller.addAdListener(state)
        controller.addAdListener(promoter)
        return controller
    }

    private fun initVideoController(player: Player): VideoController {
        val videoController = VideoStreamPlayer(player)
        videoController.addListener(tracker)
        videoController.addListener(state)
        videoController.addListener(promoter)
        return videoController
    }

    /**
     * The controller is also a session listener, so it hears session changes as well as driving
     * the session manager and stream controller.
     */
    private fun initUserEventsHandler(): Controller {
        val controller = Controller(sessionManager, streamController, TempFocus())
        sessionManager.addListener(controller)
        return controller
    }

    private fun initLifecycleHandler(): LifecycleHandler {
        return LifecycleHandler(controller, state)
    }

    private fun initPlaybackManager(): SessionManager {
        // streamMonitor is both a constructor dependency and a listener here, and errorHandler is
        // passed in to receive session errors.
        return SessionManager(streamController, MainContentLoader(), MainActiveEpgInfoProvider(), errorHandler, SessionStreamProvider(), streamMonitor).also {
            it.addListener(tracker)
            it.addListener(state)
            it.addListener(promoter)
            it.addListener(streamMonitor)
        }
    }

    private fun initErrorHandler(): MainErrorHandler {
        // The handlers are registered in this order. Error results are then reported to both the
        // promoter and the tracker.
        return MainErrorHandler().apply {
            addHandler(BehindLiveWindowErrorHandler)
            addHandler(NonFatalErrorHandler)
            addHandler(AdErrorHandler)
            // Only the DRM handler is constructed per view. It gets the display manager through a
            // wrapper.
            addHandler(DrmErrorHandler(DisplayManagerWrapper(getDisplayManager())))
            addListener(promoter)
            addListener(tracker)
        }
    }

    private fun initDaiVideoController(player: Player): DaiVideoController {
        val daiVideoStreamPlayer = DaiVideoStreamPlayer(player)
        val imaVideoAdsPlayer = ImaVideoAdsPlayer(player)
        val factory = ImaComponentsFactory(this, imaVideoAdsPlayer, daiVideoStreamPlayer, PluginComponents.getSidParameterAppender())
        val controller = ImaDaiVideoController(daiVideoStreamPlayer, factory)
        controller.addListener(tracker)
        controller.addListener(state)
        controller.addListener(promoter)

        return controller
    }

    /**
     * Appends the advertising identifier from Tv2Player, plus the sid and audience-segmentation
     * parameters from PluginComponents, and passes the user-agent device derived from the context.
     */
    private fun initVelnodexVideoController(context: Context, player: Player): VelnodexStreamController {
        val adClientInfo = Tv2Player.getAdvertisingClientInfo()
        val advertisingIdentifierAppender = AdvertisingIdentifierAppender(adClientInfo)
        val controller = VelnodexStreamController(
            player,
            context.toUserAgentDevice(),
            adIdentifierAppender = advertisingIdentifierAppender,
            sidParameterAppender = PluginComponents.getSidParameterAppender(),
            audienceSegmentationAppender = PluginComponents.getAudienceSegmentationAppender()
        )
        controller.addListener(tracker)
        controller.addListener(state)
        controller.addListener(promoter)
        // Ad events from this controller go only to the tracker, unlike the IMA controller, which
        // also reports them to the state holder and promoter.
        controller.addAdListener(tracker)

        return controller
    }

    /**
     * A cast from the generic system service lookup. It feeds the DRM error handler built in
     * initErrorHandler.
     */
    private fun getDisplayManager() = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

    /**
     * Read directly from the Player, not from the SessionManager.
     */
    fun getSessionId() = player.sessionId
}
