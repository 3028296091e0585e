/*
 * Shows a subtitle on/off picker once the view model's initialized model is present, and draws
 * nothing while it is null.
 */
package dk.tv2.tv2play.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.dialogs.selection.ItemSelectionDialog

@Suppress("ParameterNaming")
@Composable
fun SubtitlesDialog(
    model: SubtitlesViewModel = hiltViewModel(),
    onCancelClicked: () -> Unit
) {
    model.initializedModel.value?.let {
        ItemSelectionDialog(
            title = stringResource(id = R.string.cast_subtitles_title),
            optionList = it.subtitlesList.map { stringResource(id = it.stringId) },
            selectedOption = stringResource(id = it.checkedSubtitles.stringId),
            onOptionClicked = { _, index ->
                it.onSubtitlesCheckedChange(it.subtitlesList[index])
            },
            onCancelClicked = { onCancelClicked() }
        )
    }
}
