/*
 * Builds the IcIdData analytics records that describe where a piece of content sits on screen: the
 * panel's position, structure type and title, and the teaser's position, type and presentation
 * title. Most methods build a fresh IcIdData from a panel, entity or EPG item.
 * updateSeeMorePanelTeaserIcIdData mutates the object it receives, and getBroadcastIcIdData
 * returns a modified copy. Private extensions map EntityListItem subtypes to a teaser type and
 * title, and getContentProviderTitle turns a broadcast GUID into a channel title. The class keeps
 * no state of its own, so one instance can serve every caller.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import dk.tv2.play.adobe.model.AdobePageName
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.apollo.Constants.ContentProviderGuids
import dk.tv2.tv2play.apollo.Constants.ContentProviderTitles
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.extensions.getName
import javax.inject.Inject

class IcIdInfoFactory @Inject constructor() {

    /**
     * Mutates and returns the same IcIdData instead of a copy, so any other holder of that
     * reference sees the change. The path gets the see-more page name appended, and the entity's
     * index replaces entityNumber.
     */
    fun updateSeeMorePanelTeaserIcIdData(icIdData: IcIdData, entity: EntityListItem, index: Int) = icIdData.apply {
        structureType = STRUCTURE_TYPE_SEE_MORE
        path = icIdData.path.correctedPath()
        entityNumber = index
        presentationTitle = entity.getEntityListItemPresentationTitle()
        // The teaser type is only replaced when it is empty or still the "page" placeholder that
        // getSeeMorePageIcIdData sets, so a more specific type that is already present survives.
        if (teaserType.isEmpty() || teaserType == TEASER_TYPE_PAGE) {
            teaserType = entity.getEntityListItemTeaserType()
        }
    }

    /**
     * Only series, episode and movie items supply an entityType; any other subtype yields an empty
     * string, and teaserType can then stay empty.
     */
    private fun EntityListItem.getEntityListItemTeaserType(): String = when (this) {
        is EntityListItem.SeriesListItem -> entityType
        is EntityListItem.EpisodeListItem -> entityType
        is EntityListItem.MovieListItem -> entityType
        else -> ""
    }
    private fun EntityListItem.getEntityListItemPresentationTitle(): String = when(this) {
        is EntityListItem.SeriesListItem -> teaserTitle
        is EntityListItem.EpisodeListItem -> teaserTitle
        is EntityListItem.MovieListItem -> teaserTitle
        else -> ""
    }

    /**
     * Avoids a double slash at the root: "/" becomes "/" followed by the see-more name, while
     * "/live" becomes "/live/" followed by it.
     */
    private fun String.correctedPath(): String = if (this == "/") "$this${AdobePageName.SEE_MORE.customName}"
    else "$this/${AdobePageName.SEE_MORE.customName}"

    fun getSeasonEpisodeIcIdData(seasonName: String): IcIdData = IcIdData(
        structureNumber = 0,
        structureType = STRUCTURE_TYPE_LIST,
        structureTitle = seasonName,
        teaserType = TeaserEntityType.EPISODE.rawValue,
    )

    fun getNextEpisodeIcIdData(episodeName: String): IcIdData = IcIdData(
        structureNumber = 0,
        structureType = StructureType.STACK_PANEL.getName(),
        structureTitle = "Næste",
        entityNumber = 0,
        teaserType = TeaserEntityType.EPISODE.rawValue,
        presentationTitle = episodeName,
    )

    /**
     * The related-series panel is reported at structureNumber 1, and entityNumber is left at the
     * IcIdData default.
     */
    fun getRelatedEntitiesIcIdData(seriesName: String): IcIdData = IcIdData(
        structureNumber = 1,
        structureType = StructureType.STACK_PANEL.getName(),
        structureTitle = "Andre så også",
        teaserType = TeaserEntityType.SERIES.rawValue,
        presentationTitle = seriesName,
    )

    /**
     * Sets no presentationTitle or entityNumber, so both keep the IcIdData defaults.
     */
    fun getRelatedMoviesIcIdData(): IcIdData = IcIdData(
        structureNumber = 0,
        structureType = StructureType.STACK_PANEL.getName(),
        structureTitle = "Relateret",
        teaserType = TeaserEntityType.MOVIE.rawValue,
    )

    /**
     * Describes the show-all link itself rather than an entity: teaser type "page" and title
     * "showall". updateSeeMorePanelTeaserIcIdData later swaps the "page" type for the tapped
     * entity's type.
     */
    fun getSeeMorePageIcIdData(
        structureNumber: Int,
        panel: PanelListItem
    ): IcIdData {
        // Personalized panels are reported as "recommendationdeck", except CONTINUE_DECK panels,
        // which keep their own structure name even when personalized.
        val structureType =
            if (panel.personalized && panel.structureType != StructureType.CONTINUE_DECK) STRUCTURE_TYPE_PERSONALIZED else panel.structureType.getName()
        val structureTitle = panel.structureTitle
        return IcIdData(
            structureNumber = structureNumber,
            structureType = structureType,
            structureTitle = structureTitle,
            teaserType = TEASER_TYPE_PAGE,
            presentationTitle = PRESENTATION_TITLE_SHOW_ALL
        )
    }

    fun getPanelIcIdData(
        panel: PanelListItem,
        structureNumber: Int,
        entity: EntityListItem,
        entityNumber: Int,
    ): IcIdData {
        // For a focus deck the panel title and structure title are joined with ">", so "Drama" and
        // "Top" give "Drama>Top". Other panels use the structure title, and ifBlank turns a
        // whitespace-only title into "unknown" as well.
        val presentationTitle = when (panel) {
            is PanelListItem.FocusDeckPanel -> "${panel.title}>${panel.structureTitle}"
            else -> panel.structureTitle.ifBlank { "unknown" }
        }
        val structureType =
            if (panel.personalized && panel.structureType != StructureType.CONTINUE_DECK) STRUCTURE_TYPE_PERSONALIZED else panel.structureType.getName()
        // ifEmpty only replaces an empty id with "undefined"; unlike the title above, a
        // whitespace-only id is kept as it is.
        val structureId= panel.structureID.ifEmpty { "undefined" }
        val entityListId = panel.entityListId.ifEmpty { "undefined" }
        // The raw value is lowercased here, whereas the other builders pass rawValue through
        // unchanged.
        val teaserType = entity.getType().rawValue.lowercase()
        // Gives an empty title for page items and any other subtype without a teaserTitle.
        val teaserTitle = entity.getTitle()
        return IcIdData(
            structureNumber = structureNumber,
            structureType = structureType,
            structureTitle = presentationTitle,
            entityNumber = entityNumber,
            teaserType = teaserType,
            presentationTitle = teaserTitle,
            structureId = structureId,
            entityListId = entityListId,
        )
    }

    /**
     * Follows the same layout as getPanelIcIdData, but there is no personalization check and the
     * teaser type is fixed to broadcast. The presentation title is the channel title resolved from
     * the EPG item's broadcast GUID.
     */
    fun getEpgViewDataPanelIcIdData(
        panel: PanelListItem.EpgViewDataPanel,
        structureNumber: Int,
        epgItem: ShortEpgData,
        entityNumber: Int,
    ): IcIdData {
        val presentationTitle = panel.structureTitle.ifBlank { "unknown" }
        val structureType = panel.structureType.getName()
        val structureId = panel.structureID.ifEmpty { "undefined" }
        val entityListId = panel.entityListId.ifEmpty { "undefined" }
        val teaserType = TeaserEntityType.BROADCAST.rawValue
        val contentProviderTitle = getContentProviderTitle(epgItem.broadcastGuid)
        return IcIdData(
            structureNumber = structureNumber,
            structureType = structureType,
            structureTitle = presentationTitle,
            entityNumber = entityNumber,
            teaserType = teaserType,
            presentationTitle = contentProviderTitle,
            structureId = structureId,
            entityListId = entityListId,
        )
    }

    // Live episodes are reported as broadcasts; unknown items fall back to episode
    private fun EntityListItem.getType(): TeaserEntityType = when {
        // This branch has to stay above the plain EpisodeListItem check; otherwise the first match
        // would report live episodes as episodes.
        this is EntityListItem.EpisodeListItem && type == EpisodeTeaserType.LIVE -> TeaserEntityType.BROADCAST
        this is EntityListItem.EpisodeListItem -> TeaserEntityType.EPISODE
        this is EntityListItem.SeriesListItem -> TeaserEntityType.SERIES
        this is EntityListItem.MovieListItem -> TeaserEntityType.MOVIE
        this is EntityListItem.PageListItem -> TeaserEntityType.PAGE
        else -> TeaserEntityType.EPISODE
    }

    private fun EntityListItem.getTitle(): String = when (this) {
        is EntityListItem.EpisodeListItem -> teaserTitle
        is EntityListItem.SeriesListItem -> teaserTitle
        is EntityListItem.MovieListItem -> teaserTitle
        else -> ""
    }

    /**
     * Records only the position, at structure 1. The structure title, teaser type and presentation
     * title stay at the IcIdData defaults.
     */
    fun getEpgIcIdData(position : Int): IcIdData = IcIdData(
            structureNumber = 1,
            structureType = STRUCTURE_TYPE_EPG_PANEL,
            entityNumber = position
        )

    /**
     * Uses the "/live" path with the "Alle stationer" structure title. The presentation title is
     * the channel resolved from the newly selected provider GUID.
     */
    fun getMiniEpgIcIdData(position: Int, newContentProviderGuid: String): IcIdData  = IcIdData(
        path = MINI_EPG_PATH_CONTENT_PROVIDER,
        structureNumber = 0,
        structureType = STRUCTURE_TYPE_MINI_EPG,
        structureTitle = STRUCTURE_TITLE_MINI_EPG,
        entityNumber = position,
        teaserType = TeaserEntityType.BROADCAST.rawValue,
        presentationTitle = getContentProviderTitle(newContentProviderGuid)
    )

    /**
     * The copy keeps the path and structure fields of the given data and overwrites only the
     * position, the teaser type and the channel title.
     */
    fun getBroadcastIcIdData(icIdData: IcIdData, position: Int, epgGuid: String): IcIdData {
        return icIdData.copy(
            entityNumber = position,
            teaserType = TeaserEntityType.BROADCAST.rawValue,
            presentationTitle = getContentProviderTitle(epgGuid)
        )
    }

    /**
     * A deep link has no panel, so the root path, position 0, an empty structure type and the
     * title "deepLink" stand in. The teaser fields come from the entity itself.
     */
    fun getDeepLinkIcId(entity: Entity): IcIdData = IcIdData(
        path = "/",
        structureNumber = 0,
        structureType = "",
        structureTitle = "deepLink",
        entityNumber = 0,
        teaserType = entity.common.type.rawValue,
        presentationTitle = entity.common.presentationTitle,
    )

    companion object {
        // Mutates the receiver in place and returns it so the call can be chained; for example,
        // pageName "tv2" sets the path to "/live/tv2".
        fun IcIdData.putLiveContentProviderInPath(pageName: String) : IcIdData {
            this.path = "$MINI_EPG_PATH_CONTENT_PROVIDER/$pageName"
            return this
        }

        private const val STRUCTURE_TYPE_SEE_MORE = "showall"
        const val STRUCTURE_TYPE_MINI_EPG = "miniepgpanel"
        private const val STRUCTURE_TITLE_MINI_EPG = "Alle stationer"
        private const val MINI_EPG_PATH_CONTENT_PROVIDER = "/live"

        const val PRESENTATION_TITLE_SHOW_ALL = "showall"
        const val TEASER_TYPE_PAGE = "page"
        private const val STRUCTURE_TYPE_EPG_PANEL = "epgpanel"
        private const val STRUCTURE_TYPE_LIST = "list"
        private const val STRUCTURE_TYPE_PERSONALIZED = "recommendationdeck"

        // Maps known channel GUIDs to display titles. Any other GUID is returned unchanged, so the
        // analytics value falls back to the raw GUID instead of being blank.
        fun getContentProviderTitle(epgGuid: String): String = when (epgGuid) {
            ContentProviderGuids.GUID_TV2_FRI -> ContentProviderTitles.TITLE_TV2_FRI
            ContentProviderGuids.GUID_TV2_CHARLIE -> ContentProviderTitles.TITLE_TV2_CHARLIE
            ContentProviderGuids.GUID_TV2_NEWS -> ContentProviderTitles.TITLE_TV2_NEWS
            ContentProviderGuids.GUID_TV2_ZULU -> ContentProviderTitles.TITLE_TV2_ZULU
            ContentProviderGuids.GUID_TV2 -> ContentProviderTitles.TITLE_TV2
            ContentProviderGuids.GUID_TV2_HAY_U -> ContentProviderTitles.TITLE_TV2_HAY_U
            ContentProviderGuids.GUID_TV2_OIII -> ContentProviderTitles.TITLE_TV2_OIII
            ContentProviderGuids.GUID_TV2_SPORT -> ContentProviderTitles.TITLE_TV2_SPORT
            ContentProviderGuids.GUID_TV2_SPORT_X -> ContentProviderTitles.TITLE_TV2_SPORT_X
            ContentProviderGuids.GUID_TV2_PLAY1 -> ContentProviderTitles.TITLE_TV2_PLAY1
            ContentProviderGuids.GUID_TV2_PLAY2 -> ContentProviderTitles.TITLE_TV2_PLAY2
            ContentProviderGuids.GUID_TV2_PLAY3 -> ContentProviderTitles.TITLE_TV2_PLAY3
            ContentProviderGuids.GUID_TV2_PLAY4 -> ContentProviderTitles.TITLE_TV2_PLAY4
            ContentProviderGuids.GUID_TV2_PLAY5 -> ContentProviderTitles.TITLE_TV2_PLAY5
            ContentProviderGuids.GUID_TV2_PLAY6 -> ContentProviderTitles.TITLE_TV2_PLAY6
            ContentProviderGuids.GUID_TV2_PLAY7 -> ContentProviderTitles.TITLE_TV2_PLAY7
            else -> epgGuid
        }
    }
}
