/*
 * Shows a program's action buttons as one lazy grid item, passing the item's favorite flag and
 * offline state to VodActionButtons and sending its clicks to the given callbacks. The class holds
 * the item and callbacks, and the invoke extension is called inside a grid item's scope to draw
 * them.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.player.vod.VodActionButtons
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal class ProgramInfoItemContent(
    private val programItem: VodInfoItem.ProgramInfoItem,
    private val onShareClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onDownloadClicked: (VodInfoItem.ProgramInfoItem) -> Unit,
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        // Fills the cell's width and pads only the start and top, so the buttons sit at the
        // top-left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The download lambda is remembered with the callback and programItem as keys, so
            // recompositions reuse it until either changes; it then rebuilds and captures the new
            // item.
            VodActionButtons(
                isFavorite = programItem.isFavorite,
                onShareClick = onShareClick,
                onFavoriteClick = onFavoriteClick,
                onDownloadClicked = remember(onDownloadClicked, programItem) {
                    { onDownloadClicked(programItem) }
                },
                offlineState = programItem.offlineState,
            )
        }
    }
}
