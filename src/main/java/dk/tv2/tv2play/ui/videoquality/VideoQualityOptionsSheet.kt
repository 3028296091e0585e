/*
 * Shows the video quality choices in a modal bottom sheet that wraps the shared item selection
 * dialog. Each option's title resource is resolved to text, and the current option's title marks
 * the selected entry. A click goes back to the caller only as a position, so the caller maps it
 * onto the same array it passed in. Dismissing the sheet and pressing cancel both end in
 * onCancelClicked.
 */
package dk.tv2.tv2play.ui.videoquality

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.dialogs.selection.ItemSelectionDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoQualityOptionsSheet(
    videoQualityOptions: Array<VideoQualityOption>,
    currentOption: VideoQualityOption,
    onOptionClicked: (selectedPosition: Int) -> Unit,
    onCancelClicked: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open fully instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { onCancelClicked() },
        modifier = Modifier.padding(vertical = 12.dp),
        sheetState = sheetState,
        containerColor = Color.Transparent,
        scrimColor = PlayTheme.colors.neutralMidnight800
    ) {
        // The adapter lambda drops the option text and is remembered per onOptionClicked, so it
        // stays the same instance across recompositions until the callback changes.
        ItemSelectionDialog(
            title = stringResource(id = R.string.settings_video_quality_title),
            optionList = videoQualityOptions.map { stringResource(id = it.titleResId) },
            selectedOption = stringResource(id = currentOption.titleResId),
            onOptionClicked = remember(onOptionClicked) {
                { _: String, position: Int ->
                    onOptionClicked(position)
                }
            },
            onCancelClicked = onCancelClicked
        )
    }
}
