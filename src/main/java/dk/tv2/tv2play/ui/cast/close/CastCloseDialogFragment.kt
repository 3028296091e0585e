/*
 * Shows the media route controller dialog as a full-screen window whose content is the Compose
 * CastCloseDialog, driven by a Hilt-provided CastCloseDialogViewModel. Each time the fragment
 * starts, it asks the view model to check the cast connection and then listens on closeDialog. Any
 * emission, whether from that check or from the dialog's buttons, sets an empty fragment result
 * and dismisses the dialog.
 */
package dk.tv2.tv2play.ui.cast.close

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * Hilt generates the base class on top of MediaRouteControllerDialogFragment, so the media router
 * factory can return this fragment as its controller dialog.
 */
@AndroidEntryPoint(MediaRouteControllerDialogFragment::class)
class CastCloseDialogFragment : Hilt_CastCloseDialogFragment() {

    private val viewModel: CastCloseDialogViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        val view = ComposeView(requireContext()).apply {
            // Disposes the composition when the dialog's view tree lifecycle is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    CastCloseDialog(viewModel = viewModel)
                }
            }
        }

        dialog.setContentView(view)
        // Set after setContentView so the window fills the screen in both directions.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        viewModel.onViewReady()
        // onStart can run again after onStop, so existing observers are removed first to keep a
        // single callback.
        viewModel.closeDialog.removeObservers(this)
        viewModel.closeDialog.observe(this) { closeDialog() }
    }

    private fun closeDialog() {
        // The bundle is empty, so the result under this key only signals that the dialog closed.
        setFragmentResult(KEY_REQUESTED_CAST_VOLUME, bundleOf())
        dismiss()
    }

    companion object {
        const val KEY_REQUESTED_CAST_VOLUME = "key.cast_requested_volume"
    }
}
