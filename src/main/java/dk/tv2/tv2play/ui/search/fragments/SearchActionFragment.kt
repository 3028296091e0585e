/*
 * Hosts the search screen as a Compose view and links it to the activity's toolbar through
 * SearchActionViewModel. The toolbar search field's events go into the view model through
 * getToolbarConfig. The view model's outputs come back in onViewCreated, where they move the
 * toolbar text, toggle its clear button, close the screen or start playback. The screen and the
 * fragment share the one viewModel instance.
 */
package dk.tv2.tv2play.ui.search.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.search.screens.SearchActionScreen
import dk.tv2.tv2play.ui.search.viewmodels.SearchActionViewModel
import dk.tv2.tv2play.utils.base.ToolbarViewHolder
import dk.tv2.tv2play.utils.toolbar.SearchConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class SearchActionFragment : Hilt_SearchActionFragment() {

    internal val viewModel: SearchActionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // This ties the composition to the fragment's view lifecycle, so it is released when
            // the view is destroyed even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    SearchActionScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clear button starts hidden, and only showClearAction from the view model turns it
        // on.
        showClearTextButton(isVisible = false)

        with(viewModel) {
            onResult(error, ::showError)
            // The clear button is hidden before going back, so the activity's toolbar does not
            // keep it visible after this screen closes.
            onResult(closeSearch) {
                showClearTextButton(isVisible = false)
                activity?.onBackPressed()
            }
            // If the activity is not a ToolbarViewHolder, the safe cast yields null and the text
            // is left unchanged.
            onResult(clearSearch) {
                (requireActivity() as? ToolbarViewHolder)?.setSearchText("")
            }
            // The pair is taken apart into typed values and then rebuilt, because playVod takes a
            // single pair.
            onResult(vodDetails) { (entity: Entity, playbackInfo: PlaybackInfo) ->
                playVod(entity to playbackInfo)
            }
            onResult(epgDetails, ::playLive)
            onResult(searchText) {
                (requireActivity() as? ToolbarViewHolder)?.setSearchText(it)
            }
            onResult(showClearAction) { showClearTextButton(isVisible = it) }
        }
    }

    private fun showClearTextButton(isVisible: Boolean) {
        (requireActivity() as? ToolbarViewHolder)?.showClearButton(isVisible = isVisible)
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    /**
     * The logo is hidden and the search field is shown, with each toolbar search event handed to
     * the view model.
     */
    override fun getToolbarConfig(): ToolbarConfig = ToolbarConfig(
        logo = ToolbarLogoConfig(isVisible = false),
        searchConfig = SearchConfig(
            isVisible = true,
            onCancelClicked = { viewModel.onCancelClicked() },
            onClearTextClicked = { viewModel.onClearTextClicked() },
            onTextChanged = { query -> viewModel.onSearchRequested(query) },
            onStartTyping = { viewModel.saveSearchQuery() }
        )
    )

    companion object {
        fun newInstance() = SearchActionFragment()
    }
}
