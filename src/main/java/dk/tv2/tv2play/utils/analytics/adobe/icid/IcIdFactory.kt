/*
 * Builds the flat key-value maps of icid fields for Adobe tracking from IcIdData. Content and
 * player maps share one builder and differ in the context value and in path handling. Content
 * paths are rewritten to the focus page name unless they are the live page, while player paths
 * pass through as they are. The tab menu map comes from IcIdMenuFactory's data and is empty when
 * that data equals the defaults.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import dk.tv2.play.adobe.model.AdobePageName
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData.Companion.isEmpty
import javax.inject.Inject

class IcIdFactory @Inject constructor(
    private val icIdMenuFactory: IcIdMenuFactory
) {
    /**
     * Example: "/c/some+show" becomes "/<focus name>/some show", while "/live" stays as it is
     * unless the structure type is the mini EPG.
     */
    fun getContentIcId(icIdData: IcIdData) =
        getIcId(icIdData, CONTENT, if (isPathForLive(icIdData)) icIdData.path else correctedPath(icIdData.path))


    private fun isPathForLive(icIdData: IcIdData): Boolean {
        return icIdData.path == "/live" && icIdData.structureType != IcIdInfoFactory.STRUCTURE_TYPE_MINI_EPG
    }

    fun getPlayerIcId(icIdData: IcIdData) = getIcId(icIdData, PLAYER, icIdData.path)

    fun getTabMenuIcId(): Map<String, String> =
        icIdMenuFactory.getTabMenuIcId().let {
            // An empty IcIdData gives an empty map instead of one filled with default values.
            if (it.isEmpty()) {
                emptyMap()
            } else {
                getContentIcId(it)
            }
        }

    /**
     * Every map has the same twelve keys. The event is always "1", and the deck and list ids come
     * from structureId and entityListId.
     */
    private fun getIcId(icIdData: IcIdData, context: String, path: String) = mapOf(
        CD_CONTENT_ICID_CONTEXT to context,
        CD_CONTENT_ICID_PATH to path,
        CD_CONTENT_ICID_STRUCTURE_NUMBER to formatIcIdNumber(STRUCTURE, icIdData.structureNumber),
        CD_CONTENT_ICID_STRUCTURE_TYPE to icIdData.structureType,
        CD_CONTENT_ICID_STRUCTURE_TITLE to icIdData.structureTitle,
        CD_CONTENT_ICID_ENTITY_NUMBER to formatIcIdNumber(ENTITY, icIdData.entityNumber),
        CD_CONTENT_ICID_TEASER_TYPE to icIdData.teaserType,
        CD_CONTENT_ICID_PRESENTATION_TITLE to icIdData.presentationTitle,
        CD_CONTENT_ICID_LABEL to icIdData.label,
        CD_CONTENT_ICID_EVENT to EVENT,
        CD_CONTENT_ICID_DECK_ID to icIdData.structureId,
        CD_CONTENT_ICID_LIST_ID to icIdData.entityListId
    )

    /**
     * Example: structure number 3 gives "structure3", and the -1 default gives an empty string.
     */
    private fun formatIcIdNumber(prefix: String, number: Int) =
        if (number != -1) "$prefix$number" else ""

    private fun correctedPath(path: String): String {
        // Plus signs become spaces only on paths that contain "/c/".
        return if (path.contains("/c/")) {
            path.replace("/c/", "/${AdobePageName.FOCUS_PAGE.customName}/", true).replace("+"," ")
        } else {
            path
        }
    }

    companion object {
        /**
         * Only the event key is public.
         */
        const val CD_CONTENT_ICID_EVENT = "content.icid.event"
        private const val CD_CONTENT_ICID_CONTEXT = "content.icid.context"
        private const val CD_CONTENT_ICID_PATH = "content.icid.path"
        private const val CD_CONTENT_ICID_STRUCTURE_NUMBER = "content.icid.structurenumber"
        private const val CD_CONTENT_ICID_STRUCTURE_TYPE = "content.icid.structuretype"
        private const val CD_CONTENT_ICID_STRUCTURE_TITLE = "content.icid.structuretitle"
        private const val CD_CONTENT_ICID_ENTITY_NUMBER = "content.icid.entitynumber"
        private const val CD_CONTENT_ICID_TEASER_TYPE = "content.icid.teasertype"
        private const val CD_CONTENT_ICID_PRESENTATION_TITLE = "content.icid.presentationtitle"
        private const val CD_CONTENT_ICID_DECK_ID = "content.icid.deckId"
        private const val CD_CONTENT_ICID_LIST_ID = "content.icid.listId"
        private const val CD_CONTENT_ICID_LABEL = "content.icid.label"
        private const val CONTENT = "content"
        private const val EVENT = "1"
        private const val PLAYER = "player"
        private const val STRUCTURE = "structure"
        private const val ENTITY = "entity"
    }
}
