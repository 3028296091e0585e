/*
 * Shows the continue-watching options for one Entity as a full-screen bottom sheet and turns
 * view-model events into fragment results for the caller. newInstance puts the entity into the
 * arguments under KEY_VOD. In onViewCreated, each LiveData stream is observed with the view
 * lifecycle. A non-null value either just closes the sheet or first sends a result under KEY_VOD,
 * KEY_REQUEST_REMOVE or KEY_REQUEST_MARK, and the sheet then dismisses itself. onStart keeps the
 * sheet fully expanded.
 */
package dk.tv2.tv2play.ui.home.options

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.extensions.isTablet

class ContinueWatchingOptionsSheetDialog : Hilt_ContinueWatchingOptionsSheetDialog {
    constructor() : super() {
    }

    private val viewModel: ContinueWatchingOptionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or it has no effect
        // on that dialog.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply({
            // The sheet container is looked up when the dialog is shown. On tablets it keeps its
            // default background.
            setOnShowListener({
                if (!resources.isTablet()) {
                    findViewById<View?>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.dialog_background)
                }
            })
        })
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the sheet container, so its parent is the view that
        // holds the BottomSheetBehavior. from throws if that parent has no such behavior.
        val contentView: View = requireView().parent as View
        BottomSheetBehavior.from(contentView).apply({
            setDraggable(false)
            setState(BottomSheetBehavior.STATE_EXPANDED)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeDialog.onResult({ dismiss() })
        viewModel.details.onResult({ details ->
            setFragmentResult(ContinueWatchingOptionsSheetDialog.KEY_VOD, bundleOf(ContinueWatchingOptionsSheetDialog.KEY_VOD to details))
            dismiss()
        })
        // The value is destructured: its first component goes under KEY_GUID and its second under
        // KEY_TITLE.
        viewModel.removeAction.onResult({ (first, second) ->
            setFragmentResult(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_REMOVE, bundleOf(ContinueWatchingOptionsSheetDialog.KEY_GUID to first, ContinueWatchingOptionsSheetDialog.KEY_TITLE to second))
            dismiss()
        })
        viewModel.markAsWatchedAction.onResult({ (first, second) ->
            setFragmentResult(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_MARK, bundleOf(ContinueWatchingOptionsSheetDialog.KEY_GUID to first, ContinueWatchingOptionsSheetDialog.KEY_TITLE to second))
            dismiss()
        })
    }

    // Observes with the view lifecycle and forwards only non-null values.
    private fun <T> LiveData<T>.onResult(action: Function1<T, Unit>) {
        // Binding to the view lifecycle stops delivery once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        observe(getViewLifecycleOwner(), Observer({ if (it != null) action(it) }))
    }

    companion object {
        const val KEY_VOD: String = "key.vod"

        const val KEY_REQUEST: String = "key.continue_watching_options_request"

        const val KEY_REQUEST_REMOVE: String = "key.remove_from_continue_watching"

        const val KEY_REQUEST_MARK: String = "key.mark_as_watched"

        const val KEY_GUID: String = "key.guid"

        const val KEY_TITLE: String = "key.title"

        const val CONTINUE_WATCHING_OPTIONS_TAG: String = "tag.continue_watching_options"

        /**
         * Arguments are kept across fragment recreation, so the entity is still there after a
         * configuration change.
         */
        fun newInstance(vod: Entity): ContinueWatchingOptionsSheetDialog {
            return ContinueWatchingOptionsSheetDialog().apply({ arguments = Bundle().apply({ putParcelable(ContinueWatchingOptionsSheetDialog.KEY_VOD, vod) }) })
        }
    }
}
