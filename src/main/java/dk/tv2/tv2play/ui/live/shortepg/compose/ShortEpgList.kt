/*
 * Shows a vertically scrolling, lazily composed list of short EPG entries, one row per element of
 * shortEpgData, in list order. Each row gets its own click callback, which passes the String id
 * the row reports and that row's index on to onBroadcastClicked. Entries whose isEmpty flag is set
 * are drawn with NoBroadcastShortEpgRow; all other entries use ShortEpgRow.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.compose.supportVerticalMouseScroll

@Composable
fun ShortEpgList(
    shortEpgData: List<ShortEpgData>,
    onBroadcastClicked: (String, Int) -> Unit,
) {
    // The LazyColumn and the supportVerticalMouseScroll modifier share this state, so they act on
    // one scroll position.
    val listState = rememberLazyListState()
    val listModifier = Modifier.supportVerticalMouseScroll(state = listState)
    // The same value sets the horizontal inset and the gap between rows.
    val padding = 8.dp

    LazyColumn (
        modifier = listModifier
            .padding(horizontal = padding),
        state = listState,
        contentPadding = PaddingValues(
            top = dimensionResource(id = R.dimen.S4),
            bottom = dimensionResource(id = R.dimen.content_padding_bottom),
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(padding)
    ) {

        // The lambda parameter is the row index: the third entry gives 2, and 2 is the Int that
        // onBroadcastClicked receives.
        items(count = shortEpgData.size) {
            val data = shortEpgData[it]
            // Remembered per row so the click callback keeps its identity across recompositions
            val onClicked = remember(onBroadcastClicked, it) {
                { id: String -> onBroadcastClicked(id, it) }
            }

            if (data.isEmpty) {
                NoBroadcastShortEpgRow(data = data, onClick = onClicked)
            } else {
                ShortEpgRow(data = data, onClick = onClicked)
            }
        }
    }
}
