/*
 * Keeps every reminder option and the current option's title id in Compose state, starting from
 * the choice read from ReminderOptionStorage. Picking by index saves that option's value and then
 * posts dismiss, while cancel only posts dismiss.
 */
package dk.tv2.tv2play.ui.reminder

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import javax.inject.Inject

@HiltViewModel
class ReminderOptionsSheetViewModel @Inject constructor(
    private val storage: ReminderOptionStorage
) : ViewModel() {

    /**
     * Both onOptionSelected and onCancelClicked post here, and the dialog exposes it as its
     * dismiss signal.
     */
    private val _dismiss = SingleLiveData<Unit>()
    val dismiss: LiveData<Unit> = _dismiss

    private val reminderOptionsState =
        mutableStateOf(ReminderOption.values())
    /**
     * Holds a title resource id rather than a stored value, and reads storage once when the view
     * model is built.
     */
    private val currentReminderOptionState = mutableStateOf(getStoredReminderOption())

    fun setCurrentReminderOption(reminderOption: Int) {
        currentReminderOptionState.value = reminderOption
    }

    // Title of the stored option, or of the five-minute option when nothing matches.
    private fun getStoredReminderOption(): Int {
        return ReminderOption.values().find { it.value == storage.getReminderOption() }?.titleResId
            ?: ReminderOption.FIVE_MINUTES.titleResId
    }

    fun onOptionSelected(index: Int) {
        // The index must lie within the options array or this throws; for example, index 0 saves
        // the first ReminderOption's value.
        storage.saveReminder(getReminderOptions()[index].value)
        _dismiss.postValue(Unit)
    }

    fun onCancelClicked() {
        _dismiss.postValue(Unit)
    }

    fun getCurrentReminderOption() = currentReminderOptionState.value

    fun getReminderOptions() = reminderOptionsState.value
}
