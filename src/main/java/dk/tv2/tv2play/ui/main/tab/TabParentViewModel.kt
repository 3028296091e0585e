/*
 * Carries a pop-back-stack request from TabParentFragment.handleBack to that fragment's
 * popBackStack observer, which does the pop. The mutable SingleLiveData stays private and is
 * exposed only as read-only LiveData.
 */
package dk.tv2.tv2play.ui.main.tab

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class TabParentViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
) : BaseViewModel(errorProvider, adobeService) {

    private val _popBackStack = SingleLiveData<Unit>()
    val popBackStack: LiveData<Unit>
        get() = _popBackStack

    fun onPopBackStack() {
        // postValue hands the value to the main thread later, so the observer runs after
        // handleBack has returned.
        _popBackStack.postValue(Unit)
    }
}
