/*
 * Hosts the live player as a Compose screen backed by LivePlayerViewModel and turns the view
 * model's events into navigation: subtitle and broadcast bottom sheets, the cast controls screen,
 * the profile picker, a switch to VOD playback in PlayerActivity, or leaving the screen. Choices
 * made in a sheet come back through fragment result listeners, registered just before each sheet
 * is shown, and are passed to the view model. The profile picker's result either retries playback
 * or finishes the activity. newInstance packs the start arguments under the companion keys.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment
import dk.tv2.tv2play.ui.player.fullscreen.PlayerActivity
import dk.tv2.tv2play.ui.player.fullscreen.live.selector.BroadcastSelectorSheetDialog
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import javax.inject.Inject
import dk.tv2.tv2play.utils.extensions.openLink

@AndroidEntryPoint
class LivePlayerFragment : Hilt_LivePlayerFragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel: LivePlayerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view's lifecycle owner, so the UI is torn down
        // with the fragment view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                LivePlayer(
                    viewModel = viewModel,
                    onSubtitlesClick = {
                        showSubtitlesDialog()
                    },
                    onCloseClick = {
                        requireActivity().finish()
                    },
                    onErrorLinkClick = { linkUrl ->
                        requireActivity().openLink(linkUrl)
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event subscriptions are set up here, on each view creation, once the view exists.
        viewModel.castPlaybackStarted.onResult(::showCastControls)
        viewModel.closeScreen.onResult { activity?.onBackPressed() }
        viewModel.subtitlesDialog.onResult {
            showSubtitlesDialog()
        }
        // The event is destructured into the currently playing guid, which may be null, and the
        // popup-channel flag; both are handed to the selector sheet.
        viewModel.selectBroadcast.onResult { (playingGuid, isPopupChannel) ->
            openBroadcastSelector(playingGuid, isPopupChannel)
        }
        // Requires the host activity to be PlayerActivity; any other host makes this cast throw.
        viewModel.playFromBeginning.onResult { playbackInfo ->
            (requireActivity() as PlayerActivity).playVodFromLive(playbackInfo)
        }
        viewModel.showProfileSelection.onResult {
            showProfileScreen()
        }
    }

    private fun showProfileScreen() {
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    // Retries playback after a profile was chosen, otherwise leaves the player
    private val profilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onRetryClicked()
            } else {
                requireActivity().finish()
            }
        }

    /**
     * Opens cast controls for the given guid and finishes this activity, so local playback does
     * not continue alongside the cast.
     */
    private fun showCastControls(guid: String) {
        CastControlsActivity.start(requireContext(), guid)
        requireActivity().finish()
    }

    private fun openBroadcastSelector(playingGuid: String?, isPopupChannel: Boolean) {
        // Registers the listener on parentFragmentManager, the same manager that shows the sheet,
        // so a result the sheet sets under this key reaches it. Registering again with the same
        // key replaces the earlier listener.
        setFragmentResultListener("key.requested_broadcast") { _, bundle ->
            val guid = bundle.getString("key.selected_broadcast", DEFAULT_GUID)!!
            viewModel.onBroadcastSelected(guid)
        }
        val broadcastSelectorSheetDialog =
            BroadcastSelectorSheetDialog.newInstance(playingGuid, isPopupChannel)
        broadcastSelectorSheetDialog.show(parentFragmentManager, null)
    }

    private fun showSubtitlesDialog() {
        // Same pattern as the broadcast selector. A missing or null selection falls back to
        // SubtitlesOption.OFF.
        setFragmentResultListener("key.requested_subtitles") { _, bundle ->
            val subtitlesOption =
                bundle.getParcelable<SubtitlesOption>("key.selected_subtitles") ?: SubtitlesOption.OFF
            viewModel.onSubtitlesSelected(subtitlesOption)
        }

        // Each call creates a new, untagged sheet.
        val subtitlesSheetDialogFragment = SubtitlesSheetDialogFragment()

        subtitlesSheetDialogFragment.show(parentFragmentManager, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only for configuration changes that do not recreate the activity; the view model is
        // told about the rotation.
        viewModel.onRotation()
    }

    override fun onDestroyView() {
        // Removes the broadcast result listener before the view is torn down.
        clearFragmentResultListener("key.requested_broadcast")
        super.onDestroyView()
    }

    companion object {
        const val KEY_GUID = "key.guid"
        const val KEY_ICID = "key.icid"
        const val KEY_INITIATION_TYPE = "key.live_player_initiation_type"

        /**
         * Used both as the default guid in newInstance and as the fallback when a broadcast result
         * carries no guid.
         */
        private const val DEFAULT_GUID = "TV2"

        fun newInstance(
            guid: String = DEFAULT_GUID,
            icIdData: IcIdData,
            initiationType: PlayerInitiationType,
        ) = LivePlayerFragment().apply {
            // bundleOf throws IllegalArgumentException for values it cannot store, so IcIdData and
            // PlayerInitiationType must be types a Bundle accepts.
            arguments = bundleOf(
                KEY_GUID to guid,
                KEY_ICID to icIdData,
                KEY_INITIATION_TYPE to initiationType,
            )
        }
    }
}
