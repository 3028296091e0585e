package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem

// Reads the item at the index but gives it no content type.
private fun CreateFavoritePanelContentType(items: List<EntityListItem>): (index: Int) -> Any? =
    {
        items[it]
        null
    }
