/*
 * Shows the radio player screen in Compose, driven by RadioPlayerViewModel, and forwards resume,
 * pause and view destruction to that view model. Once the view exists, it sets the host's player
 * sheet for the device type. It then starts the view model with the guid and package name and
 * reacts to its error and close results.
 */
package dk.tv2.tv2play.ui.player.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.base.PlayerHolder
import dk.tv2.tv2play.utils.extensions.isTablet

@AndroidEntryPoint
class RadioPlayerFragment : Hilt_RadioPlayerFragment() {

    companion object {
        private const val KEY_GUID = "key.guid"

        /**
         * The guid goes into the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(guid: String) = RadioPlayerFragment().apply {
            arguments = bundleOf(KEY_GUID to guid)
        }
    }

    internal val viewModel: RadioPlayerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PlayTheme {
                RadioPlayerScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayerLayout()
        viewModel.onViewCreated(getGuid(), requireContext().packageName)
        onResult(viewModel.error, ::showError)
        onResult(viewModel.closeScreen) {
            // A close result from the view model is handled like a back press on the host
            // activity.
            requireActivity().onBackPressed()
        }
    }

    private fun initPlayerLayout() {
        when {
            // The host activity must implement PlayerHolder, or this cast throws; tablets show the
            // player sheet and phones hide it.
            resources.isTablet() -> (requireActivity() as PlayerHolder).onPlayerSheetVisible()
            else -> (requireActivity() as PlayerHolder).onPlayerSheetGone()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        // The view model is told before super so it can act while the fragment's view still
        // exists.
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    /**
     * With no guid in the arguments, "TV2NEWS" is used; with no arguments bundle at all,
     * requireArguments throws.
     */
    private fun getGuid() = requireArguments().getString(KEY_GUID) ?: "TV2NEWS"
}
