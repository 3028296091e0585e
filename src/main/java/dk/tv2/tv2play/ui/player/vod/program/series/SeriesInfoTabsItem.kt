/*
 * Draws the series tabs from a caller-owned MutableState and writes the clicked tab back into it,
 * so the selection persists across recompositions.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SeriesInfoTabsItem(
    private val selectedTab: MutableState<SelectedTab>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        SeriesInfoTabs(
            selectedTab = selectedTab.value,
            onTabClicked = {
                if (selectedTab.value != it) {
                    selectedTab.value = it
                }
            })
    }
}
