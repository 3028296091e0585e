/*
 * Turns a caller's (index, EPG entry) key function into the index-only key lookup that the lazy
 * list calls.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData

public class EpgItemKey public constructor(
  internal val key: Function2<Int, ShortEpgData, Any>,
  internal val items: List<ShortEpgData>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = key.invoke(index, items.get(index))
}
