/*
 * Shows a dialog that lists cast device names and passes the user's choice back to the view model.
 * CastChooserDialog reads the view model's devices state and gives ChooserContent callbacks that
 * take a list position. ChooserContent draws a title, a scrolling list with one item per name, and
 * a cancel button. A choice is reported by its index, not by its name, so the index only points at
 * the right device while the view model's list stays the same.
 */
package dk.tv2.tv2play.ui.cast.chooser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.items.DialogCancelButton
import dk.tv2.tv2play.ui.dialogs.items.DialogListItem
import dk.tv2.tv2play.ui.dialogs.items.DialogTitle
import dk.tv2.tv2play.ui.dialogs.items.MainDialogItem

@Composable
fun CastChooserDialog(viewModel: CastChooserViewModel) {
    // Reading devices here ties this composable to that Compose state, so each replacement of the
    // list redraws the dialog.
    ChooserContent(
        optionList = viewModel.devices,
        onOptionClicked = { index -> viewModel.onCastRouteClicked(index) },
        onCancelClicked = { viewModel.onCloseClicked() }
    )
}

@Composable
internal fun ChooserContent(
    optionList: List<String>,
    onOptionClicked: (index: Int) -> Unit,
    onCancelClicked: () -> Unit,
) {
    MainDialogItem {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DialogTitle(stringResource(R.string.cast_dialog_chooser_title))
            LazyColumn(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The index is the item's position in optionList. An empty list shows only the
                // title and the cancel button.
                itemsIndexed(optionList) { index, option ->
                    DialogListItem(
                        text = option,
                        icon = R.drawable.ic_baseline_cast,
                        onClick = { onOptionClicked.invoke(index) }
                    )
                }
            }
            DialogCancelButton(onCancelClicked = onCancelClicked)
        }
    }
}

@Preview
@Composable
private fun CastChooserPreview() {
    PlayTheme {
        // The sample names and the empty callbacks exist only for the design-time preview.
        ChooserContent(
            optionList = listOf("SHIELD", "SONY Something"),
            onOptionClicked = {},
            onCancelClicked = {},
        )
    }
}
