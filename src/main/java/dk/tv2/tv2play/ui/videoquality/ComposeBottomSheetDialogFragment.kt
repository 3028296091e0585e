package dk.tv2.tv2play.ui.videoquality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.tv2.tv2play.theme.PlayTheme

/**
 * Bottom sheet whose content is a composable. When the dismiss observable fires, the sheet posts an
 * empty fragment result under resultKey, so the screen that opened it can reload the option, and
 * closes.
 */
abstract class ComposeBottomSheetDialogFragment(private val resultKey: String) : BottomSheetDialogFragment() {

    abstract fun getDismissObservable(): LiveData<Unit>

    @Composable
    abstract fun getContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    getContent()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDismissObservable().observe(viewLifecycleOwner) {
            setFragmentResult(resultKey, bundleOf())
            dismiss()
        }
    }
}
