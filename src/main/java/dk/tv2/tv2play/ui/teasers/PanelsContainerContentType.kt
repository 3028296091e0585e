package dk.tv2.tv2play.ui.teasers

// Reads the item at the index but gives it no content type.
private fun PanelsContainerContentType(items: List<*>): (index: Int) -> Any? =
    {
        items[it]
        null
    }
