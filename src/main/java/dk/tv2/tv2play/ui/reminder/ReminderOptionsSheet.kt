/*
 * Shows the reminder choices in a modal bottom sheet, using ItemSelectionDialog for the list and
 * the cancel button. A picked row is reported to the caller as an Int.
 */
package dk.tv2.tv2play.ui.reminder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.selection.ItemSelectionDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderOptionsSheet(
    reminderOptions: Array<ReminderOption>,
    currentOption: ReminderOption,
    onOptionSelected: (Int) -> Unit,
    onCancelClicked: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open fully expanded. Dismissing it by
    // swiping or tapping the scrim calls the same onCancelClicked as the cancel button.
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onCancelClicked,
        containerColor = Color.Transparent,
        scrimColor = PlayTheme.colors.neutralMidnight800,
        dragHandle = null,
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        // The current choice is passed as its resolved display string, not as the enum. The Int
        // forwarded from the dialog's second argument has to be read against the same
        // reminderOptions array the caller passed in.
        ItemSelectionDialog(
            title = stringResource(id = R.string.settings_reminders_title),
            optionList = reminderOptions.map { stringResource(id = it.titleResId) },
            selectedOption =  stringResource(id = currentOption.titleResId),
            onOptionClicked = { _, index -> onOptionSelected(index) },
            onCancelClicked = onCancelClicked
        )
    }
}
