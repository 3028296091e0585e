/*
 * Shows the favorites list as a Compose screen inside a fragment and turns the view model's events
 * into playback or navigation. The view model drives the screen; the fragment subscribes to its
 * vodDetails, epgDetails and showExplore streams once the view exists and starts VOD playback,
 * live playback or a switch to the search tab. Resume events are forwarded so the view model can
 * react to the fragment returning.
 */
package dk.tv2.tv2play.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class FavoritesFragment : AViewFragment(R.string.favorite_ic_id) {
    companion object {
        const val KEY_IC_ID = "key.icIdData"

        /**
         * The IcIdData is stored in the arguments under KEY_IC_ID, so it lives in the fragment's
         * Bundle.
         */
        fun newInstance(icIdData: IcIdData) = FavoritesFragment().apply {
            arguments = bundleOf(
                    KEY_IC_ID to icIdData
            )
        }
    }

    private val viewModel: FavoritesViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so the screen is torn
        // down with the fragment's view rather than on detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                FavoritesScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted pair is destructured and then rebuilt, because playVod takes a single pair.
        viewModel.vodDetails.onResult { (entity, info) ->
            playVod(entity to info)
        }

        viewModel.epgDetails.onResult(::playLive)

        // The host activity must implement NavigationHolder, or this cast throws.
        viewModel.showExplore.onResult {
            (activity as NavigationHolder).navigateToScreen(BottomNavigationItem.SEARCH)
        }
    }

    override fun onViewResumed() = viewModel.onViewResumed()

    override fun getToolbarConfig() = ToolbarConfig(
        getString(R.string.favorite_title),
        ToolbarLogoConfig(false),
        true,
        toolbarElevation = 0
    )
}
