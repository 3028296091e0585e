/*
 * Shows the sport section as a Compose screen of panels driven by SportViewModel and turns the
 * view model's results into playback, navigation, see-more pages and error display. onCreateView
 * builds the Compose content, onViewCreated registers the result handlers, and resume and pause
 * are passed on to the view model.
 */
package dk.tv2.tv2play.ui.sport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class SportFragment : Hilt_SportFragment() {

    private val viewModel: SportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle ends, so it follows the
            // fragment's view rather than the fragment, which can outlive its view on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    BasePanelsContainer(viewModel = viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the handlers are registered again when the view is
        // recreated.
        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Only the first two components are played; the third is ignored.
        onResult(viewModel.vodDetails) { (entity, playbackInfo, _) -> playVod(entity to playbackInfo) }
        onResult(viewModel.epgDetails, ::playLive)
        onResult(viewModel.seeMorePage) { (pageTitle, seeMoreTilesUrl, icIdData) ->
            showSeeMoreFragment(pageTitle, seeMoreTilesUrl, icIdData)
        }
        // If the activity is not a NavigationHolder, the safe cast yields null and the URL is
        // dropped without navigating.
        onResult(viewModel.focusSeeMore) { (url, _) -> (requireActivity() as? NavigationHolder)?.navigateTo(url) }
        onResult(viewModel.bannerPath) { (url, _) -> (requireActivity() as? NavigationHolder)?.navigateTo(url) }
        onResult(viewModel.error, ::showError)
        // Unlike the focus and banner handlers, this one passes the tracking data along with the
        // link.
        onResult(viewModel.seeMoreLink) { (seeMoreLink, icIdData) -> (requireActivity() as? NavigationHolder)?.navigateTo(seeMoreLink, icIdData) }
    }

    override fun getToolbarConfig(): ToolbarConfig = ToolbarConfig(
        getString(R.string.fragment_sport_title),
        ToolbarLogoConfig(false),
        true,
        null,
        false,
        false,
        false,
        false,
        0
    )

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onViewPaused() {
        viewModel.onViewPaused()
    }

    companion object {
        const val KEY_ICID = "key.icid"

        /**
         * Putting the tracking data in the arguments lets it survive fragment recreation, unlike a
         * constructor parameter.
         */
        fun newInstance(icIdData: IcIdData) = SportFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_ICID, icIdData)
            }
        }
    }
}
