/*
 * Supplies the subtitles dialog with Compose state for the options and the current choice, plus
 * LiveData events that the fragment turns into dismissal or a returned result.
 */
package dk.tv2.tv2play.ui.dialogs

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import javax.inject.Inject

class SubtitlesViewModel @Inject constructor(
    private val subtitlesStateHolder: SubtitlesStateHolder
) : ViewModel() {

    private val _closeDialog = SingleLiveData<Unit>()
    val closeDialog: LiveData<Unit> = _closeDialog

    private val _selectedResult = SingleLiveData<SubtitlesOption>()
    val selectedResult: LiveData<SubtitlesOption> = _selectedResult

    val initializedModel = mutableStateOf<SubtitlesInitializedModel?>(null)

    init {
        initializedModel.value = SubtitlesInitializedModel()
    }

    fun onCancelClicked() {
        _closeDialog.postValue(Unit)
    }

    inner class SubtitlesInitializedModel {
        val subtitlesList by mutableStateOf(SubtitlesOption.values())

        /**
         * The starting choice is read from the shared holder once, when init builds this model.
         */
        var checkedSubtitles by mutableStateOf(subtitlesStateHolder.selectedOption())

        fun onSubtitlesCheckedChange(subtitles: SubtitlesOption) {
            // Picking the option that is already checked does nothing, and the dialog stays open.
            // A new choice updates the UI, the holder and the returned result.
            if (subtitles != checkedSubtitles) {
                checkedSubtitles = subtitles
                subtitlesStateHolder.setSelected(subtitles)
                _selectedResult.postValue(subtitles)
            }
        }
    }
}
