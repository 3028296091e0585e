/*
 * Decides whether a channel guid, or a broadcast with exactly one epg, counts as a pop-up channel.
 */
package dk.tv2.tv2play.ui.live

import dk.tv2.play.data.entity.Entity

object PopupChannels {

    private const val POPUP_GUID1 = "PLAY"
    private const val POPUP_GUID2 = "POPUP"

    private val NON_POPUP_GUIDS = listOf("PLAY1", "PLAY2", "PLAY3")

    /**
     * For example, PLAY1 contains PLAY but is excluded, so it returns false.
     */
    fun isPopUpChannel(guid: String): Boolean =
        (guid.contains(POPUP_GUID1) || guid.contains(POPUP_GUID2)) && !NON_POPUP_GUIDS.contains(guid)

    fun isEpgPopUpChannel(broadcast: Entity.Broadcast) = broadcast.epgs.size == 1 &&
        isPopUpChannel(broadcast.epgs.first().guid)
}
