/*
 * Turns an (index, item) key function into an index-only one using items.
 */
package dk.tv2.tv2play.ui.more

private class SeriesPanelItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
  override fun invoke(index: Int): Any = key(index, items[index])
}
