/*
 * Shows an explore screen built with Compose and turns the view model's outputs into navigation,
 * playback or error display. onCreateView returns a ComposeView that draws SearchScreen inside
 * PlayTheme with the fragment's view model. onViewCreated then passes each view model stream to
 * onResult with its action: opening a fragment, playing VOD or live content, showing an error, or
 * asking the activity to navigate. Tab resume and pause calls are forwarded to the view model,
 * which is also told it resumed once every handler is registered.
 */
package dk.tv2.tv2play.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.fragments.CategoryFragment
import dk.tv2.tv2play.ui.contentprovider.ContentProviderFragment
import dk.tv2.tv2play.ui.kids.KidsFragment
import dk.tv2.tv2play.ui.news.NewsFragment
import dk.tv2.tv2play.ui.search.fragments.SearchActionFragment
import dk.tv2.tv2play.ui.sport.SportFragment
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.SearchConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    companion object {
        fun newInstance() = SearchFragment()
    }

    /**
     * viewModels() scopes this instance to the fragment, so the Compose screen and the handlers in
     * onViewCreated share the same view model.
     */
    internal val viewModel: SearchViewModel by viewModels()

    /**
     * Being a getter, this builds a new ToolbarConfig on every read: no logo, a visible search
     * button whose clicks go to the view model, and scrollFlags set to 0.
     */
    override val toolbarConfig: ToolbarConfig
        get() = ToolbarConfig(
            logoConfig = ToolbarLogoConfig(false),
            searchConfig = SearchConfig(
                isVisible = true,
                onSearchClicked = {
                    viewModel.onSearchClicked()
                }
            ),
            scrollFlags = 0
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it follows the
        // fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                SearchScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every handler is registered before onViewResumed is called at the end of this method.
        onResult(viewModel.contentProviderPage) { (page, data) ->
            openFragment(
                ContentProviderFragment.newInstance(
                    page,
                    data
                )
            )
        }
        onResult(viewModel.categoryPageDetails) { (page, data) ->
            openFragment(CategoryFragment.newInstance(page, data))
        }
        // The destructured content and access are put back into a new Pair for playVod.
        onResult(viewModel.vodDetails) { (content, access) ->
            playVod(Pair(content, access))
        }
        onResult(viewModel.epgDetails, ::playLive)
        onResult(viewModel.seeMorePage) { (title, sections, pictogram) ->
            showSeeMoreFragment(
                title,
                sections,
                pictogram
            )
        }
        // Navigation runs only when the activity implements NavigationHolder; otherwise the as?
        // cast gives null and the event does nothing.
        onResult(viewModel.focusSeeMore) { (seeMorePage, sections) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                seeMorePage,
                sections
            )
        }
        onResult(viewModel.search) {
            openFragment(SearchActionFragment.newInstance())
        }
        onResult(viewModel.bannerPath) { (path, section) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                path,
                section
            )
        }
        onResult(viewModel.sportScreen) {
            openFragment(SportFragment.newInstance(it))
        }
        onResult(viewModel.newsScreen) {
            openFragment(NewsFragment.newInstance(it))
        }
        onResult(viewModel.kidsScreen) {
            // The emitted value is not used, since KidsFragment.newInstance takes no arguments.
            openFragment(KidsFragment.newInstance())
        }
        onResult(viewModel.error, ::showError)
        onResult(viewModel.seeMoreLink) { (page, sections) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                page,
                sections
            )
        }
        viewModel.onViewResumed()
    }

    /**
     * Both lifecycle hooks forward straight to the view model and return whatever it returns.
     */
    override fun onTabViewResumed() = viewModel.onViewResumed()

    override fun onViewPaused() = viewModel.onViewPaused()
}
