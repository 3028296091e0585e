/*
 * Shows the full-screen on-demand player as a Compose view, with the screen logic held in
 * VodPlayerViewModel. In onViewCreated the fragment registers handlers on the view model's outputs
 * through onResult. Those handlers open bottom-sheet dialogs, start other activities or finish the
 * host activity. Before each dialog is shown, a fragment result listener is registered under that
 * dialog's key, and the value the dialog returns is passed back into the view model. Rotation,
 * resume and view destruction are forwarded to the view model so it can react to the lifecycle.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.details.DetailsActivity
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment
import dk.tv2.tv2play.ui.player.fullscreen.ending.VideoEndingSheetDialog
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodesSheetDialog
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.openLink

@AndroidEntryPoint
class VodPlayerFragment : Hilt_VodPlayerFragment() {
    companion object {
        const val KEY_TRACKING_ENABLED = "key.tracking_enabled"
        const val KEY_PLAYBACK_INFO = "key.playback_info"
        const val KEY_VOD_FROM_LIVE = "key.vod_from_live"

         /**
          * Stores the playback info and both flags in the arguments Bundle under the KEY_
          * constants above; isVodFromLive is false unless the caller passes it.
          */
         fun newInstance(playbackInfo: PlaybackInfo, trackingEnabled: Boolean, isVodFromLive: Boolean = false): VodPlayerFragment {
            val args = Bundle()
            args.putParcelable(KEY_PLAYBACK_INFO, playbackInfo)
            args.putBoolean(KEY_TRACKING_ENABLED, trackingEnabled)
            args.putBoolean(KEY_VOD_FROM_LIVE, isVodFromLive)
            return VodPlayerFragment().apply { arguments = args }
        }
    }

    internal val viewModel: VodPlayerViewModel by viewModels()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. RESULT_OK from the profile screen restarts playback, while
     * any other result, including backing out, closes the player activity.
     */
    private val profilesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onVideoRestartRequested()
        } else {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so the player UI is
        // released when the view is destroyed even though the fragment may live on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                VodPlayer(
                    onSubtitlesClick = { showSubtitlesDialog() },
                    viewModel = viewModel,
                    onCloseClick = { requireActivity().finish() },
                    onErrorLinkClick = { link -> requireActivity().openLink(link) },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showProfileSelection.onResult { showProfileScreen() }
        viewModel.castPlaybackStarted.onResult { guid -> showCastControls(guid) }
        viewModel.showRelatedEpisodes.onResult { playbackInfo -> showRelatedEpisodes(playbackInfo) }
        viewModel.nextVideo.onResult { (nextEpisode, time, icId) ->
            showNextVideo(nextEpisode, time, icId)
        }
        viewModel.relatedEntities.onResult { (relatedEntities, time, icId) ->
            showRelatedEntities(relatedEntities, time, icId)
        }
        // The entity's guid is passed as both of the first two identifiers, and the player
        // activity is finished so that Details replaces it.
        viewModel.relatedEntity.onResult { (entity, icId) ->
            DetailsActivity.start(requireContext(), entity.common.guid, entity.common.guid, icId)
            requireActivity().finish()
        }
        viewModel.closeScreen.onResult { requireActivity().finish() }
    }

    internal fun showCastControls(guid: String) {
        CastControlsActivity.start(requireContext(), guid)
        requireActivity().finish()
    }

    private fun showProfileScreen() {
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    private fun showRelatedEntities(entities: List<Entity>, time: Long, icId: IcIdData) {
        // Registering under a key replaces any earlier listener for that key. showNextVideo uses
        // the same "key.next_entity" key, so only the handler for the most recently shown ending
        // dialog runs.
        setFragmentResultListener("key.next_entity") { _, bundle ->
            if (!bundle.getBoolean("key.close_player", false)) {
                val nextEntity = bundle.getParcelable<Entity.Vod>("key.next_entity") ?: Entity.Vod.Series.EMPTY
                val nextEntityIcId = bundle.getParcelable<IcIdData>("key.next_icid") ?: IcIdData()
                viewModel.onRelatedEntityClicked(nextEntity, nextEntityIcId)
            } else {
                requireActivity().finish()
            }
        }
        VideoEndingSheetDialog.newInstance(relatedEntities = entities, time, icId)
            .show(parentFragmentManager, null)
    }

    private fun showNextVideo(nextEpisode: Entity.Vod.Episode, time: Long, icId: IcIdData) {
        // Same result key as showRelatedEntities, but this handler has no close branch and expects
        // an Episode, with Episode.EMPTY used when none is returned.
        setFragmentResultListener("key.next_entity") { _, bundle ->
            val nextEntity = bundle.getParcelable<Entity.Vod.Episode>("key.next_entity") ?: Entity.Vod.Episode.EMPTY
            val nextEntityIcId = bundle.getParcelable<IcIdData>("key.next_icid") ?: IcIdData()
            viewModel.onNextEpisodeClicked(nextEntity, nextEntityIcId)
        }
        VideoEndingSheetDialog.newInstance(nextEpisode, time, icId)
            .show(parentFragmentManager, null)
    }

    internal fun showSubtitlesDialog() {
        // If the dialog returns no option, subtitles are switched OFF rather than left unchanged.
        setFragmentResultListener("key.requested_subtitles") { _, bundle ->
            val subtitlesOption = bundle.getParcelable<SubtitlesOption>("key.selected_subtitles")
                ?: SubtitlesOption.OFF
            viewModel.onSubtitlesSelected(subtitlesOption)
        }
        SubtitlesSheetDialogFragment().show(parentFragmentManager, null)
    }

    internal fun showRelatedEpisodes(playbackInfo: PlaybackInfo.EpisodePlaybackInfo) {
        setFragmentResultListener("key.requested_episode") { _, bundle ->
            val episodeGuid = bundle.getString("key.selected_episode_guid", "")
            val icId = bundle.getParcelable<IcIdData>("key.selected_icid") ?: IcIdData()
            viewModel.onRelatedEpisodeClicked(episodeGuid, icId)
        }
        RelatedEpisodesSheetDialog.newInstance(playbackInfo)
            .show(parentFragmentManager, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the view model react to orientation changes; super runs first so the fragment's own
        // configuration handling is done beforehand.
        viewModel.onRotation()
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onDestroyView() {
        // Removes the pending dialog listeners before the view model tears down, so a late dialog
        // result cannot reach a view that no longer exists.
        clearFragmentResultListener("key.requested_episode")
        clearFragmentResultListener("key.next_entity")
        viewModel.onDestroyView()
        super.onDestroyView()
    }
}
