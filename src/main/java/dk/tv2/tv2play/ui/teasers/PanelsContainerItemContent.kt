/*
 * Renders one entry of a lazy panels list. The class holds the whole list of panel items plus
 * every click, focus and drag callback and the hero scroll settings. invoke picks the entry at the
 * given index and hands it, with those shared values, to PanelContainerItem. Every index gets the
 * same callbacks and settings; only the item and its index differ.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem

/**
 * Content of a single indexed entry in the panels list.
 */
internal class PanelsContainerItemContent(
    private val items: List<PanelListItem>,
    private val onSeeMoreClicked: (String, String) -> Unit,
    private val focusDeckToolbar: (String, String) -> Unit,
    private val scrollTriggerKey: Long,
    private val heroAutoScrollEnabled: Boolean,
    private val onHeroTeaserDragged: () -> Unit,
    private val onTeaserClicked: (teaserData: TeaserData?, panelData: PanelData, panelPosition: Int, teaserPosition: Int) -> Unit,
    private val onOptionsClicked: (teaserData: TeaserData?, panelData: PanelData, panelPosition: Int, teaserPosition: Int) -> Unit,
    private val onFocusDeckTeaserClicked: (focusDeckTeaserData: FocusDeckTeaserData?, panelData: PanelData, panelPosition: Int, teaserPosition: Int, rowTitle: String?) -> Unit,
    private val onFocusDeckSeeMoreClicked: (background: String?) -> Unit,
    private val onBroadcastClicked: (teaserData: TeaserData?, panelData: PanelData, panelPosition: Int, teaserPosition: Int) -> Unit
) {
    /**
     * Called once for each lazy list slot. The index must be a valid position in items.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items makes this list lookup throw IndexOutOfBoundsException; nothing
        // here clamps or checks it.
        val item = items[index]
        // The inset comes from the panel_teaser_start_padding dimension and is applied on both
        // horizontal sides. The remaining arguments are positional, so their order must match
        // PanelContainerItem's parameter order.
        PanelContainerItem(
            margin = PaddingValues(horizontal = dimensionResource(id = R.dimen.panel_teaser_start_padding)),
            item,
            onSeeMoreClicked,
            index,
            focusDeckToolbar,
            scrollTriggerKey,
            heroAutoScrollEnabled,
            onHeroTeaserDragged,
            onTeaserClicked,
            onOptionsClicked,
            onFocusDeckTeaserClicked,
            onFocusDeckSeeMoreClicked,
            onBroadcastClicked
        )
    }
}
