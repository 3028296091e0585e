/*
 * Reads the stored quality as an ordinal and maps it to a VideoQualityOption. A click saves the
 * chosen option's ordinal, and a click or cancel signals dismissal through a single-event
 * LiveData.
 */
package dk.tv2.tv2play.ui.videoquality

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage
import javax.inject.Inject

class VideoQualityOptionsSheetViewModel @Inject constructor(
  private val storage: VideoQualityOptionStorage,
) : ViewModel() {
  private val _dismiss = SingleLiveData<Unit>()
  val dismiss: LiveData<Unit> = _dismiss

  val videoQualityOptions = VideoQualityOption.values()
  /**
   * Read once at construction; a later click writes storage but does not change this value.
   */
  val currentVideoQualityOption by mutableStateOf(getStoredVideoQualityOption())

  private fun getStoredVideoQualityOption(): VideoQualityOption {
    // A stored number matching no ordinal, such as -1, falls back to AUTOMATIC.
    return videoQualityOptions.firstOrNull { it.ordinal == storage.getVideoQualityOption() }
      ?: VideoQualityOption.AUTOMATIC
  }

  fun onOptionClicked(index: Int) {
    storage.setVideoQualityOption(videoQualityOptions[index].ordinal)
    _dismiss.postValue(Unit)
  }

  fun onCancelClicked() {
    _dismiss.postValue(Unit)
  }

}
