/*
 * Shows a page's panels in Compose and passes the view model's events on to handlers. newInstance
 * stores the page and its IcIdData in the fragment arguments. The Compose content is bound to the
 * same view model whose results are observed once the view exists. Navigation events go through
 * the hosting activity, and resume and pause calls are forwarded to the view model.
 */
package dk.tv2.tv2play.ui.contentprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.BasePanelsContainer
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class ContentProviderFragment : Hilt_ContentProviderFragment() {

    private val viewModel: ContentProviderViewModel by viewModels()

    companion object {

        const val KEY_PAGE = "key.page"
        const val KEY_ICID = "key.icid"

        // Both values go into the arguments Bundle under the keys above, so they survive fragment
        // recreation; getPage reads KEY_PAGE back.
        fun newInstance(page: Page, icIdData: IcIdData) = ContentProviderFragment().apply {
            arguments = Bundle().also {
                it.putParcelable(KEY_PAGE, page)
                it.putParcelable(KEY_ICID, icIdData)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposing with the view tree's lifecycle keeps the composition tied to this fragment's
        // view, so it is torn down when the view is destroyed even if the fragment itself
        // survives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PlayTheme { BasePanelsContainer(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModelObservers()
    }

    private fun setUpViewModelObservers() {
        // The third component of the VOD details is not needed for playback
        onResult(viewModel.vodDetails) { (entity, playbackInfo, _) ->
            playVod(entity to playbackInfo)
        }
        onResult(viewModel.epgDetails, ::playLive)
        onResult(viewModel.seeMorePage) { (first, second, icIdData) ->
            showSeeMoreFragment(first, second, icIdData)
        }
        // The safe cast means that if the activity does not implement NavigationHolder, the event
        // is dropped without an error.
        onResult(viewModel.bannerPath) { (bannerPathInfo, icidData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                bannerPathInfo,
                icidData
            )
        }
        onResult(viewModel.error, ::showError)
        onResult(viewModel.focusSeeMore) { (seeMoreURL, icIdData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                seeMoreURL,
                icIdData
            )
        }
        onResult(viewModel.seeMoreLink) { (seeMoreURL, icIdData) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(
                seeMoreURL,
                icIdData
            )
        }
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onViewPaused() {
        viewModel.onViewPaused()
    }

    /**
     * The view model can receive onViewPaused from both this override and onViewPaused above, so
     * it may be called more than once.
     */
    override fun onPause() {
        viewModel.onViewPaused()
        super.onPause()
    }

    override fun getToolbarConfig() = ToolbarConfig(
        getPage().title,
        ToolbarLogoConfig(false),
        true
    )

    /**
     * If the page is missing, the toolbar title comes from Page.EMPTY; requireArguments still
     * throws when there are no arguments at all.
     */
    private fun getPage() = requireArguments().getParcelable<Page>(KEY_PAGE) ?: Page.EMPTY

}
