/*
 * Hosts a Compose see-more screen inside a fragment and turns one-shot results from its view model
 * into actions: VOD playback, live playback, or a continue-watching options sheet. The view model
 * feeds SeeMoreScreen, while onViewCreated subscribes to the three result streams. The options
 * sheet replies through fragment result listeners, which pass the chosen action back to the view
 * model. The arguments built in newInstance supply the toolbar title.
 */
package dk.tv2.tv2play.ui.more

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
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheetDialog
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class SeeMoreFragment : Hilt_SeeMoreFragment() {

    private val viewModel: SeeMoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This ties the composition to the fragment's view lifecycle rather than to the fragment,
        // so a return from the back stack builds it again with the new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                SeeMoreScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed once the view exists. Each emitted pair is destructured and then passed to
        // playVod as a pair again.
        viewModel.vodDetails.onResult { (entity, playbackInfo) ->
            playVod(entity to playbackInfo)
        }
        viewModel.epgDetails.onResult(::playLive)
        viewModel.continueWatchingOptions.onResult { (entity, icIdData) ->
            openContinueWatchingOptions(entity, icIdData)
        }
    }

    private fun openContinueWatchingOptions(entity: Entity, icIdData: IcIdData) {
        // The listeners are registered before the sheet is shown, so no result arrives without a
        // handler. Registering again under the same key replaces the earlier listener, so opening
        // the sheet repeatedly does not stack handlers.
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_VOD) { _, bundle ->
            val vod = bundle.getParcelable<Entity.Vod>(ContinueWatchingOptionsSheetDialog.KEY_VOD) ?: Entity.Vod.Episode.EMPTY
            viewModel.onContinueWatchingTeaserDetailsClicked(vod, icIdData)
        }
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_REMOVE) { _, bundle ->
            val guid = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID).orEmpty()
            val title = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE).orEmpty()
            viewModel.onRemoveFromContinueWatchingClicked(guid, title)
        }
        setFragmentResultListener(ContinueWatchingOptionsSheetDialog.KEY_REQUEST_MARK) { _, bundle ->
            val guid = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_GUID).orEmpty()
            val title = bundle.getString(ContinueWatchingOptionsSheetDialog.KEY_TITLE).orEmpty()
            viewModel.onMarkAsWatchedClicked(guid, title)
        }

        // The sheet is shown on parentFragmentManager, the same manager these fragment result
        // listeners are registered on, so its results reach them.
        ContinueWatchingOptionsSheetDialog
            .newInstance(entity)
            .show(parentFragmentManager, ContinueWatchingOptionsSheetDialog.CONTINUE_WATCHING_OPTIONS_TAG)
    }

    /**
     * The title is read from the arguments on every access. requireArguments throws if the
     * fragment was created without arguments.
     */
    private val title
        get() = requireArguments().getString(KEY_TITLE).orEmpty()

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun getToolbarConfig(): ToolbarConfig =
        ToolbarConfig(title = title, logoConfig = ToolbarLogoConfig(false), showSearch = true, elevation = 0)

    companion object {
        const val KEY_ID = "key.id"
        private const val KEY_TITLE = "key.title"
        const val KEY_IC_ID = "key.icIdData"

        // Only this method writes KEY_TITLE, because that key is private. KEY_ID and KEY_IC_ID are
        // public, so other code can read those values.
        fun newInstance(id: String, title: String, icIdData: IcIdData): SeeMoreFragment {
            val bundle = Bundle().apply {
                putString(KEY_ID, id)
                putString(KEY_TITLE, title)
                putParcelable(KEY_IC_ID, icIdData)
            }
            return SeeMoreFragment().apply {
                arguments = bundle
            }
        }
    }
}
