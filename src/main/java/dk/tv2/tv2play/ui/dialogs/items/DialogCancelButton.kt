/*
 * Draws the full-width cancel row at the bottom of a dialog. It shows a localized cancel label and
 * calls the supplied callback when any part of the row is tapped.
 */
package dk.tv2.tv2play.ui.dialogs.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun DialogCancelButton(onCancelClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCancelClicked() },
        contentAlignment = Alignment.TopStart
    ) {
        // The Text's own align(Center) overrides the Box's TopStart alignment, so the label is
        // centered. The 24dp top and 40dp bottom padding make the Box, and so the tappable area,
        // taller than the text.
        Text(
            text = stringResource(R.string.cast_subtitles_cancel_label),
            modifier = Modifier
                .padding(top = 24.dp, bottom = 40.dp)
                .align(Alignment.Center),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelM,
        )
    }
}
