/*
 * Shows the home screen as a Compose panel container inside a fragment, and turns one-shot events
 * from HomeViewModel into fragment transactions, host-activity navigation or playback.
 * onCreateView builds the Compose tree, onViewCreated wires every observer, and lifecycle and
 * toolbar callbacks are forwarded to the view model. The continue-watching options sheet reports
 * choices back through fragment result listeners, which are registered just before the sheet is
 * shown and call back into the view model.
 */
package dk.tv2.tv2play.ui.home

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
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.fragments.CategoryFragment
import dk.tv2.tv2play.ui.contentprovider.ContentProviderFragment
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheetDialog
import dk.tv2.tv2play.ui.kids.KidsFragment
import dk.tv2.tv2play.ui.news.NewsFragment
import dk.tv2.tv2play.ui.sport.SportFragment
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.BaseFragment
import dk.tv2.tv2play.utils.base.CategoriesHolder
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.CategoriesToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig

@AndroidEntryPoint
class HomeFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view's lifecycle owner is destroyed, not
            // on window detach. It therefore survives while the fragment's view is detached but
            // still alive.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme { BasePanelsContainer(viewModel) }
            }
        }
    }

    /**
     * The delegate is lazy, so declaring it after onCreateView is harmless; it is first read
     * inside setContent. It is scoped to this fragment instance.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are wired after super so base-class view setup has already run; this happens
        // on every view creation.
        setupViewModelObservers()
    }

    /**
     * The base-class resume hook and the tab resume hook below both map to the same view model
     * call.
     */
    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    private fun setupViewModelObservers() {
        viewModel.newsScreen.onResult(this::showNewsScreen)
        viewModel.sportScreen.onResult(this::showSportsScreen)
        viewModel.kidsScreen.onResult { showKidsScreen() }
        // Safe cast: if the host activity is not a CategoriesHolder, the event is silently
        // dropped; the NavigationHolder casts below behave the same way.
        viewModel.categoriesScreen.onResult { (requireActivity() as? CategoriesHolder)?.showCategories() }
        // The destructured values are rebuilt into a Pair because playVod takes one argument.
        viewModel.vodDetails.onResult { (entity, playbackInfo) -> playVod(entity to playbackInfo) }
        viewModel.epgDetails.onResult { playLive(it) }
        viewModel.focusSeeMore.onResult { (key) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(key)
        }
        viewModel.categoryPageDetails.onResult { (page, icIdData) ->
            openFragment(CategoryFragment.newInstance(page, icIdData))
        }
        viewModel.bannerPath.onResult { (path, icIdData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path, icIdData)
        }
        viewModel.error.onResult(this::showError)
        viewModel.contentProviderPage.onResult { page ->
            openFragment(ContentProviderFragment.newInstance(page.first, page.second))
        }
        viewModel.seeMorePage.onResult { (key, title, icIdData) ->
            showSeeMoreFragment(key, title, icIdData)
        }
        viewModel.seeMoreLink.onResult { (path, icIdData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path, icIdData)
        }
        viewModel.continueWatchingOptions.onResult { (vod, icIdData) ->
            openContinueWatchingOptions(vod, icIdData)
        }
    }

    private fun showNewsScreen(icIdData: IcIdData) {
        openFragment(NewsFragment.newInstance(icIdData))
    }

    private fun showSportsScreen(icIdData: IcIdData) {
        openFragment(SportFragment.newInstance(icIdData))
    }

    private fun showKidsScreen() {
        openFragment(KidsFragment.newInstance())
    }

    private fun openContinueWatchingOptions(vod: Entity, icIdData: IcIdData) {
        // setFragmentResultListener replaces any earlier listener for the same key, so reopening
        // the sheet rebinds it to the latest icIdData instead of stacking handlers.
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_VOD) { _, bundle ->
            val resultVod =
                bundle.getParcelable<Entity.Vod>(ContinueWatchingOptionsSheetDialog.KEY_VOD) ?: Entity.Vod.Episode.EMPTY
            // A missing parcel falls back to Entity.Vod.Episode.EMPTY, so the view model is always
            // called with a non-null Vod.
            viewModel.onContinueWatchingTeaserDetailsClicked(resultVod, icIdData)
        }
        setFragmentResultListener(
            ContinueWatchingOptionsSheetDialog.KEY_REQUEST_REMOVE
        ){ _, bundle ->
            val guid = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID) ?: ""
            val title = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE) ?: ""
            // Missing guid or title fall back to blank strings, so the view model is still
            // notified rather than the result being dropped.
            viewModel.onRemoveFromContinueWatchingClicked(guid, title)
        }
        setFragmentResultListener(
            ContinueWatchingOptionsSheetDialog.KEY_REQUEST_MARK
        ){ _, bundle ->
            val guid = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID) ?: ""
            val title = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE) ?: ""
            // Same fallback as the remove handler above.
            viewModel.onMarkAsWatchedClicked(guid, title)
        }
        // The sheet is shown on parentFragmentManager, the same manager the ktx listeners above
        // register on, so its results reach them.
        ContinueWatchingOptionsSheetDialog.newInstance(vod)
            .show(parentFragmentManager, ContinueWatchingOptionsSheetDialog.CONTINUE_WATCHING_OPTIONS_TAG)
    }

    override fun getToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            categoriesConfig = CategoriesToolbarConfig(true) {
                // The categories button only notifies the view model; nothing is opened directly
                // here.
                viewModel.onCategoriesClicked()
            }
        )
    }

    override fun onTabViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onResume() {
        super.onResume()
        // The view model is told after super.onResume, and in onPause before super.onPause, so it
        // only sees the fragment while it is fully resumed.
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun scrollToTop() {
        // Scrolling is delegated to the view model because the Compose content is driven by its
        // state.
        viewModel.onScrollToTop()
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
