/*
 * Draws the header row shown above recent searches: a muted single-line label on the left and a
 * tappable clear text on the right. The row holds no state of its own, so tapping clear only calls
 * the supplied lambda and the caller must do the actual clearing. Both texts are cut to one line
 * with an ellipsis so a long translation cannot push the row taller.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ClearSearchItem(
    onClearRecentClicked: () -> Unit
) {
    // SpaceBetween keeps the label at the start edge and the clear action at the end edge at any
    // row width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.recent_searches),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = PlayTheme.colors.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.labelXS
        )
        // Because clickable comes before padding in the chain, the end padding is part of the tap
        // target.
        Text(
            text = stringResource(id = R.string.clear),
            modifier = Modifier
                .clickable { onClearRecentClicked() }
                .padding(end = dimensionResource(R.dimen.toolbar_search_clear_button_padding)),
            color = PlayTheme.colors.semanticLinkOnDark,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Preview
@Composable
fun PreviewClearSearchItem() {
    // ClearSearchItem reads PlayTheme colors and typography, so the preview has to wrap it in
    // PlayTheme.
    PlayTheme {
        ClearSearchItem {}
    }
}
