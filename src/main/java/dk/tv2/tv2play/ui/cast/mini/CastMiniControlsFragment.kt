/*
 * Shows a Compose mini cast controller inside a view-binding fragment and opens the full cast
 * controls activity when its view model emits a guid. The composable reads the same
 * fragment-scoped view model that supplies that event.
 */
package dk.tv2.tv2play.ui.cast.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dk.tv2.tv2play.databinding.FragmentCastMiniControlsBinding
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity

class CastMiniControlsFragment :
    Hilt_CastMiniControlsFragment<FragmentCastMiniControlsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCastMiniControlsBinding =
        FragmentCastMiniControlsBinding::inflate

    private val viewModel: CastMiniControlsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chromecastMiniComposeView.apply {
            // The default strategy disposes the composition when the view is detached from its
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                PlayTheme {
                    CastMiniControlsScreen(model = viewModel)
                }
            }
        }
        // Registered in onViewCreated, so the handler is set up again each time the fragment's
        // view is recreated.
        viewModel.showFullControlsScreen.onResult(::showCastControlsScreen)
    }

    /**
     * requireContext throws if the fragment is no longer attached when the event arrives.
     */
    private fun showCastControlsScreen(guid: String) {
        CastControlsActivity.start(
            context = requireContext(),
            guid = guid
        )
    }
}
