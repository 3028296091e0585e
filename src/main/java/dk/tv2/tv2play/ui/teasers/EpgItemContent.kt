/*
 * Composes one short-EPG grid cell per lazy-list index, using the no-broadcast cell when the entry
 * is empty and the regular cell otherwise; each cell gets a click handler bound to the entry and
 * its index.
 */
package dk.tv2.tv2play.ui.teasers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dk.tv2.tv2play.ui.live.shortepg.compose.NoBroadcastShortEpgGridCell
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgGridCell

public class EpgItemContent public constructor(
  internal val items: List<ShortEpgData>,
  internal val onBroadcastClicked: Function2<ShortEpgData, Int, Unit>,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // This throws if index is past the end of items.
    val epgData = items.get(index)
    if (epgData.isEmpty) {
      NoBroadcastShortEpgGridCell(epgData, false,
          EpgBroadcastNoDataClick(onBroadcastClicked, epgData, index))
    } else {
      ShortEpgGridCell(epgData, false, EpgBroadcastClick(onBroadcastClicked, epgData, index))
    }
  }
}
