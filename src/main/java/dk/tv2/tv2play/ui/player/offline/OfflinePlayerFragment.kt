/*
 * Shows the offline player as Compose content inside a fragment. It passes the player a view
 * model, a callback that opens the subtitle sheet and a callback that finishes the host activity.
 * The download arrives in the arguments bundle under KEY_DOWNLOAD. Rotation is forwarded to the
 * view model, and the chosen subtitles return through a fragment result.
 */
package dk.tv2.tv2play.ui.player.offline

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesSheetDialogFragment

@AndroidEntryPoint
class OfflinePlayerFragment : Hilt_OfflinePlayerFragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes.
     */
    private val viewModel: OfflinePlayerViewModel by viewModels()

    companion object {
        const val KEY_DOWNLOAD = "key.download"

        fun newInstance(download: Tv2Download): OfflinePlayerFragment = OfflinePlayerFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_DOWNLOAD, download)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PlayTheme {
                    OfflinePlayer(viewModel,
                        { showSubtitlesDialog() },
                        { requireActivity().finish() })
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onRotation()
    }

    private fun showSubtitlesDialog() {
        // The listener and the sheet both use the parent fragment manager, so the sheet's result
        // reaches this listener. A missing selection falls back to subtitles off.
        setFragmentResultListener("key.requested_subtitles") { _, bundle ->
            val option = bundle.getParcelable<SubtitlesOption>("key.selected_subtitles") ?: SubtitlesOption.OFF
            viewModel.onSubtitlesSelected(option)
        }
        SubtitlesSheetDialogFragment().show(parentFragmentManager, null)
    }
}
