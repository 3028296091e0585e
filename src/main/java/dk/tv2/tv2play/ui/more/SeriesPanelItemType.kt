package dk.tv2.tv2play.ui.more

/**
 * Always yields null, but an out-of-range index still throws.
 */
private class SeriesPanelItemType(private val items: List<Any?>) : (Int) -> Any? {
  // No content type; the item is only looked up.
  override fun invoke(index: Int): Any? = null.also { items[index] }
}
