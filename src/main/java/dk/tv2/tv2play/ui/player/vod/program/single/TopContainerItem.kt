/*
 * Exposes TopContainer as a lazy-grid item. It passes along the LazyGridState and program item
 * given at construction without changing them.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.vod.VodInfoItem

internal class TopContainerItem(
    private val scrollState: LazyGridState,
    private val programItem: VodInfoItem.ProgramInfoItem
) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        TopContainer(gridState = scrollState, programItem = programItem)
    }
}
