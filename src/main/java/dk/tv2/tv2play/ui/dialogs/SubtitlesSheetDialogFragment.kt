/*
 * Shows the subtitles chooser as a frameless full-screen dialog whose content is a Compose
 * SubtitlesDialog bound to SubtitlesViewModel. The view model decides when the dialog closes. A
 * cancel emits closeDialog, and the fragment dismisses. A new choice emits selectedResult, which
 * the fragment returns to its caller as a fragment result and then dismisses. In onStart the sheet
 * around the view is opened fully and locked against dragging.
 */
package dk.tv2.tv2play.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@AndroidEntryPoint
class SubtitlesSheetDialogFragment : Hilt_SubtitlesSheetDialogFragment() {

    private val viewModel: SubtitlesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PlayTheme {
                SubtitlesDialog(model = viewModel) { viewModel.onCancelClicked() }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.closeDialog.observe(this) {
            dismiss()
        }

        viewModel.selectedResult.observe(this) {
            // The caller must listen on this same request key, and it reads the chosen
            // SubtitlesOption from KEY_SELECTED_SUBTITLES.
            setFragmentResult(
                requestKey = KEY_REQUESTED_SUBTITLES,
                result = bundleOf(KEY_SELECTED_SUBTITLES to it)
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Configure BottomSheet behaviour.
        val parentView = requireView().parent as View
        // BottomSheetBehavior.from throws unless the parent's layout params carry a
        // BottomSheetBehavior.
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = false
    }

    companion object {
        const val KEY_REQUESTED_SUBTITLES = "key.requested_subtitles"
        const val KEY_SELECTED_SUBTITLES = "key.selected_subtitles"
    }
}
