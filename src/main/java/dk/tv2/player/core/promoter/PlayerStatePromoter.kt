/*
 * Turns callbacks from the player, ad, error, session and controls interfaces into a smaller set
 * of notifications for three listener lists: player listeners, subtitle listeners and close-screen
 * listeners. Most incoming events map to one private notify helper, which calls every player
 * listener in registration order. Several source events collapse into one state; for example,
 * session start, buffering start and video load all become onVideoBuffering. Fatal errors are
 * wrapped in a PlayerErrorException with a resolved message before delivery. Nothing is stored
 * between events, so a listener added late only sees events that arrive after it registers.
 */
package dk.tv2.player.core.promoter

import android.content.Context
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.error.listener.PlayerErrorListener
import dk.tv2.player.core.error.message.GeneralErrorMessageProvider
import dk.tv2.player.core.error.message.MainErrorMessageProvider
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.StreamAudioQuality
import dk.tv2.player.core.player.StreamQuality
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.session.SessionListener
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.ad.AdInfo
import dk.tv2.player.core.stream.ad.AdListener
import dk.tv2.player.core.stream.ad.AdTechnology
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.utils.extension.register

/**
 * The subtitles manager defaults to the shared instance on Tv2Player, so callers only have to
 * supply the error message provider.
 */
internal class PlayerStatePromoter(
    private val errorMessageProvider: MainErrorMessageProvider,
    private val subtitlesManager: SubtitlesManager = Tv2Player.subtitlesManager,
) : Player.Listener, AdListener, PlayerErrorListener, SessionListener, PlayerControls.Listener {

    /**
     * Builds the message provider from the plugin-supplied message providers, with a
     * GeneralErrorMessageProvider created from the context as its default.
     */
    constructor(context: Context) : this(
        MainErrorMessageProvider(
            providers = PluginComponents.getMessagesProvider(),
            defaultProvider = GeneralErrorMessageProvider(context)
        )
    )

    /**
     * Listeners are called in insertion order, and remove drops only the first entry that is equal
     * to the given listener.
     */
    private val listeners = mutableListOf<PlayerListener>()
    private val subtitlesListeners = mutableListOf<SubtitlesListener>()
    private val closeListeners = mutableListOf<CloseScreenRequestListener>()

    override fun onSessionFinished() {
        notifyPlayerIdle()
    }

    override fun onSessionStarted(info: Meta) {
        // A new session is reported as buffering, which is the same state that onBufferingStarted
        // and onVideoLoaded produce.
        notifyBuffering()
    }

    override fun onContentChanged(info: Meta) {
        notifyContentChanged(info)
    }

    override fun onContentMetaUpdated(info: Meta) {
        notifyContentMetaUpdated(info)
    }

    override fun onBufferingStarted() {
        notifyBuffering()
    }

    override fun onVideoLoaded(video: Stream) {
        notifyBuffering()
    }

    /**
     * The two onAdLoaded overloads differ by argument type: the Stream version reports ad
     * buffering, while the AdInfo version reports ad loaded.
     */
    override fun onAdLoaded(ad: Stream) {
        notifyAdBuffering()
    }

    override fun onAdFinished() {
        // Finishing a single ad reports buffering rather than completion; only onAdBreakFinished
        // sends onAdCompleted.
        notifyAdBuffering()
    }

    override fun onAdBreakStarted(technology: AdTechnology) {
        notifyAdBuffering()
    }

    override fun onAdLoaded(adInfo: AdInfo) {
        notifyAdLoaded()
    }

    override fun onAdStarted(adInfo: AdInfo) {
        notifyAdPlaying()
    }

    override fun onAdBuffering() {
        notifyAdBuffering()
    }

    override fun onPlaying() {
        notifyVideoPlaying()
    }

    override fun onPausing() {
        notifyVideoPaused()
    }

    override fun onFinished() {
        notifyVideoCompleted()
    }

    override fun onAdBreakFinished() {
        notifyAdCompleted()
    }

    override fun onFatalPlaybackError(error: Throwable) {
        notifyError(error)
    }

    /**
     * Non-fatal errors reach no listener; only fatal errors go through notifyError.
     */
    override fun onNonFatalPlaybackError(error: Throwable) {
    }

    override fun onCloseScreenRequested() {
        closeListeners.forEach { listener ->
            listener.onCloseScreenRequested()
        }
    }

    /**
     * Each subtitle listener first gets onSubtitlesAvailable, then either the enabled or the
     * disabled call. The choice depends on the subtitles manager state at the moment this event
     * arrives, not on any state stored here.
     */
    override fun onSubtitlesAvailable() {
        subtitlesListeners.forEach { listener ->
            listener.onSubtitlesAvailable()
        }

        if (subtitlesManager.isSubtitlesEnabled()) {
            subtitlesListeners.forEach { listener ->
                listener.onSubtilesEnabled()
            }
        } else {
            subtitlesListeners.forEach { listener ->
                listener.onSubtitlesDisabled()
            }
        }
    }

    override fun onSubtitlesNotAvailable() {
        subtitlesListeners.forEach { listener ->
            listener.onSubtitlesNotAvailable()
        }
    }

    /**
     * Position and duration values are passed through unchanged, in milliseconds.
     */
    override fun onPlaybackPositionChanged(positionMs: Long) {
        listeners.forEach { listener ->
            listener.onVideoPositionChanged(positionMs)
        }
    }

    override fun onPlaybackDurationChanged(durationMs: Long) {
        listeners.forEach { listener ->
            listener.onVideoDurationChanged(durationMs)
        }
    }

    override fun onVodClicked(guid: String) {
        listeners.forEach { listener ->
            listener.onVodClicked(guid)
        }
    }

    override fun onStreamQualityChanged(info: StreamQuality) {
        listeners.forEach { listener ->
            listener.onStreamQualityChanged(info)
        }
    }

    override fun onStreamAudioQualityChanged(info: StreamAudioQuality) {
        listeners.forEach { listener ->
            listener.onStreamAudioQualityChanged(info)
        }
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {
        listeners.forEach { listener ->
            listener.onDroppedFrames(count, elapsedMs)
        }
    }

    /**
     * This overload and the one taking a CloseScreenRequestListener are told apart only by
     * argument type, and each writes to its own list.
     */
    fun addListener(listener: PlayerListener) {
        listeners.register(listener)
    }

    fun removeListener(listener: PlayerListener) {
        listeners.remove(listener)
    }

    fun addSubtitlesListener(listener: SubtitlesListener) {
        subtitlesListeners.register(listener)
    }

    fun removeSubtitlesListener(listener: SubtitlesListener) {
        subtitlesListeners.remove(listener)
    }

    fun addListener(listener: CloseScreenRequestListener) {
        closeListeners.register(listener)
    }

    fun removeListener(listener: CloseScreenRequestListener) {
        closeListeners.remove(listener)
    }

    private fun notifyBuffering() {
        listeners.forEach { listener ->
            listener.onVideoBuffering()
        }
    }

    private fun notifyVideoPlaying() {
        listeners.forEach { listener ->
            listener.onVideoPlaying()
        }
    }

    private fun notifyVideoPaused() {
        listeners.forEach { listener ->
            listener.onVideoPaused()
        }
    }

    private fun notifyVideoCompleted() {
        listeners.forEach { listener ->
            listener.onVideoCompleted()
        }
    }

    private fun notifyAdLoaded() {
        listeners.forEach { listener ->
            listener.onAdLoaded()
        }
    }

    private fun notifyAdPlaying() {
        listeners.forEach { listener ->
            listener.onAdPlaying()
        }
    }

    private fun notifyAdCompleted() {
        listeners.forEach { listener ->
            listener.onAdCompleted()
        }
    }

    private fun notifyContentChanged(info: Meta) {
        listeners.forEach { listener ->
            listener.onContentChanged(info)
        }
    }

    private fun notifyContentMetaUpdated(info: Meta) {
        listeners.forEach { listener ->
            listener.onContentMetaUpdated(info)
        }
    }

    private fun notifyPlayerIdle() {
        listeners.forEach { listener ->
            listener.onPlayerIdle()
        }
    }

    /**
     * The message is resolved once per error, and one exception object is shared by all listeners.
     * The original throwable is kept as its origin.
     */
    private fun notifyError(error: Throwable) {
        val errorMessage = errorMessageProvider.getErrorMessage(error)

        PlayerErrorException(
            errorMessage = errorMessage,
            origin = error
        ).also { errorException ->

            // Iterate over a copy to prevent ConcurrentModificationException
            // when listeners are removed during the callbacks
            val playerListeners = listeners.toList()
            playerListeners.forEach { listener ->
                listener.onPlaybackError(errorException)
            }
        }
    }

    /**
     * Ad buffering is reached from four sources: onAdLoaded with a Stream, onAdFinished,
     * onAdBreakStarted and onAdBuffering.
     */
    private fun notifyAdBuffering() {
        listeners.forEach { listener ->
            listener.onAdBuffering()
        }
    }
}
