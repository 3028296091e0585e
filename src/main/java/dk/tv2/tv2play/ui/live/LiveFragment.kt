/*
 * Hosts a Compose screen of live tabs backed by three view models and hands playback requests to
 * the hosting activity. onCreateView builds the ComposeView, and onViewCreated subscribes to the
 * short-EPG and EPG view model outputs. Those subscriptions turn errors into showError, broadcast
 * and EPG results into playLive, VOD results into playVod, and option requests into a bottom
 * sheet. The bottom sheet reports clicks back through this fragment's listener methods, which
 * forward to the EPG view model, so their results return through the same subscriptions.
 */
package dk.tv2.tv2play.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.EpgViewModel
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetClickListener
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetData
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetDialog
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.live.shortepg.ShortEpgViewModel
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.PlayerHolder
import dk.tv2.tv2play.utils.extensions.hideKeyboard
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarLogoConfig

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), EpgPlayOptionsBottomSheetClickListener {

    val viewModel: LiveViewModel by viewModels()
    val shortEpgViewModel: ShortEpgViewModel by viewModels()
    val epgViewModel: EpgViewModel by viewModels()

    companion object {
        private const val OPTIONS_DIALOG_TAG = "optionsDialog.tag"

        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            clipChildren = false
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // merely when the view leaves the window, so it survives detach and reattach within
            // one view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    val onboardingLive by viewModel.onboardingLive.observeAsState()
                    // Until onboardingLive emits its first value it reads as null, which is
                    // treated as false. Dismissing forwards to the live view model.
                    LivePageTabs(epgViewModel, shortEpgViewModel, onboardingLive ?: false) {
                        viewModel.onOnboardingLiveDismissed()
                    }
                }
            }
        }

    /**
     * A getter rather than a stored value, so getString resolves the title each time the config is
     * read, which needs an attached context.
     */
    override val toolbarConfig: ToolbarConfig
        get() = ToolbarConfig(
            title = getString(R.string.live_fragment_title),
            logoConfig = ToolbarLogoConfig(isLogoVisible = false),
            scrollFlags = 0
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(shortEpgViewModel) {
            onResult(error, ::showError)
            onResult(playBroadcast) { (guid, icIdData) -> playBroadcast(guid, icIdData) }
        }

        with(epgViewModel) {
            onResult(error, ::showError)
            onResult(vodDetails, ::playVod)
            // The third element is dropped and replaced with false, and playVod passes isFromEpg =
            // true regardless of the flag.
            onResult(epgVodDetails) { (vod, playbackInfo, _) -> playVod(Triple(vod, playbackInfo, false)) }
            onResult(epgDetails) { (playbackUrl, data) -> playLive(playbackUrl, data) }
            // The third element of the result fills playLive's initiationType, overriding its
            // AUTO_PLAY default.
            onResult(liveEpgDetails) { (playbackUrl, data, position) ->
                playLive(
                    playbackUrl,
                    data,
                    position
                )
            }
            onResult(epgPlayOptionsBottomSheet, ::showOptionsDialog)
        }
    }

    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    override fun onPlayLiveBroadcastClicked(
        data: EpgViewData,
        icIdData: IcIdData,
        initiationType: PlayerInitiationType
    ) {
        // The bottom sheet passes the tapped entry back, and the EPG view model decides what to
        // emit, for example a liveEpgDetails result.
        epgViewModel.onEpgPlayOptionsBottomSheetActiveEpgClicked(data, icIdData, initiationType)
    }

    override fun onPlayVodClicked(
        data: EpgViewData,
        icIdData: IcIdData,
        initiationType: PlayerInitiationType
    ) {
        epgViewModel.onEpgPlayOptionsBottomSheetActiveVodEpgPlayNowClicked(
            data,
            icIdData,
            initiationType
        )
    }

    override fun onMoreInfoClicked(data: EpgViewData, icIdData: IcIdData) {
        epgViewModel.onVodEpgClicked(data, icIdData)
    }

    private fun playBroadcast(guid: String, icIdData: IcIdData) {
        // Short-EPG broadcasts always start with the default AUTO_PLAY initiation type.
        playLive(guid, icIdData)
    }

    fun playLive(
        guid: String,
        icIdData: IcIdData,
        initiationType: PlayerInitiationType = PlayerInitiationType.AUTO_PLAY
    ) {
        // requireActivity throws if the fragment is detached. The keyboard is hidden even when
        // playback ends up not starting.
        requireActivity().hideKeyboard()
        // This is a safe cast, so if the activity is not a PlayerHolder nothing plays and no error
        // is raised.
        val playerHolder = activity as? PlayerHolder
        playerHolder?.playLive(guid, icIdData, initiationType)
    }

    private fun playVod(playVodTriple: Triple<Entity, PlaybackInfo, Boolean>) {
        requireActivity().hideKeyboard()
        val playerHolder = activity as? PlayerHolder
        playerHolder?.playVod(playVodTriple.first, playVodTriple.second, isFromEpg = true)
    }

    /**
     * The dialog receives this fragment as its click listener, plus the callback carried in the
     * pair. The fixed tag identifies it in the parent fragment manager.
     */
    fun showOptionsDialog(bottomSheetPair: Pair<EpgPlayOptionsBottomSheetData, (String) -> Unit>) {
        EpgPlayOptionsBottomSheetDialog.newInstance(
            this,
            bottomSheetPair.first,
            bottomSheetPair.second
        )
            .show(
                parentFragmentManager,
                OPTIONS_DIALOG_TAG
            )
    }
}
