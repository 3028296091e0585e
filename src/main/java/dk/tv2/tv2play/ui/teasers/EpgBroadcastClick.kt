/*
 * A broadcast cell click handler that discards its string argument and reports the captured EPG
 * entry and index to the callback.
 */
package dk.tv2.tv2play.ui.teasers

import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData

internal class EpgBroadcastClick internal constructor(
  internal val onBroadcastClicked: Function2<ShortEpgData, Int, Unit>,
  internal val epgData: ShortEpgData,
  internal val index: Int,
) : Function1<String, Unit> {
  override fun invoke(ignored: String) {
    onBroadcastClicked.invoke(epgData, index)
  }
}
