/*
 * Shows downloaded content as a Compose screen and keeps the host toolbar in step with events from
 * OfflineContentViewModel. The toolbar config is built in onCreate and applied in onViewCreated.
 * After that, each title or edit-state event replaces it with an updated copy. Edit-icon clicks,
 * resume calls and back presses go to the view model, and a playVideo event starts
 * OfflinePlayerActivity.
 */
package dk.tv2.tv2play.ui.profile.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerActivity
import dk.tv2.tv2play.utils.base.ToolbarViewHolder
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class OfflineContentFragment : Hilt_OfflineContentFragment() {

    internal val viewModel: OfflineContentViewModel by viewModels()
    /**
     * Looked up lazily, so the activity's toolbar is first searched when onViewCreated reads it.
     * It is null if the toolbar or icon is absent, and then no click listener is set.
     */
    private val editButton: ImageView? by lazy { requireActivity().findViewById<Toolbar>(R.id.toolbar)?.findViewById<ImageView>(R.id.editDownloadImage) }

    /**
     * Assigned in onCreate; reading it before then throws, so onViewCreated and both updateToolbar
     * overloads depend on onCreate having run first.
     */
    override lateinit var toolbarConfig: ToolbarConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbarConfig = ToolbarConfig(
                title = getString(R.string.offline_content_toolbar_title),
                logoConfig = ToolbarLogoConfig(visibility = false),
                homeAsUp = true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PlayTheme {
                    OfflineContentScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Repeats the same view model refresh as onResume when the base reports that the tab view has
     * resumed.
     */
    override fun onTabViewResumed() {
        super.onTabViewResumed()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editButton?.setOnClickListener { viewModel.onEditClicked() }
        (requireActivity() as? ToolbarViewHolder)?.applyToolbarConfig(toolbarConfig)
        onResult(viewModel.playVideo) { requireActivity().startActivity(OfflinePlayerActivity.createIntent(requireContext(), it)) }
        // The String stream resolves to the title overload of updateToolbar, while the Boolean
        // stream on enableDownloadsEdit resolves to the edit-state overload.
        onResult(viewModel.seriesTitle, ::updateToolbar)
        onResult(viewModel.downloadsTitle) { updateToolbar(getString(R.string.offline_content_toolbar_title)) }
        onResult(viewModel.seeMoreEpisodes) { updateToolbar(getString(R.string.offline_content_toolbar_title)) }
        onResult(viewModel.vodDetails) { (entity, playbackInfo) -> playVod(entity to playbackInfo) }
        onResult(viewModel.enableDownloadsEdit, ::updateToolbar)
    }

    private fun updateToolbar(title: String) {
        // copy keeps the other fields, so a new title keeps the current edit flag and an edit
        // toggle keeps the current title.
        toolbarConfig = toolbarConfig.copy(title = title)
        applyToolbarConfig(toolbarConfig)
    }

    private fun updateToolbar(isEditEnabled: Boolean) {
        toolbarConfig = toolbarConfig.copy(isEditEnabled = isEditEnabled)
        applyToolbarConfig(toolbarConfig)
    }

    override fun handleBack(): Boolean = viewModel.handleOnBackPressed()

    companion object {
        fun newInstance() = OfflineContentFragment()
    }
}
