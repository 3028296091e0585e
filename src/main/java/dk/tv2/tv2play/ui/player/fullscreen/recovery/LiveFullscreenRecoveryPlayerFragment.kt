/*
 * Plays a live broadcast full screen from a playback URL, with an optional DRM token and license
 * URL taken from the fragment arguments that newInstance builds. View events (taps, the volume
 * seek bar, the play/stop button, the player controls' volume and stop callbacks) are forwarded to
 * the view model. The view model's results in turn open the request in the player view, set the
 * volume and buttons, toggle the controls and show buffering. onViewCreated must bind the views
 * before anything else, because the volume handler writes through volumeSettingsSetter, which
 * bindViews creates.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dk.tv2.player.core.Request
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.databinding.FragmentRecoveryFullscreenPlayerBinding
import dk.tv2.tv2play.ui.player.fullscreen.ControlsVisibilityState
import dk.tv2.tv2play.utils.extensions.hideBuffering
import dk.tv2.tv2play.utils.extensions.hideLiveControls
import dk.tv2.tv2play.utils.extensions.showBuffering
import dk.tv2.tv2play.utils.extensions.showLiveControls
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import javax.inject.Inject
import timber.log.Timber

class LiveFullscreenRecoveryPlayerFragment :
    Hilt_LiveFullscreenRecoveryPlayerFragment<FragmentRecoveryFullscreenPlayerBinding>() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRecoveryFullscreenPlayerBinding =
        FragmentRecoveryFullscreenPlayerBinding::inflate

    private val viewModel: LiveFullscreenRecoveryPlayerViewModel by viewModels()

    /**
     * These getters read the arguments on each access, so each is null when the fragment has no
     * arguments or the key is absent; newInstance stores null for an omitted token or license URL.
     */
    private val playbackUrl: String? get() = arguments?.getString(KEY_PLAYBACK_URL)
    private val drmToken: String? get() = arguments?.getString(KEY_DRM_TOKEN)
    private val licenseUrl: String? get() = arguments?.getString(KEY_LICENSE_URL)

    /**
     * Assigned only in bindViews; updateVolumeProgress fails with an uninitialized-property error
     * if a volume result arrives before that.
     */
    private lateinit var volumeSettingsSetter: VolumeSettingsSetter

    /**
     * Volume changes reported by the player controls go through the view model, the same path as
     * seek bar drags, so volumeProgress is the single place that applies a new level.
     */
    private val controls: PlayerControls = object : PlayerControls() {
        override fun onVolumeChanged(volume: Int) {
            viewModel.onVolumeChanged(volume)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player view registers the view model as its listener here, before loadBroadcast, so
        // player events reach the view model from the first request.
        bindViews()

        // Without a URL nothing is loaded and only an error is logged, but the observers below are
        // still registered.
        playbackUrl?.let {
            viewModel.loadBroadcast(it, drmToken, licenseUrl)
        } ?: run {
            Timber.e("No playback URL provided to player fragment")
        }

        viewModel.apply {
            video.onResult { startPlayback(it) }
            error.onResult { showError(it) }
            // Leaving goes through the activity's back handling; if the fragment is detached,
            // activity is null and nothing happens.
            closeScreen.onResult { activity?.onBackPressed() }
            volumeProgress.onResult { updateVolumeProgress(it) }
            controlsVisibility.onResult { updateControlsVisibility(it) }
            playbackState.onResult { updatePlaybackState(it) }
            stopSelected.onResult { updatePlayStopButtonSelectedState(it) }
            videoBuffering.onResult { updateBufferingVideoProgress(it) }
        }
    }

    private fun bindViews() {
        binding.playerView.bindLifecycle(lifecycle).addPlayerListener(viewModel).setControls(controls)
        volumeSettingsSetter = VolumeSettingsSetter(requireContext())

        controls.addListener(setUpControlsListener())
        controls.setVolumeSetter(volumeSettingsSetter)

        binding.root.setOnClickListener {
            viewModel.onControlsClicked()
        }

        binding.apply {
            closeVideoButton.setOnClickListener {
                viewModel.onCloseScreenRequested()
            }
            playMuteButton.setOnClickListener {
                viewModel.onMuteButtonPressed()
            }
            playVolumeSeekBar.setOnSeekBarChangeListener(initVolumeChangeListener())
            playStopButton.setOnClickListener {
                // The player's current state is passed so the view model can decide whether this
                // tap stops or restarts playback.
                viewModel.onPlayStopClicked(binding.playerView.isPlaying())
            }
            playVolumeSeekBar.setOnClickListener { }
        }
    }

    private fun updateVolumeProgress(progress: Int) {
        binding.playVolumeSeekBar.progress = progress
        // Progress 0 marks the mute button selected, and any other value clears it; for example, a
        // result of 35 sets the bar to 35, unselects mute and applies 35 through
        // volumeSettingsSetter.
        binding.playMuteButton.isSelected = progress == 0
        volumeSettingsSetter.setNewVolume(progress)
    }

    private fun updateBufferingVideoProgress(isBuffering: Boolean) {
        if (isBuffering) showBuffering(binding) else hideBuffering(binding)
    }

    private fun updatePlayStopButtonSelectedState(isPlaying: Boolean) {
        binding.playStopButton.isSelected = isPlaying
    }

    private fun updatePlaybackState(isPlaying: Boolean) {
        // A true value stops the stream and false restarts it, so this acts as a toggle on the
        // state passed from the play/stop button.
        if (isPlaying) controls.stop() else controls.restart()
    }

    private fun updateControlsVisibility(state: ControlsVisibilityState) {
        // A state with showControls false hides the controls, as the auto-hide timer and a tap post.
        if (state.showControls) binding.showLiveControls(state.showPlaybackControls) else binding.hideLiveControls()
    }

    private fun setUpControlsListener() = object : PlayerControls.Listener {
        override fun onStopRequested() {
            viewModel.onVideoStopped()
        }
    }

    private fun initVolumeChangeListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Setting progress in updateVolumeProgress also calls this with fromUser false, so the
            // check stops a programmatic update from being sent back to the view model.
            if (fromUser) {
                viewModel.onVolumeChanged(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            viewModel.onVolumeSeekStarted()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            viewModel.onVolumeSeekStopped()
        }
    }

    private fun startPlayback(request: Request) {
        binding.playerView.open(request)
    }

    companion object {
        private const val KEY_PLAYBACK_URL = "playback_url"
        private const val KEY_DRM_TOKEN = "drm_token"
        private const val KEY_LICENSE_URL = "license_url"

        /**
         * The token and license URL default to null and are stored that way, so the getters above
         * return null for them.
         */
        fun newInstance(
            playbackUrl: String,
            drmToken: String? = null,
            licenseUrl: String? = null
        ) = LiveFullscreenRecoveryPlayerFragment().apply {
            arguments = bundleOf(
                KEY_PLAYBACK_URL to playbackUrl,
                KEY_DRM_TOKEN to drmToken,
                KEY_LICENSE_URL to licenseUrl
            )
        }
    }
}
