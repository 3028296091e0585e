/*
 * Shows a dialog with a title, a scrollable list of string options and a cancel button, and
 * reports which option was picked along with its position in the list. ItemSelectionDialog puts
 * the content inside MainDialogItem. ItemSelectionContent stacks the parts and pairs each option
 * with its index. ItemSelectorRow marks the selected option and filters clicks. Selection is
 * matched by comparing strings, not by index.
 */
package dk.tv2.tv2play.ui.dialogs.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.items.DialogCancelButton
import dk.tv2.tv2play.ui.dialogs.items.DialogListItem
import dk.tv2.tv2play.ui.dialogs.items.DialogTitle
import dk.tv2.tv2play.ui.dialogs.items.MainDialogItem

@Composable
fun ItemSelectionDialog(
    title: String,
    optionList: List<String>,
    selectedOption: String,
    onOptionClicked: (option: String, index: Int) -> Unit,
    onCancelClicked: () -> Unit,
) {
    MainDialogItem {
        ItemSelectionContent(
            title,
            optionList,
            selectedOption,
            onOptionClicked,
            onCancelClicked
        )
    }
}

@Composable
private fun ItemSelectionContent(
    title: String,
    optionList: List<String>,
    selectedOption: String,
    onOptionClicked: (option: String, index: Int) -> Unit,
    onCancelClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DialogTitle(title = title)
        // weight with fill set to false lets the list shrink to fit its items but never take more
        // than the space left. A long list therefore scrolls, and the cancel button below it stays
        // on screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f, false)
                .padding(horizontal = 12.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(4.dp)
        ) {
            // The row's callback ignores its own argument. This lambda forwards the option and
            // index captured here, so the caller gets the position from the list's order.
            itemsIndexed(optionList) { index, option ->
                ItemSelectorRow(
                    option = option,
                    selectedOption = selectedOption,
                    onOptionClicked = { onOptionClicked(option, index) }
                )
            }
        }
        DialogCancelButton(onCancelClicked = onCancelClicked)
    }
}

@Composable
internal fun ItemSelectorRow(
    option: String,
    selectedOption: String,
    onOptionClicked: (option: String) -> Unit
) {
    // Every row whose text equals selectedOption gets the check icon. With duplicate strings, all
    // matching rows show it and none of them fire clicks. Other rows pass -1.
    val imageRes = if (option == selectedOption) R.drawable.ic_baseline_check else -1

    DialogListItem(
        text = option,
        icon = imageRes,
        onClick = {
            // Clicking the already selected option does nothing
            if (option != selectedOption) {
                onOptionClicked(option)
            }
        }
    )
}

@Preview
@Composable
private fun PlayerSubtitlesPreview() {
    PlayTheme {
        // With "Disable" selected, only the "Enable" row would call onOptionClicked, with index 0.
        ItemSelectionDialog(
            title = "Please don't change it again",
            optionList = listOf("Enable", "Disable"),
            selectedOption = "Disable",
            onOptionClicked = {_,_ -> },
            onCancelClicked = {}
        )
    }
}
