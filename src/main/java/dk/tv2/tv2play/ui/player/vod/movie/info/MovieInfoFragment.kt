/*
 * Shows a movie's info screen as Compose content inside a fragment, with MovieInfoViewModel
 * holding the state and decisions. Once the view exists, the fragment notifies the view model and
 * shows or hides the activity's player sheet depending on tablet or phone. It then connects each
 * view-model output (error, close, details, video, share, cast) to a fragment action. Resume,
 * pause and close requests are passed on to the view model, and newInstance packs the arguments
 * under the companion keys.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.promoter.CloseScreenRequestListener
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.PlayerHolder
import dk.tv2.tv2play.utils.extensions.isTablet
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import dk.tv2.tv2play.utils.share.ShareIntent
import javax.inject.Inject

@AndroidEntryPoint
class MovieInfoFragment : Hilt_MovieInfoFragment(), CloseScreenRequestListener {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel: MovieInfoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Compose content is disposed when the view tree's lifecycle is destroyed, so it is
            // torn down along with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    MovieInfoScreen(viewModel = viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated()

        initPlayerLayout()
        onResult(viewModel.error, ::showError)
        // A close event triggers the activity's back handling.
        onResult(viewModel.close) { requireActivity().onBackPressed() }
        // The details pair is split into its two parts for showRelatedMovie.
        onResult(viewModel.vodDetails) { showRelatedMovie(it.first, it.second) }
        onResult(viewModel.video) { playMovie(it, false) }
        onResult(viewModel.share) { openShareIntent(it.first, it.second) }
        onResult(viewModel.showCastControls) { showCastControls(it) }
    }

    private fun openShareIntent(title: String, link: String) {
        // The title fills both the share text and the subject resource strings, and the link is
        // passed separately.
        startActivity(
            ShareIntent.create(
                resources.getString(R.string.share_content_text, title),
                resources.getString(R.string.share_subject_text, title),
                link,
            )
        )
    }

    internal fun showCastControls(guid: String) {
        CastControlsActivity.start(requireContext(), guid)
    }

    private fun initPlayerLayout() {
        // The host activity must implement PlayerHolder, or the cast throws. Tablets keep the
        // player sheet visible and phones hide it.
        if (resources.isTablet()) {
            (requireActivity() as PlayerHolder).onPlayerSheetVisible()
        } else {
            (requireActivity() as PlayerHolder).onPlayerSheetGone()
        }
    }

    override fun onCloseScreenRequested() {
        viewModel.onCloseClicked()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onViewPaused()
    }

    override fun handleBack(): Boolean {
        // Returning false reports that this fragment did not handle the back press.
        return false
    }

    companion object {
        const val KEY_GUID = "key.guid"
        const val KEY_BACK_ENABLED = "key.back_enabled"
        const val KEY_IC_ID = "key.icid"
        const val TAG = "MovieInfoFragment.TAG"

        /**
         * isBackEnabled defaults to false, and all three values are stored in the fragment's
         * arguments bundle.
         */
        fun newInstance(guid: String, icIdData: IcIdData, isBackEnabled: Boolean = false) =
            MovieInfoFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_GUID, guid)
                bundle.putParcelable(KEY_IC_ID, icIdData)
                bundle.putBoolean(KEY_BACK_ENABLED, isBackEnabled)
                arguments = bundle
            }
    }
}
