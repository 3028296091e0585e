/*
 * Callbacks a host implements to receive the play-options sheet's choice for a guide entry.
 */
package dk.tv2.tv2play.ui.epg.options

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

interface EpgPlayOptionsBottomSheetClickListener {
    fun onPlayLiveBroadcastClicked(data: EpgViewData, icIdData: IcIdData, initiationType: PlayerInitiationType)
    /**
     * Serves both playing now and playing from the beginning; only the initiation type tells them
     * apart.
     */
    fun onPlayVodClicked(data: EpgViewData, icIdData: IcIdData, initiationType: PlayerInitiationType)
    fun onMoreInfoClicked(data: EpgViewData, icIdData: IcIdData)
}
