/*
 * Holds the season picker's list and current season, both read from the saved-state arguments when
 * the view model is created. It turns user actions into events that the fragment observes.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class SeasonsViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(errorProvider, adobeService) {
    private val _onSeasonSelectedPosition = SingleLiveData<Int>()
    val onSeasonSelectedPosition: LiveData<Int> = _onSeasonSelectedPosition
    private val _close = SingleLiveData<Unit>()
    val close: LiveData<Unit> = _close

    /**
     * If the argument is absent, the list is empty and the dialog offers no options.
     */
    val seasonList: List<String> by mutableStateOf(
        savedStateHandle.get<Array<String>>(SeasonsFragment.KEY_SEASONS)?.toList() ?: emptyList()
    )
    val selectedSeason: String by mutableStateOf(
        savedStateHandle.get<String>(SeasonsFragment.KEY_SELECTED_SEASON) ?: ""
    )

    /**
     * The index is posted before the close event, so the fragment sets its result ahead of
     * dismissing.
     */
    fun onSeasonSelected(selectedSeasonIndex: Int) {
        _onSeasonSelectedPosition.postValue(selectedSeasonIndex)
        _close.postValue(Unit)
    }

    /**
     * Only closes, without emitting a position, so cancelling sets no fragment result.
     */
    fun onCloseClicked() {
        _close.postValue(Unit)
    }
}
