/*
 * Shows the kids section as a Compose panel screen and turns the view model's one-off results into
 * playback, navigation, error display and a continue-watching options sheet. onCreateView builds a
 * ComposeView that renders BasePanelsContainer over KidsViewModel, and onViewCreated then
 * subscribes to the view model's result streams. Resume, pause, tab-resume and scroll-to-top are
 * passed on to the view model. The options sheet reports the user's choice back through fragment
 * results, which this fragment hands to the view model.
 */
package dk.tv2.tv2play.ui.kids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheetDialog
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class KidsFragment : Hilt_KidsFragment() {

    companion object {
        fun newInstance(): KidsFragment {
            return KidsFragment()
        }
    }

    val viewModel: KidsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is released when the view
        // is destroyed even though the fragment instance may stay on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                BasePanelsContainer(panelContentViewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    override fun onResume() {
        // The view model is notified before the superclass call here, and again before
        // super.onPause below.
        viewModel.onResume()
        super.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    private fun setupViewModelObservers() = viewModel.run {
        // The destructured pair is rebuilt into a Pair because playVod takes the pair as one
        // argument.
        onResult(vodDetails) { (entity, playbackInfo) ->
            playVod(entity to playbackInfo)
        }
        onResult(epgDetails) { epgPlayerModel ->
            playLive(epgPlayerModel)
        }
        onResult(seeMorePage) { (path, title, icIdData) ->
            showSeeMoreFragment(path, title, icIdData)
        }
        // If the host activity is not a NavigationHolder, the safe cast yields null and the path
        // is silently dropped; the same holds for the banner and see-more-link handlers.
        onResult(focusSeeMore) { (path) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path)
        }
        onResult(bannerPath) { (path) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path)
        }
        onResult(error) {
            showError(it)
        }
        onResult(seeMoreLink) { (path, icIdData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path, icIdData)
        }
        onResult(continueWatchingOptions) { (entity, icIdData) ->
            openContinueWatchingOptions(entity, icIdData)
        }
    }

    private fun openContinueWatchingOptions(
        entity: Entity,
        icIdData: IcIdData
    ) {
        // Listeners are registered before the sheet is shown so its result cannot arrive unheard;
        // registering again for the same key replaces the earlier listener.
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_VOD) { _, bundle ->
            val vod: Entity.Vod = bundle.getParcelable(ContinueWatchingOptionsSheetDialog.KEY_VOD) ?: Entity.Vod.Episode.EMPTY
            viewModel.onContinueWatchingTeaserDetailsClicked(vod, icIdData)
        }
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_REMOVE) { _, bundle ->
            val guid: String = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID) ?: ""
            val title: String = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE) ?: ""
            viewModel.onRemoveFromContinueWatchingClicked(guid, title)
        }
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_MARK) { _, bundle ->
            val guid: String = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID) ?: ""
            val title: String = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE) ?: ""
            viewModel.onMarkAsWatchedClicked(guid, title)
        }

        ContinueWatchingOptionsSheetDialog
            .newInstance(entity)
            .show(parentFragmentManager, ContinueWatchingOptionsSheetDialog.CONTINUE_WATCHING_OPTIONS_TAG)
    }

    /**
     * backButtonEnabled is read from the view model each time the config is built.
     */
    override fun getToolbarConfig() = ToolbarConfig(
        title = getString(R.string.fragment_kids_title),
        logoConfig = ToolbarLogoConfig(isChromeCast = false),
        backButtonEnabled = viewModel.isBackButtonEnabled()
    )

    override fun scrollToTop() = viewModel.onScrollToTop()

    override fun onTabViewResumed() = viewModel.onViewResumed()
}
