/*
 * Shows a dialog heading as a full-width box holding white list-title text, placed at the start
 * and vertically centered.
 */
package dk.tv2.tv2play.ui.dialogs.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun DialogTitle(title: String) {
    // The 20dp top inset is larger than the 12dp on the other sides, which leaves extra space
    // above the heading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = 20.dp,
                end = 12.dp,
                bottom = 12.dp,
            ),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = title,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.listTitleXS,
        )
    }
}
