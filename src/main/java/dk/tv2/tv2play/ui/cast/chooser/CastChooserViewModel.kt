/*
 * Holds the device names for the cast chooser and turns the user's taps into events. onStart and
 * onRoutesChanged both replace devices, which the dialog reads as Compose state. A route tap or a
 * close tap is posted to its own SingleLiveData, and observers of selectedRoute and closeDialog
 * act on it.
 */
package dk.tv2.tv2play.ui.cast.chooser

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData

import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import javax.inject.Inject

class CastChooserViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
) : BaseViewModel(
    errorProvider = errorProvider,
    adobeService = adobeService,
) {

    /**
     * Carries the position of the tapped item within devices, so an observer must map that index
     * back to a route using the same list.
     */
    private val _selectedRoute = SingleLiveData<Int>()
    val selectedRoute: LiveData<Int> = _selectedRoute

    private val _closeDialog = SingleLiveData<Unit>()
    val closeDialog: LiveData<Unit> = _closeDialog

    var devices by mutableStateOf(listOf<String>())

    fun onStart(deviceList: List<String>) {
        devices = deviceList
    }

    fun onRoutesChanged(deviceList: List<String>) {
        devices = deviceList
    }

    fun onCastRouteClicked(selectedRouteIndex: Int) {
        _selectedRoute.postValue(selectedRouteIndex)
    }

    fun onCloseClicked() {
        _closeDialog.postValue(Unit)
    }
}
