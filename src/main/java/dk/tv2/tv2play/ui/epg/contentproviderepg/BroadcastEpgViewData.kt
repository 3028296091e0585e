/*
 * Holds one broadcast's guide entries and logo, with activeEpgIndex defaulting to -1, which is
 * outside any list position.
 */
package dk.tv2.tv2play.ui.epg.contentproviderepg

import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData

data class BroadcastEpgViewData(
    val broadcastGuid: String,
    val contentProviderLogo: String,
    val epg: List<EpgViewData>,
    val activeEpgIndex: Int = -1
)
