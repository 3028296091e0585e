/*
 * Renders a live broadcast selector overlay from a view model's initialized model.
 * BroadcastSelectorDialog reads that model and, when it is present, passes its title, broadcast
 * list, selected guid and callbacks to DialogContent. DialogContent draws an optional title block
 * at the top, and a close button above a horizontal row of EPG cells at the bottom. Each cell
 * click is forwarded with the item's guid and its index in the list. On first composition the row
 * scrolls to the item that is currently playing.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.live.shortepg.compose.NoBroadcastShortEpgGridCell
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgGridCell
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton

@Composable
fun BroadcastSelectorDialog(viewModel: BroadcastSelectorViewModel) {
    // While the model value is null nothing is drawn, so no empty dialog frame appears before
    // initialization.
    viewModel.initializedModel.value?.let {
        DialogContent(
            popupProgramTitle = it.popupTitle,
            broadcastList = it.broadcastList,
            playingBroadcastGuid = it.selectedGuid,
            onBroadcastClicked = { broadcastGuid, position ->
                it.onBroadcastClicked(broadcastGuid, position)
            },
            onCloseClicked = { it.onCloseClicked() },
        )
    }
}

@Composable
fun DialogContent(
    popupProgramTitle: String,
    broadcastList: List<ShortEpgData>,
    playingBroadcastGuid: String,
    onBroadcastClicked: (String, Int) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The list state is created here so that the LazyRow and the scroll effect below share one
    // instance; separate states would make the scroll have no effect on the row.
    val state = rememberLazyListState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // An empty title hides the whole top block, including the fixed caption string beneath it,
        // not just the title row.
        if (popupProgramTitle.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PopupTitleRow(popupProgramTitle)
                Text(
                    text = stringResource(R.string.live_title_popup),
                    modifier = Modifier.padding(top = 4.dp),
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.bodyL,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Aligned to the bottom start of the Box, so this column stays at the bottom whether or
        // not the title block is shown.
        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                MotorCircleButton(
                    size = 40.dp,
                    onClick = onCloseClicked,
                    content = {
                        Icon(
                            painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            tint = PlayTheme.colors.neutralWhite,
                        )
                    }
                )

                // In landscape a 24dp spacer moves the close button inward from the right edge; in
                // portrait the button sits flush at the end.
                if (!ScreenConfiguration.isPortrait()) {
                    Spacer(Modifier.Companion.width(24.dp))
                }
            }

            LazyRow(
                state = state,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The index is passed along with the guid, so the caller learns both which
                // broadcast was chosen and its position in the row.
                itemsIndexed(broadcastList) { index, broadcast ->
                    val isPlaying = broadcast.broadcastGuid == playingBroadcastGuid
                    // Entries flagged isEmpty get the placeholder cell and all others get the
                    // regular cell; both types report clicks through the same callback.
                    if (broadcast.isEmpty) {
                        NoBroadcastShortEpgGridCell(
                            broadcast,
                            false,
                        ) {
                            onBroadcastClicked(it, index)
                        }
                    } else {
                        ShortEpgGridCell(
                            broadcast,
                            false,
                        ) {
                            onBroadcastClicked(it, index)
                        }
                    }
                }
            }
        }
    }
    // Scroll to the currently playing broadcast once on first composition
    LaunchedEffect(Unit) {
        // For example, with guids [a, b, c] and b playing, the index is 1 and the row jumps to
        // item 1; with no match the result is -1 and the row stays at its start. Because the
        // effect is keyed on Unit, later changes to the list or the playing guid do not scroll
        // again.
        val index = broadcastList.indexOfFirst { it.broadcastGuid == playingBroadcastGuid }
        if (index != -1) state.scrollToItem(index)
    }
}

@Composable
private fun PopupTitleRow(title: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is fixed at 12dp high and centered vertically so it lines up with the
        // single-line title beside it.
        Icon(
            painterResource(R.drawable.ic_tv2_monochrome),
            contentDescription = null,
            modifier = Modifier
                .height(12.dp)
                .align(Alignment.CenterVertically),
            tint = PlayTheme.colors.neutralWhite,
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 8.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyXS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun DialogContentPreview() {
    // With an empty list the row has no items, indexOfFirst returns -1, and the preview performs
    // no scroll.
    PlayTheme {
        DialogContent(
            popupProgramTitle = "Kongen Af Atlanta",
            broadcastList = emptyList(),
            playingBroadcastGuid = "",
            { _, _ -> }, {})
    }
}
