/*
 * Shows one row of a recent-searches list as a single line of white text, and a tap hands that
 * row's query back to the caller. A preview shows how an overlong query gets cut off.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun RecentSearchItem(
    query: String,
    onItemClicked: (String) -> Unit,
) {
    // Each row is full width and 44 dp tall. Because clickable comes before padding, the
    // horizontal padding is part of the tap area, and wrapContentHeight centres the text line
    // vertically within the fixed height.
    Text(
        text = query,
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutral900)
            .height(44.dp)
            .clickable {
                // The callback gets the same query string that the row displays.
                onItemClicked.invoke(query)
            }
            .padding(horizontal = 16.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        color = Color.White,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PlayTheme.typography.buttonLabelS,
    )
}

@Preview
@Composable
fun PreviewRecentSearchItem() {
    // With maxLines 1 and Ellipsis overflow, this long text ends in an ellipsis rather than
    // wrapping to a second line.
    RecentSearchItem("This is a very long search string that triggers the ellipsize") {
    }
}
