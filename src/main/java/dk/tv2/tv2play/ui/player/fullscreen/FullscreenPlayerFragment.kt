/*
 * Runs a fullscreen video player screen: the player controls and user input are passed to
 * FullscreenPlayerViewModel, and the view model's streams are drawn back onto the layout and the
 * player view. onViewCreated first wires the views and the player in bindViews, then subscribes to
 * each view model stream with a handler. Bottom-sheet dialogs return their choices through
 * fragment result listeners keyed by strings, which forward the picks to the view model.
 * onDestroyView detaches the player listeners and clears two of those keys before the view goes
 * away.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import android.app.Activity.RESULT_OK
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.databinding.FragmentFullscreenPlayerBinding
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.player.fullscreen.ending.VideoEndingSheetDialog
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodesSheetDialog
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.applyLandscapeControls
import dk.tv2.tv2play.utils.extensions.applyPortraitControls
import dk.tv2.tv2play.utils.extensions.hideBuffering
import dk.tv2.tv2play.utils.extensions.hideControls
import dk.tv2.tv2play.utils.extensions.hideErrorControls
import dk.tv2.tv2play.utils.extensions.isLandscape
import dk.tv2.tv2play.utils.extensions.showAdControls
import dk.tv2.tv2play.utils.extensions.showBuffering
import dk.tv2.tv2play.utils.extensions.showControls
import dk.tv2.tv2play.utils.extensions.showErrorControls
import dk.tv2.tv2play.utils.views.hide
import dk.tv2.tv2play.utils.views.show

@AndroidEntryPoint
class FullscreenPlayerFragment : Hilt_FullscreenPlayerFragment<FragmentFullscreenPlayerBinding>() {

    /**
     * The argument keys are public so that code reading the arguments can use the same strings as
     * newInstance.
     */
    companion object {
        const val KEY_PLAYBACK_INFO = "key.playback_info"
        const val KEY_TRACKING_ENABLED = "key.tracking_enabled"
        const val KEY_VOD_FROM_LIVE = "key.vod_from_live"

        fun newInstance(
            playbackInfo: PlaybackInfo,
            trackingEnabled: Boolean,
            isVodFromLive: Boolean = false
        ) = FullscreenPlayerFragment().apply {
            arguments = bundleOf(
                KEY_PLAYBACK_INFO to playbackInfo,
                KEY_TRACKING_ENABLED to trackingEnabled,
                KEY_VOD_FROM_LIVE to isVodFromLive
            )
        }
    }

    /**
     * Set only by the player controls' thumbnail callbacks; it decides whether seek-bar drags show
     * and update the thumbnail preview image.
     */
    private var thumbnailsAvailable = false

    private val viewModel: FullscreenPlayerViewModel by viewModels()

    /**
     * Built when the fragment is constructed, before any view exists; the object uses viewModel
     * only inside its callbacks, so the lazy viewModels() lookup runs when a callback fires, not
     * here.
     */
    private val controls: PlayerControls = initPlayerControls()

    /**
     * Assigned in bindViews; updateVolumeProgress uses it, so volume emissions must not arrive
     * before bindViews has run.
     */
    private lateinit var volumeSettingsSetter: VolumeSettingsSetter


    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started; anything other than RESULT_OK from the profile screen ends the host
     * activity.
     */
    private val profilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.onVideoRestartRequested()
            } else {
                requireActivity().finish()
            }
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFullscreenPlayerBinding =
        FragmentFullscreenPlayerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()

        // These subscriptions come after bindViews so every handler can rely on the bindings, the
        // controls and volumeSettingsSetter already being set up.
        onResult(viewModel.volumeProgress, ::updateVolumeProgress)
        onResult(viewModel.error, ::showError)
        onResult(viewModel.playVideo, ::playVideo)
        onResult(viewModel.playbackState, ::updatePlaybackState)
        onResult(viewModel.pauseSelected, ::updatePlayPauseButtonSelectedState)
        onResult(viewModel.vodProgress, ::updateVodProgress)
        onResult(viewModel.vodDuration, ::updateVodDuration)
        onResult(viewModel.vodSeekTo, ::seekVodProgress)
        onResult(viewModel.vodSkipTo, ::skipVodTo)
        onResult(viewModel.vodTitle, ::showVodTitle)
        onResult(viewModel.vodInfo, ::showVodInfo)
        onResult(viewModel.showProfileSelection) {
            showProfileScreen()
        }
        onResult(viewModel.retryPlay) {
            retryPlayback()
        }
        onResult(viewModel.castStarted) {
            onCastingStarted()
        }
        onResult(viewModel.castPlaybackStarted) { guid ->
            showCastControls(guid)
        }
        onResult(viewModel.parentalRatingResId, ::showParentalRating)
        onResult(viewModel.showRelatedEpisodes, ::showRelatedEpisodes)
        onResult(viewModel.controlsVisibility, ::setControlsVisibility)
        onResult(viewModel.videoBuffering, ::updateBufferingVideoProgress)
        onResult(viewModel.subtitlesAvailable, ::setSubtitlesButtonVisibility)
        onResult(viewModel.subtitlesEnabled, ::showSubtitles)
        onResult(viewModel.subtitlesDialog) { showSubtitlesDialog() }
        // The emitted value is destructured into three parts, here the next episode, the countdown
        // and the tracking data.
        onResult(viewModel.nextVideo) { (nextVideo, countdown, icIdData) ->
            showNextVideo(nextVideo, countdown, icIdData)
        }
        onResult(viewModel.relatedEntities) { (suggestedVideos, countdown, icIdData) ->
            showRelatedEntities(suggestedVideos, countdown, icIdData)
        }
        // Opens the related entity in MainActivity, then finishes this activity so the player is
        // not left on the back stack.
        onResult(viewModel.relatedEntity) { (relatedEntity, icIdData, fromLiveTv) ->
            requireActivity().startActivity(MainActivity.createIntent(requireContext(), relatedEntity, icIdData, fromLiveTv))
            requireActivity().finish()
        }
        onResult(viewModel.closeScreen) {
            requireActivity().finish()
        }
    }

    private fun initPlayerControls(): PlayerControls {
        return object : PlayerControls() {
            override fun onVolumeChanged(newVolume: Int) {
                viewModel.onVolumeChanged(newVolume)
            }

            override fun onThumbnailsAvailable() {
                thumbnailsAvailable = true
            }

            override fun onThumbnailsNotAvailable() {
                thumbnailsAvailable = false
            }

            override fun onVideoLoaded(video: Stream) {
                // Only the first subtitle track's useAsDefault flag counts; a non-video stream or
                // an empty track list always unforces subtitles.
                if (video is VideoStream && video.subtitles.isNotEmpty() && video.subtitles.first().useAsDefault) {
                    subtitlesManager.enforceSubtitles()
                } else {
                    subtitlesManager.unforceSubtitles()
                }
            }

            /**
             * Focus on the ads view is handled like a tap on the screen, so the view model can
             * update the visible controls.
             */
            override fun onAdsViewFocusGained() {
                viewModel.onControlsClicked()
            }
        }
    }

    /**
     * Hands playback to the cast controls screen for the given guid and closes this player.
     */
    private fun showCastControls(guid: String) {
        binding.videoProgressBar.hide()
        CastControlsActivity.start(requireContext(), guid)
        requireActivity().finish()
    }

    private fun onCastingStarted() {
        binding.playerView.close()
    }

    /**
     * Restarts the stream and removes the error overlay; the retry button reaches this through the
     * view model's retryPlay stream.
     */
    private fun retryPlayback() {
        controls.restart()
        binding.hideErrorControls()
    }

    private fun showProfileScreen() {
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    private fun showRelatedEntities(
        suggestedVideos: List<Entity>,
        countdown: Long,
        icIdData: IcIdData
    ) {
        // Uses the same "key.next_entity" key as showNextVideo; the listener registered last for
        // that key is the one that gets the result. A missing entity falls back to
        // Entity.Vod.Series.EMPTY and missing tracking data to an empty IcIdData.
        setFragmentResultListener("key.next_entity") { _, result ->
            val shouldClosePlayer = result.getBoolean("key.close_player", false)
            if (shouldClosePlayer) {
                requireActivity().finish()
            } else {
                val nextVideoEntity = result.getParcelable<Entity.Vod>("key.next_entity")
                    ?: Entity.Vod.Series.EMPTY
                val nextVideoIcIdData = result.getParcelable<IcIdData>("key.next_icid") ?: IcIdData()
                viewModel.onRelatedEntityClicked(nextVideoEntity, nextVideoIcIdData)
            }
        }
        val relatedEntitiesDialog = VideoEndingSheetDialog.newInstance(suggestedVideos, countdown, icIdData)
        show(relatedEntitiesDialog)
    }

    private fun showNextVideo(
        nextVideo: Entity.Vod.Episode,
        countdown: Long,
        icIdData: IcIdData
    ) {
        // Unlike showRelatedEntities, this listener has no close-player branch; a missing episode
        // becomes Entity.Vod.Episode.EMPTY.
        setFragmentResultListener("key.next_entity") { _, result ->
            val nextVideoEpisode = result.getParcelable<Entity.Vod.Episode>("key.next_entity") ?: Entity.Vod.Episode.EMPTY
            val nextVideoIcIdData = result.getParcelable<IcIdData>("key.next_icid") ?: IcIdData()
            viewModel.onNextEpisodeClicked(nextVideoEpisode, nextVideoIcIdData)
        }
        val nextEpisodeDialog = VideoEndingSheetDialog.newInstance(nextVideo, countdown, icIdData)
        show(nextEpisodeDialog)
    }

    private fun updateVolumeProgress(volume: Int) {
        binding.playVolumeSeekBar.progress = volume
        // The mute button is selected exactly when the volume is 0; any other value, such as 1,
        // shows it unmuted.
        binding.playMuteButton.isSelected = volume == 0
        volumeSettingsSetter.setNewVolume(volume)
    }

    private fun showSubtitles(shouldShowSubtitles: Boolean) {
        binding.subtitlesTexView.isSelected = shouldShowSubtitles
        if (shouldShowSubtitles) {
            controls.enableSubtitles()
        } else {
            // Turning subtitles off also unforces them, so a track flagged useAsDefault in
            // onVideoLoaded does not keep them on.
            controls.disableSubtitles()
            controls.subtitlesManager.unforceSubtitles()
        }
    }

    private fun showSubtitlesDialog() {
        // A missing selection is treated as SubtitlesOption.OFF.
        setFragmentResultListener("key.requested_subtitles") { _, extras ->
            val selectedSubtitles = extras.getParcelable<SubtitlesOption>("key.selected_subtitles") ?: SubtitlesOption.OFF
            viewModel.onSubtitlesSelected(selectedSubtitles)
        }
        show(SubtitlesSheetDialogFragment())
    }

    private fun setSubtitlesButtonVisibility(isSubtitlesAvailable: Boolean) {
        if (isSubtitlesAvailable) {
            binding.subtitlesTexView.show()
        } else {
            binding.subtitlesTexView.hide()
        }
    }

    private fun bindViews() {
        setUpControlsLayout()

        // The custom dialog factory is set before the route button is set up, so the cast button
        // opens that factory's dialogs.
        binding.castButton.dialogFactory = CastMediaRouteDialogFactory()
        CastButtonFactory.setUpMediaRouteButton(requireContext().applicationContext, binding.castButton)

        // The player view gets these controls, follows the fragment lifecycle, and reports player
        // and subtitle events to the view model; onDestroyView removes the same two listeners.
        binding.playerView.setControls(controls)
            .bindLifecycle(lifecycle)
            .addPlayerListener(viewModel)
            .addSubtitlesListener(viewModel)

        // The setter is handed to the controls as well, so player volume changes and seek-bar
        // changes act on the same volume object.
        volumeSettingsSetter = VolumeSettingsSetter(requireContext())
        controls.setVolumeSetter(volumeSettingsSetter)
        binding.playVolumeSeekBar.setOnSeekBarChangeListener(initVolumeChangeListener())

        binding.playMuteButton.setOnClickListener {
            viewModel.onMuteButtonPressed()
        }

        binding.subtitlesTexView.setOnClickListener {
            viewModel.onSubtitlesButtonPressed()
        }

        binding.root.setOnClickListener {
            viewModel.onControlsClicked()
        }

        binding.playPauseButton.setOnClickListener {
            // Passes whether the player is playing at the moment of the tap; the view model
            // answers through playbackState.
            viewModel.onPlayPausePressed(binding.playerView.isPlaying)
        }

        binding.skipForwardButton.setOnClickListener {
            viewModel.onVodSkipForwardClicked()
        }

        binding.skipBackwardButton.setOnClickListener {
            viewModel.onVodSkipBackwardClicked()
        }

        binding.closeVideoButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.episodesTextView.setOnClickListener {
            viewModel.onRelatedEpisodesClicked()
        }

        binding.retryButton.setOnClickListener {
            viewModel.onVideoRestartRequested()
        }

        // The empty listeners make these views clickable, so a tap on them is not passed on to the
        // root's controls toggle.
        binding.playVolumeSeekBar.setOnClickListener { }

        binding.seekBar.setOnClickListener { }

        initVodSeekBar()
    }

    private fun initVolumeChangeListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Skips programmatic changes such as updateVolumeProgress setting the progress, which
            // would otherwise send the view model's own value back to it.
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

    private fun setUpControlsLayout() {
        // Only landscape is applied here; portrait is the layout's starting state, and later
        // changes are handled in onConfigurationChanged.
        if (resources.isLandscape()) {
            binding.root.applyLandscapeControls(requireContext())
        }
    }

    private fun updateBufferingVideoProgress(isVideoBuffering: Boolean) {
        if (isVideoBuffering) {
            binding.showBuffering()
        } else {
            binding.hideBuffering()
        }
    }

    private fun setControlsVisibility(controlsVisibilityState: ControlsVisibilityState) {
        // Error controls win in both branches: the controls hide only when showControls is false
        // and no playback error is flagged; otherwise the order is error, then ad, then regular
        // controls.
        if (controlsVisibilityState.showControls) {
            if (controlsVisibilityState.showPlaybackErrorControls) {
                binding.showErrorControls()
            } else if (controlsVisibilityState.showAdControls) {
                binding.showAdControls()
            } else {
                binding.showControls(
                    controlsVisibilityState.showPlaybackControls,
                    controlsVisibilityState.showSubtitles,
                    controlsVisibilityState.showRelatedEpisodes
                )
            }
        } else if (!controlsVisibilityState.showPlaybackErrorControls) {
            binding.hideControls()
        } else {
            binding.showErrorControls()
        }
    }

    private fun showRelatedEpisodes(playbackInfo: PlaybackInfo.EpisodePlaybackInfo) {
        // A missing guid becomes an empty string, which is passed to the view model unchanged.
        setFragmentResultListener("key.requested_episode") { _, result ->
            val newEpisodeGuid = result.getString("key.selected_episode_guid", "")
            val relatedIcIdData = result.getParcelable<IcIdData>("key.selected_icid") ?: IcIdData()
            viewModel.onRelatedEpisodeClicked(newEpisodeGuid, relatedIcIdData)
        }
        val dialogFragment = RelatedEpisodesSheetDialog.newInstance(playbackInfo)
        show(dialogFragment)
    }

    private fun initVodSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The preview moves and loads a thumbnail only for user drags while thumbnails are
                // available; progress set by updateVodProgress never triggers it.
                if (fromUser && thumbnailsAvailable) {
                    val thumbsImageView = binding.thumbsImageView
                    thumbsImageView.translationX = calculateTranslateX(thumbsImageView)
                    controls.onSeekProgressChanged(progress) { bitmap ->
                        thumbsImageView.setImageBitmap(bitmap)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The controls get the seek start and end positions as Long, while the view model
                // is told when the drag starts and gets the final Int progress when it stops.
                controls.onSeekStarted(seekBar.progress.toLong())
                if (thumbnailsAvailable) {
                    binding.thumbsImageView.visibility = View.VISIBLE
                }
                viewModel.onProgressSeekStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                controls.onSeekFinished(seekBar.progress.toLong())
                if (thumbnailsAvailable) {
                    binding.thumbsImageView.visibility = View.GONE
                }

                viewModel.onVodProgressSeekStopped(seekBar.progress)
            }
        })
    }

    // Keeps the thumbnail preview centered on the seek thumb, clamped to the seek bar bounds
    private fun calculateTranslateX(thumbsView: View): Float {
        // Example: with a seek bar 1000 px wide and 16 px margins, width is 968; with a 200 px
        // popup, a thumb at 50 gives 0, a thumb at 900 gives 768 because 1000 is above 968, and a
        // thumb at 500 gives 400.
        val seekBar = binding.seekBar
        val popupWidth = thumbsView.width
        val seekThumbX = seekBar.playerThumbCenterX
        val translateX: Float

        val halfPopupWidth = popupWidth / 2.0f
        val width =
            seekBar.width - seekBar.resources.getDimensionPixelSize(R.dimen.player_seek_bar_margins) * 2

        translateX = when {
            seekThumbX < halfPopupWidth -> {
                0f
            }

            seekThumbX + halfPopupWidth > width -> {
                (width - popupWidth).toFloat()
            }

            else -> {
                seekThumbX - halfPopupWidth
            }
        }

        return translateX
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Re-applies the control layout for the new orientation, then lets the view model react to
        // the rotation.
        if (newConfig.isLandscape()) {
            binding.root.applyLandscapeControls(requireContext())
        } else {
            binding.root.applyPortraitControls(requireContext())
        }

        with(viewModel) {
            onRotation()
        }
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    private fun seekVodProgress(progress: Long) {
        controls.seekTo(progress)
    }

    private fun skipVodTo(progress: Long) {
        // Wrapping seekTo between seek start and finish makes a skip behave like a finished drag,
        // unlike seekVodProgress, which calls seekTo alone.
        controls.onSeekStarted(progress)
        controls.seekTo(progress)
        controls.onSeekFinished(progress)
    }

    private fun playVideo(request: OvpRequest) {
        binding.playerView.open(request)
    }

    private fun updatePlayPauseButtonSelectedState(isSelected: Boolean) {
        binding.playPauseButton.isSelected = isSelected
    }

    /**
     * The flag is read as "is playing now": true pauses and false resumes, so each emission flips
     * playback.
     */
    private fun updatePlaybackState(isPlaying: Boolean) {
        if (isPlaying) {
            controls.pause()
        } else {
            controls.resume()
        }
    }

    private fun updateVodProgress(progress: Long) {
        // SeekBar stores Int, so progress here and max in updateVodDuration are both converted
        // with toInt and must use the same unit for the thumb position to match.
        binding.seekBar.progress = progress.toInt()
    }

    private fun updateVodDuration(duration: Long) {
        binding.seekBar.max = duration.toInt()
    }

    private fun showVodTitle(title: String) {
        binding.videoTitleTextView.text = title
    }

    private fun showVodInfo(info: String) {
        binding.vodSubtitleTextView.text = info
    }

    private fun showParentalRating(@DrawableRes resId: Int) {
        // The rating image is only ever made visible here; nothing in this class hides it again.
        binding.parentalImageView.visibility = View.VISIBLE
        binding.parentalImageView.setImageResource(resId)
    }

    override fun onDestroyView() {
        // Subtitles are unforced and the player listeners removed before the view model is told,
        // so no player event reaches it after onDestroyView; only "key.requested_episode" and
        // "key.next_entity" are cleared here.
        controls.subtitlesManager.unforceSubtitles()
        binding.playerView
            .removeListener(viewModel)
            .removeSubtitlesListener(viewModel)
        clearFragmentResultListener("key.requested_episode")
        clearFragmentResultListener("key.next_entity")
        viewModel.onDestroyView()
        super.onDestroyView()
    }
}
