/*
 * Hosts the news screen as a Compose view backed by NewsViewModel and turns the view model's
 * results into navigation and playback. User actions in the Compose screen and in the toolbar
 * radio button go to the view model, and its outcomes come back through the observers registered
 * in onViewCreated. Those observers hand each result to the activity, cast to NavigationHolder or
 * PlayerHolder, or to helpers this class inherits. Resume and pause callbacks are passed straight
 * to the view model.
 */
package dk.tv2.tv2play.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.contentprovider.ContentProviderFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.base.PlayerHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment() {

    internal val viewModel: NewsViewModel by viewModels()

    /**
     * Null when the hosting activity does not implement PlayerHolder, in which case radio playback
     * requests are dropped without error.
     */
    private val playerHolder: PlayerHolder? by lazy {
        activity as? PlayerHolder
    }

    /**
     * Found in the activity's toolbar, not in this fragment's view, and resolved lazily once, so
     * the first result, possibly null, is kept for the fragment's lifetime.
     */
    private val radioButton: ImageView? by lazy {
        requireActivity().findViewById<Toolbar>(R.id.toolbar)
            ?.findViewById<ImageView>(R.id.radioHeadsetImage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties the composition's disposal to the lifecycle of the view tree, so it follows the
        // fragment's view rather than the fragment instance.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                NewsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()

        // The click only notifies the view model; in this class, radio playback is started only by
        // the showRadio observer.
        radioButton?.setOnClickListener {
            viewModel.onRadioClicked()
        }
    }

    private fun setupViewModelObservers() {

        // The destructured pair is rebuilt because playVod takes it as a single argument.
        viewModel.vodDetails.onResult { (entity, launchInfo) ->
            playVod(entity to launchInfo)
        }
        viewModel.epgDetails.onResult(::playLive)
        viewModel.seeMorePage.onResult { (title, path, icIdData) ->
            showSeeMoreFragment(title, path, icIdData)
        }
        // Only the path is used and the second component is ignored, whereas seeMoreLink passes
        // both of its values on.
        viewModel.focusSeeMore.onResult { (path, _) ->
            (requireActivity() as? NavigationHolder)?.
            navigateTo(path)
        }
        viewModel.showRadio.onResult {
            playerHolder?.playRadio("TV2NEWS")
        }
        viewModel.bannerPath.onResult { (path, _) ->
            (requireActivity() as? NavigationHolder)?.navigateTo(path)
        }
        viewModel.error.onResult(::showError)
        viewModel.contentProviderPage.onResult { (page, icIdData) ->
            openFragment(ContentProviderFragment.newInstance(page, icIdData))
        }
        viewModel.seeMoreLink.onResult {
            (requireActivity() as? NavigationHolder)?.navigateTo(it.first, it.second)
        }
    }

    override fun getToolbarConfig() = ToolbarConfig(
        title = getString(R.string.fragment_news_title),
        logoConfig = ToolbarLogoConfig(false),
        isRadioVisible = true,
        actionImageViewVisible = true,
        actionImageResId = 0
    )

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onViewPaused() {
        viewModel.onViewPaused()
    }

    companion object {
        const val KEY_ICID = "key_icid"
        /**
         * The IcIdData is put in the fragment arguments under KEY_ICID, so it is kept when the
         * system recreates the fragment.
         */
        fun newInstance(icIdData: IcIdData) = NewsFragment()
            .apply {
                arguments = Bundle().apply { putParcelable(KEY_ICID, icIdData) }
            }
    }
}
