/*
 * Shows the reminder options in a sheet and marks the current one, with the options and the
 * current one both read from the view model. Picking an option or cancelling is passed to the view
 * model, and its dismiss signal is handed to the base class, which is built with
 * KEY_REMINDER_OPTION.
 */
package dk.tv2.tv2play.ui.reminder

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderOptionsSheetDialog : Hilt_ReminderOptionsSheetDialog(KEY_REMINDER_OPTION) {

    private val viewModel: ReminderOptionsSheetViewModel by viewModels()
    /**
     * Returned to the base class, and it fires after either a selection or a cancel.
     */
    override fun getDismissObservable(): LiveData<Unit> = viewModel.dismiss

    /**
     * first throws if no option has the current title id; the stored choice falls back to five
     * minutes, so only an unknown id from setCurrentReminderOption could miss.
     */
    @Composable
    override fun getContent() {
        // The view model keeps the current option as its title id, so the option is found by it.
        ReminderOptionsSheet(
            reminderOptions = viewModel.getReminderOptions(),
            currentOption = viewModel.getReminderOptions().first { it.titleResId == viewModel.getCurrentReminderOption() },
            onOptionSelected = viewModel::onOptionSelected,
            onCancelClicked = viewModel::onCancelClicked,
        )
    }

    companion object {
        const val KEY_REMINDER_OPTION = "key.reminder_option"

        fun newInstance(): ReminderOptionsSheetDialog = ReminderOptionsSheetDialog()
    }
}
