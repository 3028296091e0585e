/*
 * Shows the series info screen in Compose inside a fragment and turns the view model's one-off
 * events into navigation: errors, going back, a season picker, playback, sharing, cast controls
 * and profile selection. The view model is scoped to this fragment by viewModels(). onViewCreated
 * subscribes to each event stream with onResult. The picked season comes back as a fragment
 * result, and a successful profile screen result reloads the data. newInstance packs the launch
 * arguments into a Bundle under the companion keys.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.player.vod.program.seasons.SeasonsFragment
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.share.ShareIntentProvider

@AndroidEntryPoint
class SeriesInfoFragment : Hilt_SeriesInfoFragment() {

    private val viewModel: SeriesInfoViewModel by viewModels()

    // Reloads the screen when the profile screen reports a successful result
    private val profilesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView detaches, so a view rebuilt from the back stack composes fresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    SeriesInfoScreen(viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated()

        onResult(viewModel.error, ::showError)
        onResult(viewModel.closeScreen) { requireActivity().onBackPressed() }
        onResult(viewModel.selectSeason) { (seasons, selectedSeason) ->
            selectSeason(seasons, selectedSeason)
        }
        // A series entity opens its related series by guid instead of playing. Any other entity
        // goes to playVod as an entity-info pair.
        onResult(viewModel.vodDetails) { (entity, info) ->
            if (entity is Entity.Vod.Series) showRelatedSeries(entity.common.guid, info)
            else playVod(entity to info)
        }
        onResult(viewModel.epgDetails, ::playLive)
        onResult(viewModel.share) { (subject, text) ->
            ShareIntentProvider.openShareIntent(this, subject, text)
        }
        onResult(viewModel.showCastControls, ::showCastControls)
        onResult(viewModel.showProfileSelection) { showProfileScreen() }

        // The request key and the "key.seasons" int key must match what the sender sets. If the
        // int is missing, Bundle.getInt returns 0, so season index 0 is selected.
        setFragmentResultListener("key.requested_position") { _, bundle -> viewModel.onSeasonSelected(bundle.getInt("key.seasons")) }
    }

    private fun showProfileScreen() {
        profilesLauncher.launch(ProfileActivity.getIntent(requireContext(), false))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    private fun selectSeason(seasons: List<String>, selectedSeason: String) {
        // The dialog goes on parentFragmentManager, the same manager setFragmentResultListener
        // listens on, so its result reaches the listener registered in onViewCreated.
        SeasonsFragment.newInstance(seasons, selectedSeason).show(parentFragmentManager, "javaClass")
    }

    private fun showCastControls(guid: String) {
        CastControlsActivity.start(requireContext(), guid)
    }

    /**
     * Returning false means this fragment never consumes a back press itself.
     */
    override fun handleBack(): Boolean = false

    companion object {
        const val TAG = "SeriesInfoFragment.TAG"
        const val KEY_GUID = "key.guid"
        const val KEY_SERIES_GUID = "key.series_guid"
        const val KEY_IC_ID = "key.icid"
        const val KEY_TRACKING_ENABLED = "key.tracking_enabled"
        const val KEY_BACK_ENABLED = "key.back_enabled"

        /**
         * isBackEnabled defaults to false. Each value is stored under its companion key, so
         * readers of the arguments must use the same constants.
         */
        fun newInstance(guid: String, seriesGuid: String, icIdData: IcIdData, trackingEnabled: Boolean, isBackEnabled: Boolean = false) =
            SeriesInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_GUID, guid)
                    putString(KEY_SERIES_GUID, seriesGuid)
                    putParcelable(KEY_IC_ID, icIdData)
                    putBoolean(KEY_TRACKING_ENABLED, trackingEnabled)
                    putBoolean(KEY_BACK_ENABLED, isBackEnabled)
                }
            }
    }
}
