/*
 * Shows a Compose bottom sheet for picking a live channel and reacts to three view-model events. A
 * pick is sent to the caller as a fragment result and closes the sheet. A dismiss event only
 * closes it, and a close-player event also finishes the host activity. The view model comes from
 * viewModels(), which goes through the Hilt base class's default factory after injection in
 * onAttach.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.theme.PlayTheme

/**
 * Channel switcher of the live player. The chosen channel guid goes back to the caller under
 * KEY_REQUESTED_BROADCAST / KEY_SELECTED_BROADCAST; the view model reads the playing guid and the
 * popup mode from the arguments.
 */
@AndroidEntryPoint
class BroadcastSelectorSheetDialog : Hilt_BroadcastSelectorSheetDialog() {

    private val viewModel: BroadcastSelectorViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // content lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PlayTheme { BroadcastSelectorDialog(viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }

        viewModel.selectedBroadcast.observe(viewLifecycleOwner) {
            // The result is set before dismiss(), so the listener registered under
            // KEY_REQUESTED_BROADCAST receives the emitted guid.
            setFragmentResult(KEY_REQUESTED_BROADCAST, bundleOf(KEY_SELECTED_BROADCAST to it))
            dismiss()
        }

        // In popup mode closing the selector ends the player itself.
        viewModel.closePlayer.observe(viewLifecycleOwner) {
            dismiss()
            requireActivity().finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this fragment's view. Forcing STATE_EXPANDED opens
        // the whole sheet at once instead of stopping at the peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val KEY_REQUESTED_BROADCAST = "key.requested_broadcast"
        const val KEY_SELECTED_BROADCAST = "key.selected_broadcast"
        private const val KEY_CURRENT_GUID = "key.current_guid"
        private const val KEY_POPUP_CONTENT_PROVIDER = "key.popup_content_provider"

        /**
         * A null playingGuid is stored as a null bundle entry. The plain constructor leaves both
         * arguments unset.
         */
        fun newInstance(playingGuid: String?, isPopupChannel: Boolean) =
            BroadcastSelectorSheetDialog().apply {
                arguments = bundleOf(
                    KEY_CURRENT_GUID to playingGuid,
                    KEY_POPUP_CONTENT_PROVIDER to isPopupChannel,
                )
            }
    }
}
