/*
 * Shows an end-of-video Compose sheet inside a bottom-sheet dialog and reports the viewer's choice
 * through the fragment result API. Callers build it with a newInstance variant for either one next
 * episode or a list of related entities, each with remaining milliseconds and IcIdData. The sheet
 * opens fully expanded, with a transparent container, in a window that does not take focus.
 * Choosing an entity or closing the video posts one result and then dismisses.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.databinding.FragmentVideoEndingBinding
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

@AndroidEntryPoint
class VideoEndingSheetDialog : Hilt_VideoEndingSheetDialog<FragmentVideoEndingBinding>() {

    private val viewModel by viewModels<VideoEndingViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoEndingBinding =
        FragmentVideoEndingBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Make the bottom sheet background transparent
            setOnShowListener {
                // The container is looked up once the dialog is shown; if no view has this id, the
                // background is left as it is.
                findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }

    // Keep the dialog window from taking focus
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
    }

    override fun onStart() {
        super.onStart()
        // The root view sits in the bottom-sheet container, whose layout params hold the behavior,
        // and from() throws if they do not. STATE_EXPANDED opens the sheet at full height rather
        // than at its peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three outcomes share KEY_NEXT_ENTITY as the request key. The listener tells them
        // apart by the bundle: either an entity plus IcIdData, or KEY_CLOSE_PLAYER set to true.
        viewModel.selectedNextEpisode.onResult {
            val (nextEntity, data) = it
            setFragmentResult(
                KEY_NEXT_ENTITY,
                bundleOf(KEY_NEXT_ENTITY to nextEntity, KEY_NEXT_ICID to data),
            )
            dismiss()
        }
        viewModel.selectedRelatedEntity.onResult {
            val (relatedEntity, data) = it
            setFragmentResult(
                KEY_NEXT_ENTITY,
                bundleOf(KEY_NEXT_ENTITY to relatedEntity, KEY_NEXT_ICID to data),
            )
            dismiss()
        }
        viewModel.closeVideo.onResult {
            setFragmentResult(
                KEY_NEXT_ENTITY,
                bundleOf(KEY_CLOSE_PLAYER to true),
            )
            dismiss()
        }
        binding.composeView.setContent {
            PlayTheme {
                VideoEndingSheet(viewModel)
            }
        }
        // Dismisses without posting any result.
        viewModel.dismiss.onResult {
            dismiss()
        }
    }

    companion object {

        /**
         * The first, second, fourth and fifth keys carry arguments from newInstance, and the rest
         * label result entries.
         */
        const val KEY_REMAINING_TIME = "key.remaining_time"
        const val KEY_NEXT_VIDEO = "key.next_video"
        const val KEY_NEXT_ENTITY = "key.next_entity"
        const val KEY_RELATED_ENTITIES = "key.related_entities"
        const val KEY_ICID = "key.icid"
        const val KEY_NEXT_ICID = "key.next_icid"

        const val KEY_CLOSE_PLAYER = "key.close_player"

        fun newInstance(
            nextEpisode: Entity.Vod.Episode,
            remainingTimeMs: Long,
            icIdData: IcIdData,
        ) = VideoEndingSheetDialog().apply {
            arguments = Bundle().also {
                // With this variant, KEY_RELATED_ENTITIES stays absent from the arguments.
                it.putParcelable(KEY_NEXT_VIDEO, nextEpisode)
                it.putLong(KEY_REMAINING_TIME, remainingTimeMs)
                it.putParcelable(KEY_ICID, icIdData)
            }
        }

        fun newInstance(
            relatedEntities: List<Entity>,
            remainingTimeMs: Long,
            icIdData: IcIdData,
        ) = VideoEndingSheetDialog().apply {
            arguments = Bundle().also {
                // The list is copied because putParcelableArrayList takes only an ArrayList.
                it.putParcelableArrayList(KEY_RELATED_ENTITIES, ArrayList(relatedEntities))
                it.putLong(KEY_REMAINING_TIME, remainingTimeMs)
                it.putParcelable(KEY_ICID, icIdData)
            }
        }
    }
}
