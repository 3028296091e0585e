/*
 * Hosts the info box in a title-less dialog whose content is a Compose screen backed by
 * InfoBoxViewModel. Callers build it with newInstance, which stores the InfoBox in the arguments
 * under ARG_INFO_BOX. The view model reads it back from its SavedStateHandle under the same key.
 * Once the view exists, the view model's one-shot events are wired to three handlers: dismissing
 * the dialog, navigating to a call-to-action link through the host activity, or opening a footer
 * link in an external app.
 */
package dk.tv2.tv2play.ui.home.infobox

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.base.NavigationHolder

@AndroidEntryPoint
class InfoBoxDialog : Hilt_InfoBoxDialog() {

    /**
     * Scoped to this fragment, so its SavedStateHandle is seeded from the fragment arguments; this
     * is how ARG_INFO_BOX reaches the view model.
     */
    private val viewModel: InfoBoxViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_InfoBox)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    InfoBoxScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeDialog.onResult { dismiss() }
        viewModel.openCtaLink.onResult(::openCtaLink)
        viewModel.openFooterLink.onResult(::openLink)
    }

    private fun openCtaLink(link: String) {
        // If the activity is not a NavigationHolder, the safe cast yields null and the link is
        // dropped.
        requireActivity().let { it as? NavigationHolder }?.navigateToUri(Uri.parse(link))
    }

    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // With no app able to handle the link, nothing is started, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        const val ARG_INFO_BOX = "arg.infobox"

        fun newInstance(infoBox: InfoBox): InfoBoxDialog {
            val fragment = InfoBoxDialog()
            val args = Bundle()
            args.putParcelable(ARG_INFO_BOX, infoBox)
            fragment.arguments = args
            return fragment
        }
    }

}
