/*
 * Hosts a Compose player screen for a live stream. newInstance packs the playback URL, DRM token
 * and license URL into the fragment arguments. onViewCreated reads them back and asks the view
 * model to load the broadcast. The Compose content renders LiveRecoveryPlayer bound to that same
 * view model, so it shows whatever the load produces. Close finishes the hosting activity, and
 * error links are passed to openLink.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LiveRecoveryPlayerFragment : Hilt_LiveRecoveryPlayerFragment() {
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * This view model is scoped to this fragment, so it outlives the view during configuration
     * changes while the fragment remains.
     */
    private val viewModel: LiveRecoveryPlayerViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(requireContext()).apply {
        // This ties disposal of the composition to the view tree's lifecycle, so the composition
        // ends with the fragment's view rather than with the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                LiveRecoveryPlayer(
                    viewModel = viewModel,
                    onCloseClick = { requireActivity().finish() },
                    onErrorLinkClick = { url -> openLink(url) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val playbackUrl = getPlaybackUrl()
        // A missing URL is only logged. The screen still composes, but nothing is loaded.
        if (playbackUrl != null) {
            viewModel.loadBroadcast(
                url = playbackUrl,
                drmToken = getDrmToken(),
                licenseUrl = getLicenseUrl()
            )
        } else {
            Timber.e("No playback URL provided to player fragment")
        }
    }

    private fun getPlaybackUrl(): String? = arguments?.getString(KEY_PLAYBACK_URL)
    private fun getDrmToken(): String? = arguments?.getString(KEY_DRM_TOKEN)
    private fun getLicenseUrl(): String? = arguments?.getString(KEY_LICENSE_URL)

    companion object {
        private const val KEY_PLAYBACK_URL = "playback_url"
        private const val KEY_DRM_TOKEN = "drm_token"
        private const val KEY_LICENSE_URL = "license_url"

        // The keys match the getters above. A null token or license URL is stored as null and read
        // back as null.
        fun newInstance(playbackUrl: String, drmToken: String? = null, licenseUrl: String? = null) = LiveRecoveryPlayerFragment().apply {
            arguments = bundleOf(
                KEY_PLAYBACK_URL to playbackUrl,
                KEY_DRM_TOKEN to drmToken,
                KEY_LICENSE_URL to licenseUrl
            )
        }
    }
}
