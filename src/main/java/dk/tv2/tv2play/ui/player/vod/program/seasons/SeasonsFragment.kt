/*
 * Hosts the season picker as a frameless bottom sheet that is fully expanded and cannot be
 * dragged, with the Compose dialog as its content. newInstance packs the season names and the
 * current season into arguments, and the view model reads them back through its saved state under
 * the same keys. A chosen index comes back from the view model as an event and is published as a
 * fragment result. A separate close event dismisses the sheet.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@AndroidEntryPoint
class SeasonsFragment : Hilt_SeasonsFragment() {
    internal val viewModel: SeasonsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition's disposal to the view's lifecycle rather than the window, so
            // it is released when the fragment view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PlayTheme { SeasonsDialog(viewModel) } }
        }
    }

    override fun onStart() {
        super.onStart()
        // The behavior belongs to the sheet container that wraps this view, so it is looked up
        // here, once the view sits inside the shown dialog.
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onSeasonSelectedPosition.observe(this) {
            // The index goes under KEY_SEASONS, so whoever listens for
            // KEY_REQUESTED_SEASON_POSITION must read it with that key.
            setFragmentResult(KEY_REQUESTED_SEASON_POSITION, bundleOf(KEY_SEASONS to it))
        }
        viewModel.close.observe(this) {
            dismiss()
        }
    }

    companion object {
        const val KEY_REQUESTED_SEASON_POSITION = "key.requested_position"
        const val KEY_SEASONS = "key.seasons"
        const val KEY_SELECTED_SEASON = "key.selected_season"

        fun newInstance(
            seasons: List<String>,
            selectedSeason: String
        ): SeasonsFragment {
            return SeasonsFragment().apply {
                arguments = Bundle().apply {
                    putStringArray(KEY_SEASONS, seasons.toTypedArray())
                    putString(KEY_SELECTED_SEASON, selectedSeason)
                }
            }
        }
    }
}
