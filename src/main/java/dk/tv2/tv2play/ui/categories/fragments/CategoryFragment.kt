/*
 * Shows a category page as Compose tabs inside a fragment. The page, its title and tracking data
 * arrive through the argument bundle, which the factory methods fill. The view model, scoped to
 * this fragment, drives the tabs and emits playback, see-more and navigation requests.
 * onViewCreated routes each request to playback, a see-more screen or the host activity's
 * navigation.
 */
package dk.tv2.tv2play.ui.categories.fragments

import android.content.Context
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
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.viewmodels.CategoryViewModel
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment() {

    /**
     * Created lazily on first access and kept across configuration changes, so the Compose tabs
     * and the result handlers share one instance.
     */
    private val viewModel: CategoryViewModel by viewModels()

    companion object {
        const val KEY_PAGE = "key.page"
        const val KEY_ICID = "key.icid"

        // Private because only newInstance writes it and getToolbarConfig reads it, so the title
        // is kept apart from the page.
        private const val KEY_TITLE = "key.episodeTitle"

        fun newInstance(page: Page, icIdData: IcIdData): CategoryFragment {
            return CategoryFragment().apply {
                arguments = bundleOf(
                    KEY_PAGE to page,
                    KEY_TITLE to page.title,
                    KEY_ICID to icIdData,
                )
            }
        }

        // Builds a sub page for the movie category at path /film, titled with the localized movie
        // string and given default tracking data.
        fun newMovieCategoryInstance(context: Context): CategoryFragment {
            val title = context.getString(R.string.entity_type_movie)
            return newInstance(
                page = Page(
                    id = "",
                    title = title,
                    path = "/film",
                    parameterizedPathKey = "",
                    group = "",
                    isSubPage = true
                ),
                icIdData = IcIdData(),
            )
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal to the fragment's view rather than the fragment, so a view rebuilt after a
        // return from the back stack composes afresh.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                CategoryTabs(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onResult(viewModel.vodDetails) { (entity, playbackInfo) -> playVod(entity to playbackInfo) }
        onResult(viewModel.epgDetails, ::playLive)
        onResult(viewModel.seeMorePage) { (title, path, icIdData) -> showSeeMoreFragment(title, path, icIdData) }
        // Navigation needs an activity that implements NavigationHolder; in any other host these
        // three requests are dropped without effect.
        onResult(viewModel.focusSeeMore) { (path, icIdData) -> (requireActivity() as? NavigationHolder)?.navigateTo(path, icIdData) }
        onResult(viewModel.seeMoreLink) { (url, icIdData) -> (requireActivity() as? NavigationHolder)?.navigateTo(url, icIdData) }
        onResult(viewModel.bannerPath) { (url, icIdData) -> (requireActivity() as? NavigationHolder)?.navigateTo(url, icIdData) }
    }

    /**
     * Uses an empty title if the argument is missing, and keeps the logo hidden.
     */
    override fun getToolbarConfig() = ToolbarConfig(requireArguments().getString(KEY_TITLE, ""), ToolbarLogoConfig(isVisible = false), true)
    override fun onViewResumed() = viewModel.onViewResumed()
}
