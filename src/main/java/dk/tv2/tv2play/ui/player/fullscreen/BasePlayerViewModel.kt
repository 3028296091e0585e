/*
 * Base view model for fullscreen player screens that turns player callbacks and user taps into
 * changes on a subclass-supplied uiState and into commands on playerControlsPromoter. Control
 * visibility runs on one shared timer: hideControlsWithTimer schedules a hide and
 * keepControlsVisible stops it and shows the controls. While playing, most interactions restart
 * that timer; while paused, visible controls stay up. Playback errors go to the inherited
 * handleError with retry, close and login callbacks. Subtitle callbacks both save the choice in
 * subtitlesStateHolder and push it to the player.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.Request
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.PlayerSubtitlesState
import dk.tv2.tv2play.ui.player.overlay.PlayerUiState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.player.PlayerControlsPromoterListener
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.timer.Timer
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

abstract class BasePlayerViewModel(
    private val timer: Timer,
    private val subtitlesStateHolder: SubtitlesStateHolder,
    private val volumeSettingsSetter: VolumeSettingsSetter,
    val playerControlsPromoter: PlayerControlsPromoter,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    adobeService: AdobeService,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter,
),
    PlayerListener,
    SubtitlesListener,
    PlayerControlsPromoterListener {
    /**
     * Held in Compose mutable state, so composables reading it recompose when a new request is
     * assigned.
     */
    var request: Request? by mutableStateOf(null)

    /**
     * Supplied by subclasses and read by every handler here, so it must be ready before any player
     * callback arrives.
     */
    abstract val uiState: PlayerUiState

    /**
     * Exposes the promoter itself, so calls through playerControls and through
     * playerControlsPromoter reach the same object.
     */
    val playerControls: PlayerControls
        get() = playerControlsPromoter

    fun onVolumeChanged(newVolume: Float) {
        uiState.updateVolume(newVolume)
        // Settings take a whole-number percentage: 0.5 becomes 50, and fractions are truncated
        // toward zero.
        volumeSettingsSetter.setNewVolume((newVolume * 100).toInt())
    }

    fun onVolumeSeekStarted() {
        if (uiState.isPlaying) {
            // While the user drags the volume slider, the pending hide is cancelled so the
            // controls cannot vanish mid-drag.
            keepControlsVisible()
        }
    }

    fun onVolumeSeekStopped() {
        if (uiState.isPlaying) {
            hideControlsWithTimer()
        }
    }

    fun onMuteButtonPressed() {
        if (uiState.isAudioMuted) {
            // Unmuting restores a fixed level of 0.33 (33 in settings), not the level used before
            // muting.
            onVolumeChanged(0.33f)
        } else {
            onVolumeChanged(0f)
        }
        if (uiState.isPlaying) {
            hideControlsWithTimer()
        }
    }

    fun onControlsClicked() {
        if (uiState.isControlsVisible) {
            // Stops any pending hide before hiding at once.
            timer.stop()
            uiState.hideControls()
        } else {
            uiState.showControls()
            // When paused, the controls are shown with no timer and stay until tapped again.
            if (uiState.isPlaying) {
                hideControlsWithTimer()
            }
        }
    }

    fun onControlInteraction() {
        if (uiState.isPlaying) {
            hideControlsWithTimer()
        }
    }

    open fun onTogglePlayback() {
        // Only PLAYING pauses; paused, buffering or error states all call resume.
        if (uiState.playbackState == PlayerPlaybackState.PLAYING) {
            playerControlsPromoter.pause()
        } else {
            playerControlsPromoter.resume()
        }
    }

    /**
     * Restart the controls visibility timer if necessary. If in a playing state
     * keep the controls visible for a while after rotation.
     */
    fun onRotation() {
        if (uiState.isPlaying && uiState.isControlsVisible) {
            hideControlsWithTimer()
        }
    }

    fun showPlaybackError(
        error: PlayerErrorException,
        ratingPlaybackTime: RatingPlaybackTime,
        adobeService: AdobeService,
        loginHelper: LoginHelper,
        featureFlagUseCase: FeatureFlagUseCase,
    ) {
        // Rating time stops counting while the error is shown; the retry callback restarts it
        // before playback restarts.
        ratingPlaybackTime.stopRecording()
        uiState.updatePlaybackState(PlayerPlaybackState.ERROR)
        // The three callbacks are retry, close and log in; this method does not choose between
        // them.
        handleError(
            error,
            {
                ratingPlaybackTime.startRecording()
                retryPlayback()
            },
            { closePlayer() },
            { showLoginScreen(adobeService, loginHelper, featureFlagUseCase) }
        )
    }

    fun retryPlayback() {
        playerControlsPromoter.restart()
        // The state is set to BUFFERING right after restart, before any player callback reports
        // PLAYING again.
        uiState.updatePlaybackState(PlayerPlaybackState.BUFFERING)
    }

    private fun showLoginScreen(
        adobeService: AdobeService,
        loginHelper: LoginHelper,
        featureFlagUseCase: FeatureFlagUseCase,
    ) {
        adobeService.trackLoginAction("tv2.login.login button")
        // Tracks the login button first, then success or failure; on success, feature flags reload
        // in viewModelScope before profile selection is shown, and on failure the player closes.
        loginHelper.login()
            .doOnSuccess { adobeService.trackLoginAction("tv2.login.successful login") }
            .doOnError { adobeService.trackLoginAction("tv2.login.failed login") }
            .onResult(
                {
                    initFeatureFlags(featureFlagUseCase)
                    showProfileSelection()
                },
                {
                    closePlayer()
                }
            )
    }

    private fun showProfileSelection() {
        _showProfileSelection.postValue(Unit)
    }

    private fun initFeatureFlags(featureFlagUseCase: FeatureFlagUseCase) {
        featureFlagUseCase.loadFeatureFlags(
            "Android",
            "6.2.0",
            viewModelScope
        )
    }

    /**
     * Does nothing here; subclasses override it to leave the player, and error and login-failure
     * paths call it.
     */
    open fun closePlayer() {}

    override fun onVideoPlaying() {
        uiState.updatePlaybackState(PlayerPlaybackState.PLAYING)
        // Every start of playback briefly shows the controls and then schedules their hide.
        uiState.showControls()
        hideControlsWithTimer()
    }

    override fun onVideoPaused() {
        uiState.updatePlaybackState(PlayerPlaybackState.PAUSED)
        // Visible controls have their hide timer cancelled so they stay while paused; hidden
        // controls stay hidden.
        if (uiState.isControlsVisible) {
            keepControlsVisible()
        }
    }

    fun onSubtitlesSelected(selectedSubtitles: SubtitlesOption) {
        // User choice from the dialog: ON enables subtitles and marks them ACTIVE; any other
        // option disables them and marks them AVAILABLE. Unlike the listener callbacks below,
        // subtitlesStateHolder is not updated here.
        val state = if (selectedSubtitles == SubtitlesOption.ON) {
            playerControls.enableSubtitles()
            PlayerSubtitlesState.ACTIVE
        } else {
            playerControls.disableSubtitles()
            PlayerSubtitlesState.AVAILABLE
        }
        uiState.updateSubtitlesState(state)
    }

    fun hideControlsWithTimer() {
        timer.start {
            uiState.hideControls()
        }
    }

    fun keepControlsVisible() {
        timer.stop()
        uiState.showControls()
    }

    /**
     * Subtitles
     */
    override fun onSubtitlesAvailable() {
        uiState.updateSubtitlesState(PlayerSubtitlesState.AVAILABLE)
    }

    override fun onSubtitlesNotAvailable() {
        uiState.updateSubtitlesState(PlayerSubtitlesState.UNAVAILABLE)
    }

    override fun onSubtilesEnabled() {
        // The choice is saved in subtitlesStateHolder before the player and UI are updated.
        subtitlesStateHolder.setEnabled()
        playerControlsPromoter.enableSubtitles()
        uiState.updateSubtitlesState(PlayerSubtitlesState.ACTIVE)
    }

    override fun onSubtitlesDisabled() {
        // Disabled subtitles still count as AVAILABLE, not UNAVAILABLE, because a track exists.
        subtitlesStateHolder.setDisabled()
        playerControlsPromoter.disableSubtitles()
        uiState.updateSubtitlesState(PlayerSubtitlesState.AVAILABLE)
    }
}
