/*
 * Renders one FocusDeckItem from a sample FOCUS_DECK panel with mostly blank strings, empty lists
 * and Link.EMPTY. Clicks are ignored, and the content slot draws nothing.
 */
package dk.tv2.tv2play.ui.teasers.focusdeck

import androidx.compose.runtime.Composable
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem

/**
 * The panel's arguments are positional, so their order must follow FocusDeckPanel's constructor.
 */
internal val FocusDeckItemLambda3: @Composable () -> Unit = {
    FocusDeckItem(
        item = PanelListItem.FocusDeckPanel(
            "",
            StructureType.FOCUS_DECK,
            "structure title",
            "1",
            "entity list ID",
            true,
            Link.EMPTY,
            false,
            "description",
            "",
            "",
            emptyList(),
            "",
            emptyList()
        ),
        onClick = {},
        content = FocusDeckItemLambda2
    )
}
