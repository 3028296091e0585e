/*
 * Hosts the offline dialog in a dialog fragment by returning a ComposeView that draws
 * OfflineDialog under PlayTheme. OK and back both dismiss the fragment.
 */
package dk.tv2.tv2play.ui.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.base.BaseDialogFragment

class OfflineDialogFragment : BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This removes the platform dialog's title bar, so only the Compose content is shown.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return ComposeView(requireContext()).apply {
            setContent {
                PlayTheme {
                    OfflineDialog(onOkClicked = {
                        dismiss()
                    })
                }
            }
        }
    }
}
