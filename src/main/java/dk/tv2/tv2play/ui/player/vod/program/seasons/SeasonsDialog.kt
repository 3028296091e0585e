/*
 * Shows the season picker as a selection dialog. Its options and current choice come from the view
 * model, and picks or cancels go back to it.
 */
package dk.tv2.tv2play.ui.player.vod.program.seasons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.dialogs.selection.ItemSelectionDialog

@Composable
fun SeasonsDialog(seasonsViewModel: SeasonsViewModel) {
    ItemSelectionDialog(
        title = stringResource(id = R.string.title_select_season),
        optionList = seasonsViewModel.seasonList,
        selectedOption = seasonsViewModel.selectedSeason,
        onOptionClicked = { _, index -> seasonsViewModel.onSeasonSelected(index) },
        onCancelClicked = { seasonsViewModel.onCloseClicked() }
    )
}
