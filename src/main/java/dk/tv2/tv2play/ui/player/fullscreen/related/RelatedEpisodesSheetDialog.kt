/*
 * Shows a bottom-sheet dialog whose Compose content is driven by RelatedEpisodesViewModel, and
 * reports the user's episode choice to the parent fragment manager through the fragment result
 * API. Once the view exists, three view-model LiveData streams are observed. Picking an episode
 * posts a result under KEY_REQUESTED_EPISODE and dismisses. A seasons event opens SeasonsFragment,
 * and a close event dismisses. A result under "key.requested_position" carries a season index back
 * to the view model. The sheet is forced open on start, and collapsing it dismisses the dialog.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.program.seasons.SeasonsFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

class RelatedEpisodesSheetDialog : Hilt_RelatedEpisodesSheetDialog() {

    private val viewModel by viewModels<RelatedEpisodesViewModel>()

    /**
     * Reacts only to STATE_COLLAPSED and ignores every other state. It is one shared instance so
     * onStart can remove it before adding it again.
     */
    private val collapseCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PlayTheme { RelatedEpisodesBottomSheet(viewModel) } }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Looked up only once the dialog is shown, when the Material container exists.
                // Clearing its background leaves the Compose content to draw the sheet.
                val bottomSheet = this.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The dialog window never takes input focus, so key input stays with the window behind it.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    override fun onStart() {
        super.onStart()
        // The parent of this view is the container that carries the BottomSheetBehavior.
        // BottomSheetBehavior.from throws if it has none.
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dismiss the dialog as soon as the sheet is collapsed
        bottomSheetBehavior.removeBottomSheetCallback(collapseCallback)
        // onStart runs on every restart, so removing first keeps a single registration.
        bottomSheetBehavior.addBottomSheetCallback(collapseCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onResult drops null values and stops delivery once the view lifecycle is destroyed.
        onResult(viewModel.selectEpisode) { (guid, icIdData) -> playSelectedEpisode(guid, icIdData) }
        onResult(viewModel.seasons) { (seasons, displayed) -> openSeasons(seasons, displayed) }
        onResult(viewModel.closeDialog) { dismiss() }

        // getInt yields 0 if the bundle lacks "key.seasons".
        setFragmentResultListener("key.requested_position") { _, args ->
            viewModel.onSeasonSelected(args.getInt("key.seasons"))
        }
    }

    private fun openSeasons(seasons: List<Season>, displayed: Season) {
        // Only titles are passed, so the selection comes back as an index rather than a Season.
        SeasonsFragment.newInstance(ArrayList(seasons.map { it.title }), displayed.title).show(parentFragmentManager, TAG_SEASON_SELECTOR)
    }

    private fun playSelectedEpisode(guid: String, icIdData: IcIdData) {
        // bundleOf throws if IcIdData is not a type a Bundle can hold.
        setFragmentResult(KEY_REQUESTED_EPISODE, bundleOf(KEY_SELECTED_EPISODE_GUID to guid, KEY_SELECTED_ICID to icIdData))
        requireDialog().dismiss()
    }

    /**
     * Inlined with a crossinline block, because the block is called from inside the observer
     * lambda.
     */
    private inline fun <T> onResult(liveData: LiveData<T>, crossinline block: (T) -> Unit) =
        liveData.observe(viewLifecycleOwner) { it?.let { block(it) } }

    companion object {
        const val KEY_PLAYBACK_INFO = "key.playback_info"
        const val KEY_REQUESTED_EPISODE = "key.requested_episode"
        const val KEY_SELECTED_EPISODE_GUID = "key.selected_episode_guid"
        const val KEY_SELECTED_ICID = "key.selected_icid"

        private const val TAG_SEASON_SELECTOR = "tag.season_selector"

        fun newInstance(playbackInfo: PlaybackInfo.EpisodePlaybackInfo) =
            RelatedEpisodesSheetDialog().apply {
                arguments = bundleOf(KEY_PLAYBACK_INFO to playbackInfo)
            }
    }
}
