/*
 * Shows one on-demand title as a fragment whose view is the Compose SingleVodScreen, and turns the
 * view model's one-off events into Android navigation. Once the view exists, each view-model
 * stream is subscribed through onResult and routed to error display, closing, related content,
 * movie or program playback, sharing, cast controls or profile selection. Resume and pause are
 * forwarded to the view model, and close requests from the player arrive through
 * onCloseScreenRequested. A profile screen that returns RESULT_OK makes the view model retry
 * casting.
 */
package dk.tv2.tv2play.ui.player.vod.single

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.promoter.CloseScreenRequestListener
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.HandlesBack
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import dk.tv2.tv2play.utils.share.ShareIntentProvider
import javax.inject.Inject

@AndroidEntryPoint
class SingleVodFragment : Hilt_SingleVodFragment(), CloseScreenRequestListener, HandlesBack {

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel: SingleVodInfoViewModel by viewModels()

    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. Only RESULT_OK calls retryCasting; a cancelled
     * profile screen changes nothing.
     */
    private val profilesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) viewModel.retryCasting()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(inflater.context).apply {
        // The composition is disposed when the view's lifecycle is destroyed, not when the view is
        // detached. This keeps the Compose tree in step with the fragment's view, which can be
        // torn down and rebuilt while the fragment itself lives on.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            PlayTheme {
                SingleVodScreen(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()

        onResult(viewModel.error, ::showError)
        onResult(viewModel.close) {
            // Closing goes through the activity's back handling rather than removing this fragment
            // directly.
            requireActivity().onBackPressed()
        }
        // The vodDetails value is destructured, so it must expose two components: the entity and
        // its playback info.
        onResult(viewModel.vodDetails) { (entity, playbackInfo) ->
            showRelatedVod(entity, playbackInfo)
        }
        onResult(viewModel.playMovie) { movie -> playMovie(movie, false) }
        onResult(viewModel.playProgram) { program -> playProgram(program, false) }

        // The share payload is a pair whose first and second values are passed in that order.
        onResult(viewModel.share) { data ->
            ShareIntentProvider.openShareIntent(this, data.first, data.second)
        }

        onResult(viewModel.showCastControls, ::showCastControls)
        onResult(viewModel.showProfileSelection) { showProfileScreen() }
    }

    private fun showProfileScreen() {
        // Started through profilesLauncher so that the result reaches the callback registered
        // above.
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    private fun showCastControls(guid: String) {
        CastControlsActivity.start(requireContext(), guid)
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

    /**
     * Returning false reports that this fragment does not consume the back press and leaves it to
     * the caller.
     */
    override fun handleBack() = false

    companion object {
        const val TAG = "SingleVodFragment.TAG"
        const val KEY_GUID = "key.guid"
        const val KEY_IC_ID = "key.icid"
        const val KEY_BACK_ENABLED = "key.back_enabled"

        /**
         * The values go into the arguments Bundle, so the system can re-create the fragment with
         * them. isBackEnabled defaults to false.
         */
        fun newInstance(
            guid: String,
            icIdData: IcIdData,
            isBackEnabled: Boolean = false,
        ) =
            SingleVodFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GUID, guid)
                    putParcelable(KEY_IC_ID, icIdData)
                    putBoolean(KEY_BACK_ENABLED, isBackEnabled)
                }
            }
    }
}
