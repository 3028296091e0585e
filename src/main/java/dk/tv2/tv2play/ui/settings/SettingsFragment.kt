/*
 * Shows the settings screen as Compose content inside a fragment and turns the action streams from
 * SettingsViewModel into Android navigation. onCreateView sets the Compose content. onViewCreated
 * then sets up the toolbar, calls onViewReady on the view model and subscribes to each action
 * LiveData for the life of the view. Help opens inside the parent tab container, the user panel
 * and privacy links go out as VIEW intents, and feedback goes to the mail launcher. The two option
 * sheets report back through fragment results, which tell the view model to refresh.
 */
package dk.tv2.tv2play.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.help.HelpFragment
import dk.tv2.tv2play.ui.main.tab.TabParentFragment
import dk.tv2.tv2play.ui.reminder.ReminderOptionsSheetDialog
import dk.tv2.tv2play.ui.videoquality.VideoQualityOptionsSheetDialog
import dk.tv2.tv2play.utils.base.ToolbarViewHolder
import dk.tv2.tv2play.utils.launcher.FeedbackMailLauncher
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PlayTheme {
                    SettingsScreen(model = viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ToolbarViewHolder)?.applyToolbarConfig(getToolbarConfig())
        viewModel.onViewReady()
        viewModel.observeHelpAction().onResult { showHelpScreen(url = it) }
        viewModel.observeDigitalUserPanelLinkAction().onResult { showDigitalUserPanel(url = it) }
        viewModel.observePrivacyAction().onResult { showPrivacyScreen(url = it) }
        viewModel.observeReminderOptionsAction().onResult {
            // The listener is registered before the sheet is shown, so a result the sheet sets
            // under this key reaches the view model. The result bundle is ignored, since only the
            // signal matters.
            setFragmentResultListener("key.reminder_option") { _, _ -> viewModel.onReminderOptionUpdate() }
            ReminderOptionsSheetDialog.newInstance().show(parentFragmentManager, REMINDER_OPTIONS_TAG)
        }
        viewModel.observeVideoQualityOptionsAction().onResult {
            setFragmentResultListener("key.video_quality") { _, _ -> viewModel.onVideoQualityOptionUpdate() }
            VideoQualityOptionsSheetDialog.newInstance().show(parentFragmentManager, VIDEO_QUALITY_OPTIONS_TAG)
        }
        viewModel.observeFeedbackAction().onResult { sendFeedbackEmail(it) }
    }

    fun getToolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            title = getString(R.string.settings_title),
            logoConfig = ToolbarLogoConfig(isVisible = false),
            showBackButton = true,
            isTransparent = false,
            elevation = 0
        )

    private fun sendFeedbackEmail(feedbackEmail: String) {
        FeedbackMailLauncher.launch(requireContext(), feedbackEmail)
    }

    /**
     * Outside a TabParentFragment the cast gives null, and the help request does nothing.
     */
    private fun showHelpScreen(url: String) {
        (parentFragment as? TabParentFragment)?.openFragment(HelpFragment.newInstance(url = url))
    }

    private fun showDigitalUserPanel(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showPrivacyScreen(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Observing with viewLifecycleOwner removes the observers when the view is destroyed, so they
     * do not pile up across view recreation. Null values are skipped, so action only ever receives
     * a value.
     */
    private fun <T> LiveData<T>.onResult(action: (result: T) -> Unit) = this.observe(viewLifecycleOwner) { it?.let(action) }

    companion object {
        fun newInstance() = SettingsFragment()

        /**
         * These tags name the sheets inside parentFragmentManager.
         */
        private const val REMINDER_OPTIONS_TAG = "tag.reminder_options"
        private const val VIDEO_QUALITY_OPTIONS_TAG = "tag.video_quality_options"
    }
}
