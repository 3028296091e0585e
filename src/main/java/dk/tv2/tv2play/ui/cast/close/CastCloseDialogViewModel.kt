/*
 * Holds the state for the cast close dialog and turns user actions into CastManager calls. The
 * nested model reads the device name, mute flag and volume from the cast manager when it is
 * created, and exposes them as Compose state. Volume changes, session end and cancel all act
 * through the outer castManager, and closing, cancelling or a missing connection each post to
 * closeDialog, which the fragment observes to dismiss.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class CastCloseDialogViewModel
@Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    private val castManager: CastManager
) : BaseViewModel(errorProvider, adobeService) {

    private val _closeDialog = SingleLiveData<Unit>()
    val closeDialog: LiveData<Unit> = _closeDialog

    // Built once with the view model, so its fields show the cast values read at that moment.
    val initializedModel: MutableState<CastCloseDialogInitializedModel> = mutableStateOf(CastCloseDialogInitializedModel())

    fun onViewReady() {
        // If no cast device is connected, the dialog is closed at once instead of showing
        // controls.
        if (!castManager.isCastDeviceConnected) {
            _closeDialog.postValue(Unit)
        }
    }

    // Declared inner so it can reach the outer castManager and _closeDialog.
    inner class CastCloseDialogInitializedModel {

        /**
         * A val delegate: the name is read once and stays the same afterwards.
         */
        val castDeviceName by mutableStateOf(castManager.getCastDeviceName())
        var isMuted by mutableStateOf(castManager.isCastSessionMuted())
        var castDeviceVolume by mutableFloatStateOf(castManager.getVolume().toFloat())

        fun onCastVolumeChanged(volume: Float) {
            // For example, 0f sets isMuted to true, while 0.4f sets it to false.
            isMuted = volume == 0f
            castManager.setVolume(volume.toDouble())
            castDeviceVolume = volume
        }

        fun onCloseCastSessionClicked() {
            // The session is ended before the close signal is posted.
            castManager.endCurrentSession()
            _closeDialog.postValue(Unit)
        }

        fun onCancelClicked() {
            _closeDialog.postValue(Unit)
        }

    }
}
