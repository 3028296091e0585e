/*
 * Plays a downloaded item offline inside a fixed-ratio layout, opening it from its local manifest
 * and stored progress. Events from the underlying player controller are turned into millisecond
 * callbacks and passed to the registered player and subtitle listeners. Requests coming back from
 * PlayerControls are sent to that same controller. A settings content observer is registered at
 * construction, registered again on each attach and removed on detach, and it relays system
 * setting changes to the controls. The public setters return the view so they can be chained.
 */
package dk.tv2.player.downloader.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import com.branovex.android.drm.DrmConfiguration
import com.branovex.android.player.AbstractPlayerListener
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.observer.SettingsContentObserver
import dk.tv2.player.core.player.presto.subtitles.PrestoPlayerViewSubtitlesToggle
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.core.subtitles.SubtitlesToggle
import dk.tv2.player.core.view.FixedRatioFrameLayout
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.core.wakelock.WakeLock
import dk.tv2.player.downloader.lifecycle.OfflinePlaybackLifecycleHandler
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.storage.DownloaderStorageUtil
import java.util.concurrent.TimeUnit

class OfflineTv2PlayerView(context: Context, attributeSet: AttributeSet?) : FixedRatioFrameLayout(context, attributeSet) {

    private val storageUtils = DownloaderStorageUtil(context)
    /**
     * Listeners are notified in insertion order, and a listener added twice is notified twice; the
     * wake lock is added at the end of init, so it is the first entry.
     */
    private val playerListeners: MutableList<PlayerListener> = mutableListOf()
    private val subtitleListeners: MutableList<SubtitlesListener> = mutableListOf()
    private val wakeLock = WakeLock(this)
    private val playerView = PlayerView(context)
    private val subtitlesToggle: SubtitlesToggle
    private val settingsContentObserver: SettingsContentObserver
    private val volumeSettingsSetter: VolumeSettingsSetter
    private val prestoPlayerController: PlayerController
    private val offlinePlayerController: PlayerControls.Listener
    private val lifecycleHandler: OfflinePlaybackLifecycleHandler

    init {
        // The toggle wraps the same player view that is added as this layout's child, so enabling
        // or disabling it acts on the visible player.
        this.subtitlesToggle = PrestoPlayerViewSubtitlesToggle(playerView)
        this.addView(playerView)

        // The handler is bound to the main looper, so observer callbacks run on the UI thread.
        settingsContentObserver = SettingsContentObserver(context, Handler(Looper.getMainLooper()))
        volumeSettingsSetter = VolumeSettingsSetter(context)

        registerVolumeContentObserver(context, settingsContentObserver)

        prestoPlayerController = playerView.playerController
        // The controller reports duration in microseconds, while listeners expect milliseconds.
        prestoPlayerController.addPlayerListener(object : AbstractPlayerListener() {
            override fun onDurationChanged(durationUs: Long) {
                // Example: 90,000,000 µs becomes 90,000 ms.
                val durationMs = TimeUnit.MICROSECONDS.toMillis(durationUs)
                playerListeners.forEach { it.onVideoDurationChanged(durationMs) }
            }

            override fun onPlaybackPositionChanged(playbackPositionMs: Long) {
                playerListeners.forEach { it.onVideoPositionChanged(playbackPositionMs) }
            }

            override fun onStateChanged(state: PlayerController.State) {
                notifyState(state)
            }
        })

        // Bridge from the on-screen controls to the controller; setControls registers it with each
        // controls instance.
        offlinePlayerController = object : PlayerControls.Listener {
            override fun onResumeRequested() = prestoPlayerController.play()
            override fun onPauseRequested() = prestoPlayerController.pause()
            // Controls work in milliseconds and the controller in microseconds, so 1,500 ms is
            // sent as 1,500,000 µs.
            override fun onSeekTo(positionMs: Long) = prestoPlayerController.setPosition(
                TimeUnit.MICROSECONDS.convert(positionMs, TimeUnit.MILLISECONDS)
            )

            override fun onVolumeChanged(currentVolume: Int) = prestoPlayerController.setVolume(currentVolume.toFloat())
            override fun onSubtitlesEnabled() = subtitlesToggle.enable()
            override fun onSubtitlesDisabled() = subtitlesToggle.disable()
        }

        // This must come after offlinePlayerController is assigned, because initLifecycleHandler
        // reads that val and would get null at runtime if called earlier.
        lifecycleHandler = initLifecycleHandler()
        playerListeners.add(wakeLock)
    }

    private fun initLifecycleHandler(): OfflinePlaybackLifecycleHandler {
        return OfflinePlaybackLifecycleHandler(offlinePlayerController)
    }

    fun open(download: Tv2Download) {
        // Storage returns 0 when nothing is stored, so the first open records the current time and
        // later opens keep the original value.
        if (storageUtils.getFirstPlaybackTime(download.guid) <= 0L) {
            storageUtils.setFirstPlaybackTime(download.guid, System.currentTimeMillis())
        }

        // Playback resumes from the saved progress, for example 42,000 ms becomes a start position
        // of 42,000,000 µs.
        val config = PlayerConfig.Builder(download.localManifestUrl)
            .drmConfiguration(download.drmConfiguration as DrmConfiguration)
            .downloadFolder(storageUtils.getDownloadFolder(download.guid))
            .positionUs(TimeUnit.MILLISECONDS.toMicros(download.progressMs))
            .get()


        prestoPlayerController.open(config)
    }

    /**
     * Lets the observer push setting changes into the controls, gives them the volume setter, and
     * makes their requests drive the player.
     */
    fun setControls(controls: PlayerControls): OfflineTv2PlayerView {
        settingsContentObserver.setPlayerControls(controls)
        controls.setVolumeSetter(volumeSettingsSetter)
        controls.addListener(offlinePlayerController)
        return this
    }

    fun addPlayerListener(playerListener: PlayerListener): OfflineTv2PlayerView {
        playerListeners.add(playerListener)
        return this
    }

    fun addSubtitlesListener(listener: SubtitlesListener): OfflineTv2PlayerView {
        subtitleListeners.add(listener)
        return this
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    fun removePlayerListener(playerListener: PlayerListener): OfflineTv2PlayerView {
        playerListeners.remove(playerListener)
        return this
    }

    fun removeSubtitlesListener(listener: SubtitlesListener): OfflineTv2PlayerView {
        subtitleListeners.remove(listener)
        return this
    }

    fun bindLifecycle(lifecycle: Lifecycle): OfflineTv2PlayerView {
        lifecycleHandler.bind(lifecycle)

        return this
    }

    fun isPlaying() = prestoPlayerController.isPlaying

    /**
     * With notifyForDescendants set to true, a change to any URI under Settings.System triggers
     * the observer.
     */
    private fun registerVolumeContentObserver(context: Context, settingsContentObserver: SettingsContentObserver) {
        context.applicationContext.contentResolver
            .registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                settingsContentObserver
            )
    }

    /**
     * Only Playing, Pausing and Finished reach listeners; every other state is ignored.
     */
    private fun notifyState(state: PlayerController.State) {
        when (state) {
            PlayerController.State.Playing -> {
                playerListeners.forEach { it.onVideoPlaying() }
                // Subtitle availability is re-checked each time Playing is reported, so subtitle
                // listeners may be told more than once.
                notifySubtitlesAvailability()
            }
            PlayerController.State.Pausing -> {
                playerListeners.forEach { it.onVideoPaused() }
            }
            PlayerController.State.Finished -> {
                playerListeners.forEach { it.onVideoCompleted() }
            }
            else -> {
            }
        }
    }

    private fun notifySubtitlesAvailability() {
        // A track counts only if its language is set; with no tracks, or only tracks with no
        // language, listeners hear that subtitles are not available.
        if (playerView.playerController.subtitleTracks.any { it.language != null }) {
            subtitleListeners.forEach { it.onSubtitlesAvailable() }
        } else {
            subtitleListeners.forEach { it.onSubtitlesNotAvailable() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drop any existing registration first so the observer is registered exactly once.
        context.contentResolver.unregisterContentObserver(settingsContentObserver)
        registerVolumeContentObserver(context, settingsContentObserver)
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before the superclass detaches the view.
        context.contentResolver.unregisterContentObserver(settingsContentObserver)
        super.onDetachedFromWindow()
    }
}
