/*
 * Shows a help screen as Compose content inside a toolbar fragment, with HelpViewModel handling
 * state, errors and back presses. newInstance puts the URL into the fragment arguments. Once the
 * view exists, the fragment routes view model errors to showError before it calls onViewReady.
 */
package dk.tv2.tv2play.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class HelpFragment : BaseToolbarFragment() {

    companion object {
        /**
         * Argument key under which newInstance stores the URL.
         */
        const val KEY_URL = "key.url"
        fun newInstance(url: String) = HelpFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels, so the same instance outlives configuration changes.
     */
    private val viewModel by viewModels<HelpViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                HelpScreen(viewModel)
            }
        }
    }

    override fun getToolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.help_title),
            ToolbarLogoConfig(false),
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error observer is registered before onViewReady.
        onResult(viewModel.error, ::showError)
        viewModel.onViewReady()
    }

    /**
     * The view model decides whether the back press is consumed.
     */
    override fun handleBack(): Boolean = viewModel.onBackPressed()
}
