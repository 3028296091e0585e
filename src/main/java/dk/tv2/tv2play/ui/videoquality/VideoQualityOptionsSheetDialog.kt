/*
 * Shows a sheet dialog whose Compose content lists the video quality options held by the view
 * model and sends option and cancel clicks back to it. The dialog's dismissal is driven by the
 * view model's dismiss events.
 */
package dk.tv2.tv2play.ui.videoquality

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoQualityOptionsSheetDialog : Hilt_VideoQualityOptionsSheetDialog(KEY_VIDEO_QUALITY) {

  private val viewModel by viewModels<VideoQualityOptionsSheetViewModel>()

  /**
   * The view model emits here after storing a chosen option or on cancel.
   */
  override fun getDismissObservable(): LiveData<Unit> = viewModel.dismiss

  @Composable
  override fun getContent() {
    VideoQualityOptionsSheet(
      videoQualityOptions = viewModel.videoQualityOptions,
      currentOption = viewModel.currentVideoQualityOption,
      onOptionClicked = viewModel::onOptionClicked,
      onCancelClicked = viewModel::onCancelClicked,
    )
  }

  companion object {
    const val KEY_VIDEO_QUALITY = "key.video_quality"

    fun newInstance(): VideoQualityOptionsSheetDialog = VideoQualityOptionsSheetDialog()
  }
}
