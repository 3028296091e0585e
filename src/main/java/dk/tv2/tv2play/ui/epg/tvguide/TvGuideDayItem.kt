/*
 * Draws one tappable day cell for the TV guide date selector, plus two previews of it. The cell
 * stacks a caller-supplied label above the day's date name. Selection changes only the text color:
 * neutralWhite when selected, neutral500 otherwise. Tapping hands the cell's index and day to the
 * caller's onClick.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.play.data.entity.EpgDate
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.epg.days.DayViewData

/**
 * The cell has a fixed size of 56 by 68 dp, and the whole area is clickable.
 */
@Composable
fun TvGuideDayItem(
    text: String,
    day: DayViewData,
    index: Int,
    onClick: (Int, DayViewData) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .height(56.dp)
            .width(68.dp)
            .clickable {
                // The index is passed along with the day, so the handler knows the cell's position
                // without searching a list.
                onClick(index, day)
            }
    ) {
        // Both branches share the same layout, styles and 3 dp gap, and differ only in text color.
        if (day.isSelected) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = text,
                    color = PlayTheme.colors.neutralWhite,
                    textAlign = TextAlign.Center,
                    style = PlayTheme.typography.labelS
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = day.date.dateName,
                    color = PlayTheme.colors.neutralWhite,
                    textAlign = TextAlign.Center,
                    style = PlayTheme.typography.labelXS
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = text,
                    color = PlayTheme.colors.neutral500,
                    textAlign = TextAlign.Center,
                    style = PlayTheme.typography.labelS

                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = day.date.dateName,
                    color = PlayTheme.colors.neutral500,
                    textAlign = TextAlign.Center,
                    style = PlayTheme.typography.labelXS

                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewDateSelectorDayNotSelected() {
    PlayTheme {
        // The date name is overridden, so the preview shows fixed text whatever today's date is;
        // the click handler does nothing.
        TvGuideDayItem(text = "I Dag", DayViewData(EpgDate.now().copy(dateName = "1.jan"), false), 0, onClick = { _, _ -> })
    }
}

@Preview
@Composable
fun PreviewDateSelectorDaySelected() {
    PlayTheme {
        // This is the same setup as the unselected preview, with isSelected set to true to show
        // the white text.
        TvGuideDayItem(text = "I Dag",DayViewData(EpgDate.now().copy(dateName = "2.jan"), true), 0, onClick = { _, _ -> })
    }
}
