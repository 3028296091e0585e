package dk.tv2.tv2play.ui.teasers

public class EpgItemContentType public constructor(
  internal val items: List<*>,
) : Function1<Int, Any?> {
  // Items carry no content type; the lookup only touches the item at the index.
  override fun invoke(index: Int): Any? {
    items.get(index)
    // Always null, so every EPG cell shares one content type.
    return null
  }
}
