/*
 * Turns a two-argument key function into a key lookup by index over the current items.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

private fun CreateStationPanelKey(
    key: (Int, EntityListItem) -> Any,
    items: List<EntityListItem>
): ((index: Int) -> Any) =
    {
        key.invoke(
            it,
            items[it]
        )
    }
