/*
 * Hosts the live fullscreen player and renders whatever state its view model emits. In
 * onViewCreated it first wires the player view, the controls, the cast button and the click
 * handlers, then subscribes to the view model's streams through onResult, so each emitted value
 * updates a view or drives the player. User input and player callbacks go to the view model, which
 * decides what happens next; the fragment only applies the result. The broadcast and subtitle
 * sheets send their choice back through fragment result keys, and the profile screen returns
 * through an activity result. The player listeners are removed in onDestroyView while the binding
 * is still usable.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.databinding.FragmentLiveFullscreenPlayerBinding
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment
import dk.tv2.tv2play.ui.player.fullscreen.ControlsVisibilityState
import dk.tv2.tv2play.ui.player.fullscreen.FullscreenPlayerActivity
import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorSheetDialog
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.applyLiveLandscapeControls
import dk.tv2.tv2play.utils.extensions.applyLivePortraitControls
import dk.tv2.tv2play.utils.extensions.hideBuffering
import dk.tv2.tv2play.utils.extensions.hideErrorControls
import dk.tv2.tv2play.utils.extensions.hideLiveControls
import dk.tv2.tv2play.utils.extensions.isLandscape
import dk.tv2.tv2play.utils.extensions.showBuffering
import dk.tv2.tv2play.utils.extensions.showErrorControls
import dk.tv2.tv2play.utils.extensions.showLiveControls
import dk.tv2.tv2play.utils.extensions.showPopupEndAnimation
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import dk.tv2.tv2play.utils.views.hide
import javax.inject.Inject

/**
 * Hilt injects imageLoader when the fragment attaches, so it is ready before any view callback
 * runs.
 */
@AndroidEntryPoint
class LiveFullscreenPlayerFragment : Hilt_LiveFullscreenPlayerFragment<FragmentLiveFullscreenPlayerBinding>() {

    companion object {
        /**
         * These keys are public so that the code reading the arguments can use the same strings
         * newInstance writes.
         */
        const val KEY_GUID = "key.guid"
        const val KEY_INITIATION_TYPE = "key.live_player_initiation_type"
        const val KEY_ICID = "key.icid"

        /**
         * DEFAULT_GUID has two uses: the default for newInstance, and the fallback when a
         * broadcast selection result carries no guid.
         */
        private const val DEFAULT_GUID = "TV2"
        /**
         * The guid is stored as a String, icIdData as a Parcelable and initiationType as a
         * Serializable, so those types must stay Parcelable and Serializable to fit in the Bundle.
         */
        fun newInstance(
            guid: String = DEFAULT_GUID,
            icIdData: IcIdData,
            initiationType: PlayerInitiationType
        ): LiveFullscreenPlayerFragment {
            val args = Bundle()
            args.putString(KEY_GUID, guid)
            args.putParcelable(KEY_ICID, icIdData)
            args.putSerializable(KEY_INITIATION_TYPE, initiationType)
            val fragment = LiveFullscreenPlayerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * This is created in bindViews because it needs a Context. updateVolumeProgress reads it, so
     * it must not run before bindViews, or it throws UninitializedPropertyAccessException.
     */
    private lateinit var volumeSettingsSetter: VolumeSettingsSetter

    /**
     * The view model is scoped to this fragment, so it survives rotation while the views are
     * rebuilt.
     */
    private val viewModel: LiveFullscreenPlayerViewModel by viewModels()
    /**
     * This PlayerControls subclass passes EPG and volume events on to the view model. bindViews
     * attaches it to the player view and gives it its stop listener and volume setter.
     */
    private val controls = object : PlayerControls() {
        override fun onEpgInfoLoaded(epg: Epg) {
            viewModel.onEpgInfoLoaded(epg)
        }

        override fun onVolumeChanged(newVolume: Int) {
            viewModel.onVolumeChanged(newVolume)
        }
    }

    /**
     * The launcher is registered at construction, as the Activity Result API requires. RESULT_OK
     * retries playback; any other result, including a cancel, finishes the hosting activity.
     */
    private val profilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onRetryClicked()
            } else {
                requireActivity().finish()
            }
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveFullscreenPlayerBinding
        get() = FragmentLiveFullscreenPlayerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views must be wired before the observers start, because handlers such as
        // updateVolumeProgress use volumeSettingsSetter and controls attached here.
        bindViews()

        // Each onResult pairs one view model stream with the view or player action it triggers.
        onResult(viewModel.video) { startPlayback(it) }
        onResult(viewModel.error) { showError(it) }
        onResult(viewModel.castStarted) { onCastStarted() }
        onResult(viewModel.castPlaybackStarted) { showCastControls(it) }
        onResult(viewModel.closeScreen) { activity?.onBackPressed() }
        onResult(viewModel.volumeProgress) { updateVolumeProgress(it) }
        onResult(viewModel.contentProviderLogo) { setContentProviderLogo(it) }
        onResult(viewModel.programTitle) { setProgramTitle(it) }
        onResult(viewModel.programSubtitle) { setProgramTime(it) }
        onResult(viewModel.controlsVisibility) { updateControlsVisibility(it) }
        onResult(viewModel.playbackState) { updatePlaybackState(it) }
        onResult(viewModel.stopSelected) { updatePlayStopButtonSelectedState(it) }
        onResult(viewModel.videoBuffering) { updateBufferingVideoProgress(it) }
        onResult(viewModel.subtitlesEnabled) { showSubtitles(it) }
        onResult(viewModel.subtitlesDialog) { showSubtitlesDialog() }
        // The stream yields start, stop and the current time, but setProgress takes stop first, so
        // the first two values are passed in swapped order.
        onResult(viewModel.contentProgress) { (start, stop, currentTimeSeconds) ->
            setProgress(stop, start, currentTimeSeconds)
        }
        onResult(viewModel.selectBroadcast) { (guid, playingPopupChannel) ->
            openBroadcastSelector(guid, playingPopupChannel)
        }
        onResult(viewModel.retryPlay) { retryPlayback() }
        // The cast assumes the host is FullscreenPlayerActivity; any other host throws
        // ClassCastException here.
        onResult(viewModel.playFromBeginning) { playbackInfo ->
            (requireActivity() as FullscreenPlayerActivity).playVodFromLive(playbackInfo)
        }
        onResult(viewModel.playPopupChannelEndAnimation) { startPlayingPopupEndAnimation() }
        onResult(viewModel.stopPopupChannelEndAnimation) { stopPlayingPopupEndAnimation() }
        onResult(viewModel.showProfileSelection) { showProfileScreen() }
    }

    private fun showProfileScreen() {
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    /**
     * This hides the progress bar and opens the cast controls screen, then finishes this activity
     * so only the cast screen stays open.
     */
    @VisibleForTesting
    internal fun showCastControls(guid: String) {
        binding.videoProgressBar.hide()
        CastControlsActivity.start(requireContext(), guid)
        requireActivity().finish()
    }

    /**
     * Once casting begins, the local player is closed.
     */
    private fun onCastStarted() {
        binding.playerView.close()
    }

    /**
     * Playback is restarted through the controls first, and only then are the error controls
     * hidden.
     */
    private fun retryPlayback() {
        controls.restart()
        binding.hideErrorControls()
    }

    @VisibleForTesting
    internal fun setProgramTitle(title: String) {
        binding.programTitle.text = title
    }

    @VisibleForTesting
    internal fun setProgramTime(time: String) {
        binding.programTime.text = time
    }

    /**
     * The listener is registered each time the selector opens. A new listener replaces any earlier
     * one for the same key, so repeated opens don't stack. The dialog is shown on
     * parentFragmentManager, the same manager this listener uses. If the result has no guid,
     * DEFAULT_GUID is selected.
     */
    private fun openBroadcastSelector(playingGuid: String, playingPopupChannel: Boolean) {
        setFragmentResultListener("key.requested_broadcast") { _, bundle ->
            val initGuid = bundle.getString(
                "key.selected_broadcast",
                DEFAULT_GUID
            )
            viewModel.onBroadcastSelected(initGuid)
        }

        BroadcastSelectorSheetDialog.newInstance(playingGuid, playingPopupChannel).show(parentFragmentManager, null)
    }

    private fun setProgress(stop: Int, start: Int, currentTimeSeconds: Int) {
        // max is set to stop first, so the progress values below are read against that range.
        binding.liveProgressBar.max = stop
        binding.liveProgressBar.setProgress(start, stop, currentTimeSeconds)
    }

    @VisibleForTesting
    internal fun showSubtitles(shouldShowSubtitles: Boolean) {
        // The button's selected state mirrors the subtitles flag, and the same flag enables or
        // disables subtitles on the player.
        binding.subtitlesTexView.isSelected = shouldShowSubtitles
        if (shouldShowSubtitles) {
            controls.enableSubtitles()
        } else {
            controls.disableSubtitles()
        }
    }

    private fun bindViews() {
        // The orientation layout is applied first so that the listeners below attach to views
        // already arranged.
        setUpControlsLayout()

        // The custom dialog factory is set before setUpMediaRouteButton configures the button.
        binding.castButton.setDialogFactory(CastMediaRouteDialogFactory())
        CastButtonFactory.setUpMediaRouteButton(requireContext().applicationContext, binding.castButton)

        // The view model is registered as both player listener and subtitles listener;
        // onDestroyView removes both.
        binding.playerView
            .bindLifecycle(lifecycle)
            .addPlayerListener(viewModel)
            .addSubtitlesListener(viewModel)
            .setControls(controls)

        volumeSettingsSetter = VolumeSettingsSetter(requireContext())
        controls.addListener(setUpControlsListener())
        controls.setVolumeSetter(volumeSettingsSetter)

        binding.retryButton.setOnClickListener { viewModel.onRetryClicked() }
        // A tap anywhere on the root asks the view model to toggle the controls.
        binding.root.setOnClickListener { viewModel.onControlsClicked() }
        binding.closeVideoButton.setOnClickListener { viewModel.onCloseScreenRequested() }

        binding.playMuteButton.setOnClickListener { viewModel.onMuteButtonPressed() }
        binding.playVolumeSeekBar.setOnSeekBarChangeListener(initVolumeChangeListener())
        // The player's playing state is read at click time, so the view model decides from the
        // current value.
        binding.playStopButton.setOnClickListener {
            viewModel.onPlayStopClicked(binding.playerView.isPlaying)
        }
        binding.subtitlesTexView.setOnClickListener { viewModel.onSubtitlesButtonPressed() }
        binding.contentProvidersTextView.setOnClickListener { viewModel.onBroadcastSelectorClicked() }

        // This empty handler stops a tap on the seek bar from reaching the root, which would
        // toggle the controls. Volume changes still arrive through the change listener.
        binding.playVolumeSeekBar.setOnClickListener { /* to not show and hide controls when
                        volume seekBar clicked. onSeekBarChangeListener will work*/ }

        binding.playFromBeginningButton.setOnClickListener { viewModel.onVodButtonClicked() }
    }

    /**
     * Only landscape needs a call here; when the device turns back, onConfigurationChanged applies
     * the portrait layout.
     */
    private fun setUpControlsLayout() {
        if (resources.isLandscape()) {
            binding.root.applyLiveLandscapeControls(requireContext())
        }
    }

    @VisibleForTesting
    internal fun updateVolumeProgress(volume: Int) {
        binding.playVolumeSeekBar.progress = volume
        binding.playMuteButton.isSelected = volume == 0
        volumeSettingsSetter.setNewVolume(volume)
    }

    private fun initVolumeChangeListener(): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The fromUser check keeps the progress set by updateVolumeProgress from being
                // reported back to the view model, which would start a loop.
                if (fromUser) viewModel.onVolumeChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.onVolumeSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                viewModel.onVolumeSeekStopped()
            }
        }
    }

    private fun showSubtitlesDialog() {
        // If the result has no option, OFF is used.
        setFragmentResultListener("key.requested_subtitles") { _, bundle ->
            val initOption = bundle.getParcelable<SubtitlesOption>(
                "key.selected_subtitles"
            ) ?: SubtitlesOption.OFF
            viewModel.onSubtitlesSelected(initOption)
        }
        SubtitlesSheetDialogFragment().show(parentFragmentManager, null)
    }

    @VisibleForTesting
    internal fun updatePlayStopButtonSelectedState(isPlaying: Boolean) {
        binding.playStopButton.isSelected = isPlaying
    }

    @VisibleForTesting
    internal fun updatePlaybackState(isPlaying: Boolean) {
        if (isPlaying) {
            controls.stop()
        } else {
            controls.restart()
        }
    }

    /**
     * The popup end animation runs independently of the branches below. Error controls win
     * whenever that flag is set, shown or not. With showControls but no error, the live controls
     * appear with their four flags. With neither flag, the live controls are hidden.
     */
    @VisibleForTesting
    internal fun updateControlsVisibility(state: ControlsVisibilityState) {
        with(binding) {
            if (state.showPopupChannelEndAnimation) {
                showPopupEndAnimation()
            }

            when {
                state.showControls && state.showPlaybackErrorControls -> {
                    showErrorControls()
                }
                state.showControls -> {
                    showLiveControls(
                        state.showPlaybackControls,
                        state.showSubtitles,
                        state.showPlayFromBeginning,
                        state.showBroadcastSelector
                    )
                }
                state.showPlaybackErrorControls -> {
                    showErrorControls()
                }
                else -> hideLiveControls()
            }
        }
    }

    @VisibleForTesting
    internal fun updateBufferingVideoProgress(isBuffering: Boolean) {
        if (isBuffering) {
            binding.showBuffering()
        } else {
            binding.hideBuffering()
        }
    }

    @VisibleForTesting
    internal fun setContentProviderLogo(contentProviderImageUrl: String) {
        // The logo view is set GONE before each load, so the old logo is not shown while a new URL
        // loads.
        binding.contentProviderLogo.visibility = View.GONE
        imageLoader.loadImage(
            binding.contentProviderLogo,
            contentProviderImageUrl
        )
    }

    private fun setUpControlsListener(): PlayerControls.Listener {
        // When the controls request a stop, the view model is notified that the video stopped.
        return object : PlayerControls.Listener {
            override fun onStopRequested() = viewModel.onVideoStopped()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The layout matching the new orientation is reapplied first, and only then is the view
        // model told about the rotation.
        if (newConfig.isLandscape()) {
            binding.root.applyLiveLandscapeControls(
                requireContext()
            )
        } else {
            binding.root.applyLivePortraitControls(
                requireContext()
            )
        }

        viewModel.onRotation()
    }

    private fun startPlayingPopupEndAnimation() {
        binding.popupAnimationView.visibility = View.VISIBLE
        binding.popupAnimationView.playAnimation()
    }

    private fun stopPlayingPopupEndAnimation() {
        // Pausing and hiding happen only while the animation runs; otherwise its visibility is
        // left as it is.
        if (binding.popupAnimationView.isAnimating) {
            binding.popupAnimationView.pauseAnimation()
            binding.popupAnimationView.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun startPlayback(request: Request) {
        binding.playerView.open(request)
    }

    override fun onDestroyView() {
        // The listeners are removed before super.onDestroyView, while the binding is still valid,
        // so the view model holds no callbacks into the destroyed view.
        binding.playerView
            .removeListener(viewModel)
            .removeSubtitlesListener(viewModel)
        binding.popupAnimationView.clearAnimation()
        // Only the broadcast result key is cleared here.
        clearFragmentResultListener("key.requested_broadcast")
        super.onDestroyView()
    }
}
