/*
 * Shows a focus page as Compose content bound to a FocusViewModel, with the page path taken from
 * the fragment arguments that newInstance stores. Once the view exists, the fragment subscribes to
 * the view model's result streams, signals that the view is ready, and asks it to load the page.
 * Each result is routed to back navigation, navigation through the hosting activity, playback, a
 * see-more screen or error display.
 */
package dk.tv2.tv2play.ui.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class FocusFragment : Hilt_FocusFragment() {

    /**
     * A new config is built on every read, with the toolbar logo hidden.
     */
    override val toolbarConfig: ToolbarConfig
        get() = ToolbarConfig("", ToolbarLogoConfig(logoVisibility = false), true, null, false)

    private val focusViewModel: FocusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree the ComposeView
            // is attached to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    FocusDeckPanelsContainer(focusViewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are registered before onViewReady and loadFocusPage, so results produced by the
        // load already have a handler.
        setupViewModelObservers()
        focusViewModel.onViewReady()
        focusViewModel.loadFocusPage(path)
    }

    private fun setupViewModelObservers() {
        with(focusViewModel) {
            onResult(backAction) { requireActivity().onBackPressed() }
            // The safe cast means navigation is skipped without error when the activity does not
            // implement NavigationHolder.
            onResult(bannerPath) { (path: String) ->
                (requireActivity() as? NavigationHolder)?.navigateTo(path)
            }
            onResult(vodDetails) { (entity, playbackInfo) ->
                playVod(entity to playbackInfo)
            }
            onResult(epgDetails, ::playLive)
            onResult(seeMorePage) { (deckUuid, focusedItemUuid, path) ->
                showSeeMoreFragment(deckUuid, focusedItemUuid, path)
            }
            onResult(error, ::showError)
            onResult(seeMoreLink) { (path, icIdData) ->
                (requireActivity() as? NavigationHolder)?.navigateTo(path, icIdData)
            }
        }
    }

    override fun onViewResumed() {
        focusViewModel.onViewResumed()
    }

    /**
     * Falls back to an empty path when the argument is missing or null.
     */
    private val path: String
        get() = requireArguments().getString(KEY_PATH, "") ?: ""

    companion object {
        const val KEY_PATH = "key.path"
        const val KEY_IC_ID = "key.icid"

        fun newInstance(path: String, icIdData: IcIdData) = FocusFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PATH, path)
                putParcelable(KEY_IC_ID, icIdData)
            }
        }
    }
}
