package dk.tv2.tv2play.ui.teasers

/**
 * Gives the key function both the index and the untyped item found at that index.
 */
private fun PanelsContainerKey(
    key: (Int, Any?) -> Any,
    items: List<*>
): ((index: Int) -> Any) =
    {
        key.invoke(
            it,
            items[it]
        )
    }
