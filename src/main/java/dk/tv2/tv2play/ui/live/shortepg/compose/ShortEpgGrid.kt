/*
 * Shows a list of short EPG entries as a vertically scrolling grid with a fixed number of columns.
 * Each entry's isEmpty flag picks its cell: the no-broadcast cell when true, the regular cell
 * otherwise. Both kinds of cell report clicks through one callback, which gets the string the cell
 * passes plus the entry's position in the list. The private preview draws seven copies of provider
 * data in three columns on a tablet-sized device.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * columns is passed to GridCells.Fixed, which rejects values below one, so callers must supply a
 * positive count.
 */
@Composable
fun ShortEpgGrid(
    columns: Int,
    shortEpgDataList: List<ShortEpgData>,
    onBroadcastClicked: (String, Int) -> Unit,
) {
    // rememberLazyGridState keeps the scroll position across recompositions of this call.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .background(PlayTheme.colors.neutralMidnight)
            .padding(horizontal = dimensionResource(id = R.dimen.content_padding_start_end)),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(
            bottom = dimensionResource(id = R.dimen.content_padding_bottom),
        )
    ) {
        // Items are addressed only by position; with 7 entries and 3 columns, the rows hold 3, 3
        // and 1 cells.
        items(shortEpgDataList.size) { index ->
            Column(
                modifier = Modifier
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Inside with, isEmpty and this refer to the entry at the current index.
                with(shortEpgDataList[index]) {
                    if (isEmpty)
                        NoBroadcastShortEpgGridCell(this) {
                            // Passing index lets the caller map a click back to its entry in
                            // shortEpgDataList.
                            onBroadcastClicked(it, index)
                        }
                    else ShortEpgGridCell(this) {
                        onBroadcastClicked(
                            it,
                            index
                        )
                    }
                }
            }
        }
    }
}

@Preview(device = "id:pixel_c")
@Composable
private fun PreviewShortEpgGrid(
    @PreviewParameter(ShortEpgPreviewDataProvider::class) shortEpgData: ShortEpgData,
) {
    PlayTheme {
        // One preview is drawn for each value the provider yields.
        ShortEpgGrid(
            3, listOf(
                shortEpgData, shortEpgData, shortEpgData, shortEpgData, shortEpgData,
                shortEpgData, shortEpgData
            )
        ) { _, _ -> }
    }
}
