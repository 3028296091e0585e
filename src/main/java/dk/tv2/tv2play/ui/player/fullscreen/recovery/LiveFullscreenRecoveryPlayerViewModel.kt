/*
 * Backs the live recovery player screen, turning player callbacks and user actions into LiveData
 * for the view. loadBroadcast posts the request to play. onVideoPlaying and onVideoStopped set
 * isPlaying. A private ControlsVisibilityState is copied on each change and then posted, so the
 * view always gets the full state. While playing, the injected timer is started after control
 * changes and hides the controls when it fires.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.core.Request
import dk.tv2.player.core.contentloader.url.UrlRequest
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.tv2play.ui.player.fullscreen.ControlsVisibilityState
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.timer.Timer
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class LiveFullscreenRecoveryPlayerViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    private val timer: Timer
) : BaseViewModel(errorProvider, adobeService), PlayerListener {

    /**
     * Set only by onVideoPlaying and onVideoStopped; it decides whether control and volume actions
     * restart the hide timer.
     */
    private var isPlaying = false

    private val _video = MutableLiveData<Request>()
    private val _closeScreen = SingleLiveData<Unit>()
    private val _controlsVisibility = MutableLiveData<ControlsVisibilityState>()
    private val _playbackState = SingleLiveData<Boolean>()
    private val _videoBuffering = MutableLiveData<Boolean>()
    private val _volumeProgress = MutableLiveData<Int>()
    private val _stopSelected = SingleLiveData<Boolean>()

    val video: LiveData<Request> = _video
    val closeScreen: LiveData<Unit> = _closeScreen
    val controlsVisibility: LiveData<ControlsVisibilityState> = _controlsVisibility
    val playbackState: LiveData<Boolean> = _playbackState
    val videoBuffering: LiveData<Boolean> = _videoBuffering
    val volumeProgress: LiveData<Int> = _volumeProgress
    val stopSelected: LiveData<Boolean> = _stopSelected

    /**
     * Kept apart from _controlsVisibility because postValue is applied later, so reading the
     * LiveData right after a change could return an older state.
     */
    private var controlsVisibilityState = ControlsVisibilityState()

    init {
        // Playback controls start hidden and buffering is shown until onVideoPlaying reports
        // playback.
        setUpInitialControls()
    }

    fun loadBroadcast(url: String, drmToken: String?, licenseUrl: String?) {
        // The URL is used as the request id, and a missing token or license URL becomes an empty
        // string.
        _video.postValue(
            UrlRequest(
                id = url,
                drmToken = drmToken ?: "",
                licenseUrl = licenseUrl ?: ""
            )
        )
    }

    override fun onVideoPlaying() {
        isPlaying = true
        _videoBuffering.postValue(false)
        _stopSelected.postValue(isPlaying)
        // On start the overlay is hidden and playback controls are turned on; the timer below is
        // started as well.
        controlsVisibilityState = controlsVisibilityState.copy(
            showControls = false,
            showPlaybackControls = true,
            showVolumeControls = false,
            showTimeInfo = false
        )
        _controlsVisibility.postValue(controlsVisibilityState)
        hideControlsWithTimer()
    }

    fun onVideoStopped() {
        isPlaying = false
        _stopSelected.postValue(isPlaying)

        // The timer is stopped only while controls are visible, which keeps them on screen after
        // playback stops.
        if (controlsVisibilityState.showControls) {
            timer.stop()
        }
    }

    fun onPlayStopClicked(isPlaying: Boolean) {
        // Only forwards the wish to the view; isPlaying changes only when the player calls back.
        _playbackState.postValue(isPlaying)
    }

    fun onCloseScreenRequested() {
        _closeScreen.postValue(Unit)
    }

    /**
     * Toggles the overlay. Showing it while playing starts the timer, and hiding it stops the
     * pending timer.
     */
    fun onControlsClicked() {
        if (controlsVisibilityState.showControls) {
            timer.stop()
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = false
            )
            _controlsVisibility.postValue(controlsVisibilityState)
        } else {
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = true
            )
            _controlsVisibility.postValue(controlsVisibilityState)
            if (isPlaying) {
                hideControlsWithTimer()
            }
        }
    }

    fun onMuteButtonPressed() {
        // A null value, before any volume is set, counts as non-zero, so the first press mutes.
        // For example, 0 becomes 33, and 50 becomes 0.
        if (_volumeProgress.value == 0) {
            _volumeProgress.postValue(DEFAULT_VOLUME)
        } else {
            _volumeProgress.postValue(0)
        }
        if (isPlaying) {
            hideControlsWithTimer()
        }
    }

    fun onVolumeChanged(newVolume: Int) {
        _volumeProgress.postValue(newVolume)
    }

    /**
     * Stopping the timer while the slider is dragged keeps controls visible; onVolumeSeekStopped
     * starts it again.
     */
    fun onVolumeSeekStarted() {
        if (isPlaying) timer.stop()
    }

    fun onVolumeSeekStopped() {
        if (isPlaying) hideControlsWithTimer()
    }

    private fun hideControlsWithTimer() {
        timer.start {
            // The copy is taken when the timer fires, so only showControls changes and any flags
            // set in the meantime stay as they are.
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = false
            )
            _controlsVisibility.postValue(controlsVisibilityState)
        }
    }

    private fun setUpInitialControls() {
        controlsVisibilityState = controlsVisibilityState.copy(
            showPlaybackControls = false,
            showNerdStatsControl = false
        )
        _controlsVisibility.postValue(controlsVisibilityState)
        _videoBuffering.postValue(true)
    }

    companion object {
        /**
         * Unmuting always sets this level, whatever the volume was before muting.
         */
        private const val DEFAULT_VOLUME = 33
    }
}
