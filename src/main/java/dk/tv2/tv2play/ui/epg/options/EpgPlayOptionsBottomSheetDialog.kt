/*
 * Shows a bottom sheet of play options for a guide entry and renders its content with Compose from
 * a view model. Each result stream of the view model goes to one handler. Play and more-info
 * choices are forwarded to the click listener and then close the sheet, while reminder state goes
 * to the reminder callback. The sheet is forced fully open when it starts.
 */
package dk.tv2.tv2play.ui.epg.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.databinding.EpgPlayOptionsBottomSheetDialogBinding
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.options.compose.EpgPlayOptionsBottomSheetDialog
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

@AndroidEntryPoint
class EpgPlayOptionsBottomSheetDialog(
    private val clickListener: EpgPlayOptionsBottomSheetClickListener,
    private val reminderListener: (Boolean) -> Unit
) : BindingBottomSheetDialogFragment<EpgPlayOptionsBottomSheetDialogBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EpgPlayOptionsBottomSheetDialogBinding =
        EpgPlayOptionsBottomSheetDialogBinding::inflate

    /**
     * Scoped to this fragment; the same instance is handed to the Compose content below.
     */
    private val viewModel: EpgPlayOptionsBottomSheetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.playLiveBroadcast.onResult { (epgViewData, icIdData) ->
            onWatchLiveClicked(epgViewData, icIdData)
        }

        viewModel.playNow.onResult { (epgViewData, icIdData) ->
            onPlayNowClicked(epgViewData, icIdData)
        }

        viewModel.fromBeginning.onResult { (epgViewData, icIdData) ->
            onFromBeginningClicked(epgViewData, icIdData)
        }

        viewModel.moreInfo.onResult { (epgViewData, icIdData) ->
            onMoreInfoClicked(epgViewData, icIdData)
        }

        // Lets the view model close the sheet without calling any listener.
        viewModel.dismissEpgPlayOptionsBottomSheet.onResult {
            dismiss()
        }

        // Any value other than true, including null if the stream can emit it, is reported as
        // false.
        viewModel.hasReminder.onResult {
            when (it) {
                true -> reminderListener(true)
                else -> reminderListener(false)
            }
        }

        binding.composeView.apply {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    EpgPlayOptionsBottomSheetDialog(viewModel)
                }
            }
        }
        // Called last, after every handler is registered and the content is set, so results it
        // triggers find handlers already in place.
        viewModel.onViewReady()
    }

    /**
     * Each handler forwards the choice first and dismisses after, so the listener gets the data
     * before the sheet closes.
     */
    private fun onWatchLiveClicked(epgViewData: EpgViewData, icIdData: IcIdData) {
        clickListener.onPlayLiveBroadcastClicked(epgViewData, icIdData, PlayerInitiationType.EPG_WATCH_LIVE)
        dismiss()
    }

    private fun onPlayNowClicked(epgViewData: EpgViewData, icIdData: IcIdData) {
        clickListener.onPlayVodClicked(epgViewData, icIdData, PlayerInitiationType.EPG_WATCH_NOW)
        dismiss()
    }

    /**
     * Uses the same VOD callback as play-now; only EPG_START_OVER marks playback from the start.
     */
    private fun onFromBeginningClicked(epgViewData: EpgViewData, icIdData: IcIdData) {
        clickListener.onPlayVodClicked(epgViewData, icIdData, PlayerInitiationType.EPG_START_OVER)
        dismiss()
    }

    private fun onMoreInfoClicked(epgViewData: EpgViewData, icIdData: IcIdData) {
        clickListener.onMoreInfoClicked(epgViewData, icIdData)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet container, which is the view the behaviour is
        // taken from; expanding it skips the collapsed peek height.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val LIVE_PLAY_OPTIONS_BOTTOM_SHEET_DATA_KEY = "epgPlayOptionsBottomSheet.key"

        fun newInstance(
            clickListener: EpgPlayOptionsBottomSheetClickListener,
            epgPlayOptionsBottomSheetData: EpgPlayOptionsBottomSheetData,
            reminderListener: (Boolean) -> Unit,
        ) =
            EpgPlayOptionsBottomSheetDialog(clickListener, reminderListener).apply {
                // The sheet data travels in the arguments bundle under this key, while both
                // listeners are given through the constructor.
                arguments = Bundle().apply {
                    putParcelable(LIVE_PLAY_OPTIONS_BOTTOM_SHEET_DATA_KEY, epgPlayOptionsBottomSheetData)
                }
            }
    }
}
