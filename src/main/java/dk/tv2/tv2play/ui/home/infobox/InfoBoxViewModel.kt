/*
 * Holds the info box dialog's state and click handling. The InfoBox is read from saved state. An
 * empty box makes the dialog close at once; otherwise the overlay view is tracked and an
 * InfoBoxInitializedModel is exposed as Compose state. That model's handlers record analytics,
 * mark the box as not to be shown again and post one-shot events, which the dialog turns into
 * navigation or dismissal.
 */
package dk.tv2.tv2play.ui.home.infobox

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox.Companion.isEmpty
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class InfoBoxViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val infoBoxStorage: InfoBoxStorage,
    private val adobeService: AdobeService,
    errorProvider: ErrorProvider,
) : BaseViewModel(errorProvider, adobeService) {

    private val _closeDialog = SingleLiveData<Unit>()
    private val _openFooterLink = SingleLiveData<String>()
    private val _openCtaLink = SingleLiveData<String>()

    val closeDialog: LiveData<Unit> = _closeDialog
    val openFooterLink: LiveData<String> = _openFooterLink
    val openCtaLink: LiveData<String> = _openCtaLink

    /**
     * Stays null when the box is empty.
     */
    val initializedModel = mutableStateOf<InfoBoxInitializedModel?>(null)

    /**
     * Reading infoBox here works despite its later declaration: it is a getter with no backing
     * field, and savedStateHandle is already set.
     */
    init {
        if (infoBox.isEmpty()) {
            _closeDialog.postValue(Unit)
        } else {
            adobeService.trackInfoBoxOverlay(infoBox.title)
            initializedModel.value = InfoBoxInitializedModel(infoBox)
        }
    }

    private val infoBox: InfoBox
        get() = savedStateHandle[InfoBoxDialog.ARG_INFO_BOX] ?: InfoBox.EMPTY

    companion object {
        private const val HELP_SERVICE_URL = "https://help.example"
    }

    inner class InfoBoxInitializedModel(private val infoBox: InfoBox) {
        val imageUrl = infoBox.image.url
        val title = infoBox.title
        val description = infoBox.text
        val actionButtonTitle = infoBox.button.text
        val shouldShowFooter = infoBox.showFooter

        fun onActionButtonClicked() {
            adobeService.trackInfoBoxClickAction(infoBox.title)
            // Links to the front page only close the dialog
            if (infoBox.button.url.isNotEmpty() && !infoBox.button.url.contains("/forside")) {
                _openCtaLink.postValue(infoBox.button.url)
            }
            infoBoxStorage.setNotShow(infoBox.id)
            _closeDialog.postValue(Unit)
        }

        fun onCloseClicked() {
            adobeService.trackInfoBoxCloseAction(infoBox.title)
            infoBoxStorage.setNotShow(infoBox.id)
            _closeDialog.postValue(Unit)
        }

        /**
         * Unlike the other handlers, this neither closes the dialog nor marks the box as not to be
         * shown.
         */
        fun onFooterClicked() {
            _openFooterLink.postValue(HELP_SERVICE_URL)
        }
    }

}
