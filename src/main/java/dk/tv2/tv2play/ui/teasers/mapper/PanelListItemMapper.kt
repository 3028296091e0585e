/*
 * Turns backend Panel and Entity models into the UI's PanelListItem and EntityListItem trees,
 * picking art, labels, live state, progress and "see more" flags for each panel kind. map and
 * mapLive dispatch on the sealed Panel type to a private builder per kind, and those builders
 * share the entity mappers mapTeaserEpisode, mapTeaserSeries and mapMovieTeaser plus the
 * getTeaserLabel overloads. remap later recomputes only the time-dependent fields of items that
 * were already built, so a screen can refresh with a new currentTime without mapping again, and
 * updatePagingPanel feeds a further page into an existing panel. The two search functions group a
 * flat entity list into ordered, non-empty collections. Times are milliseconds, except EPG and
 * transmission start and stop values, which are seconds and are converted before use.
 */
package dk.tv2.tv2play.ui.teasers.mapper

import android.content.res.Resources
import dk.tv2.play.data.entity.ArtRatioType
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.featureflag.VignettesFeatureFlagProvider
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserOverlayTime
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.extensions.*
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserDateFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserTimeFormatter
import dk.tv2.tv2play.utils.formatter.TeaserLabelFormatter
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import java.util.concurrent.TimeUnit

/**
 * Holds only injected collaborators and no mutable state, so one instance can be reused across
 * calls. Feature flags are read on every mapping call, which means a flag change takes effect at
 * the next map or search call.
 */
class PanelListItemMapper(
    private val resources: Resources,
    private val dateFormatter: LiveTeaserDateFormatter,
    private val liveTeaserTimeFormatter: LiveTeaserTimeFormatter,
    private val epgFormatter: EpgTitleFormatter,
    private val activeEpgResolver: ActiveEpgResolver,
    private val vignettesFeatureFlagProvider: VignettesFeatureFlagProvider,
    private val singleProgramFeatureFlagProvider: SingleProgramFeatureFlagProvider,
    private val teaserLabelFormatter: TeaserLabelFormatter,
    private val shortEpgMapper: ShortEpgMapper
) {

    /**
     * Maps each panel with the default limit, keeping input order; an empty list gives an empty
     * list.
     */
    fun map(panels: List<Panel>, currentTime: Long): List<PanelListItem> {
        return panels.map { panel -> map(panel, currentTime) }
    }

    /**
     * The when has no else branch, so adding a Panel subtype fails to compile until it is handled
     * here. limit reaches only the series, movie, continue-watching and favorites builders. Hero
     * panels always cap at MAX_ELEMENT_COUNT, episode panels take their cap from the structure
     * title, and focus-deck children are mapped with the default limit.
     */
    fun map(panel: Panel, currentTime: Long, limit: Int = MAX_ELEMENT_COUNT): PanelListItem {
        return when (panel) {
            is Panel.EntitiesPanel.HeroPanel -> mapToHeroListItem(panel, currentTime)
            is Panel.EntitiesPanel.EpisodePanel -> mapToEpisodeListItem(panel, currentTime)
            is Panel.EntitiesPanel.SeriesPanel -> mapToSeriesListItem(panel, limit)
            is Panel.EntitiesPanel.MoviePanel -> mapToMovieListItem(panel, limit)
            is Panel.EntitiesPanel.ContinueWatchingPanel -> mapToContinueWatching(panel, limit)
            is Panel.EntitiesPanel.FavoritesPanel -> mapToFavoriteListItem(panel, limit)
            is Panel.EntitiesPanel.FocusDeckPanel -> mapToFocusDeck(panel, currentTime)
            is Panel.EntitiesPanel.LivePanel -> mapBroadcastsToEpgViewDataPanel(panel)
            is Panel.NavigationPanel.ContentProvidersPanel -> mapToExploreChannelItem(panel)
            is Panel.NavigationPanel.CategoriesPanel -> mapToExploreCategoryItem(panel)
            is Panel.BannerPanel -> mapToBannerItem(panel)
        }
    }

    /**
     * Dispatches every Panel subtype to the same builder that map uses.
     */
    fun mapLive(panels: List<Panel>, currentTime: Long): List<PanelListItem> {
        return panels.map { panel -> mapLive(panel, currentTime) }
    }

    fun mapLive(panel: Panel, currentTime: Long, limit: Int = MAX_ELEMENT_COUNT): PanelListItem {
        return when (panel) {
            is Panel.EntitiesPanel.HeroPanel -> mapToHeroListItem(panel, currentTime)
            is Panel.EntitiesPanel.EpisodePanel -> mapToEpisodeListItem(panel, currentTime)
            is Panel.EntitiesPanel.SeriesPanel -> mapToSeriesListItem(panel, limit)
            is Panel.EntitiesPanel.MoviePanel -> mapToMovieListItem(panel, limit)
            is Panel.EntitiesPanel.ContinueWatchingPanel -> mapToContinueWatching(panel, limit)
            is Panel.EntitiesPanel.FavoritesPanel -> mapToFavoriteListItem(panel, limit)
            is Panel.EntitiesPanel.FocusDeckPanel -> mapToFocusDeck(panel, currentTime)
            is Panel.EntitiesPanel.LivePanel -> mapBroadcastsToEpgViewDataPanel(panel)
            is Panel.NavigationPanel.ContentProvidersPanel -> mapToExploreChannelItem(panel)
            is Panel.NavigationPanel.CategoriesPanel -> mapToExploreCategoryItem(panel)
            is Panel.BannerPanel -> mapToBannerItem(panel)
        }
    }

    /**
     * Only episode, hero, station and EPG panels carry time-dependent fields, so every other item
     * is returned unchanged, including a FocusDeckPanel that contains nested panels.
     */
    fun remap(panelListItem: PanelListItem, currentTime: Long): PanelListItem {
        return when (panelListItem) {
            is PanelListItem.EpisodePanel -> updateEpisodePanel(panelListItem, currentTime)
            is PanelListItem.HeroPanel -> updateHeroPanel(panelListItem, currentTime)
            is PanelListItem.StationPanel -> updateBroadcastPanel(panelListItem, currentTime)
            is PanelListItem.EpgViewDataPanel -> updateEpgViewDataPanel(panelListItem, currentTime)
            else -> panelListItem
        }
    }

    /**
     * Maps the extra page with limit Int.MAX_VALUE so its series, movie, continue-watching and
     * favorite entities are not capped at MAX_ELEMENT_COUNT. For episode panels the limit is
     * ignored and hackyWayToCalculateMaxEntitiesCountInPanel decides the count instead. The casts
     * require additionalPanel to map to the same kind as panelListItem; a mismatch throws
     * ClassCastException.
     */
    fun updatePagingPanel(panelListItem: PanelListItem, additionalPanel: Panel, time: Long): PanelListItem {
        val panelWithReallyBigCount = map(additionalPanel, time, Int.MAX_VALUE)
        return when (panelListItem) {
            is PanelListItem.EpisodePanel -> panelListItem.updateEntities(panelWithReallyBigCount as PanelListItem.EpisodePanel)
            is PanelListItem.SeriesPanel -> panelListItem.updateEntities(panelWithReallyBigCount as PanelListItem.SeriesPanel)
            is PanelListItem.MoviePanel -> panelListItem.updateEntities(panelWithReallyBigCount as PanelListItem.MoviePanel)
            is PanelListItem.ContinueWatchingPanel -> panelListItem.updateEntities(panelWithReallyBigCount as PanelListItem.ContinueWatchingPanel)
            is PanelListItem.FavoritePanel -> panelListItem.updateEntities(panelWithReallyBigCount as PanelListItem.FavoritePanel)
            else -> panelListItem
        }
    }

    /**
     * Splits entities by common.type into six buckets, each with its own mapper. Input order is
     * kept within a bucket, but the output always follows the fixed order program, series,
     * episode, event, movie, focus page, and empty buckets are left out. Types outside these six
     * are dropped. The casts require MOVIE, PROGRAM, FOCUS_PAGE and EVENT entities to be the
     * matching Entity subclasses.
     */
    fun formSearchResults(entityList: List<Entity>, currentTime: Long): List<SearchResultCollection> {
        val resultList = mutableListOf<SearchResultCollection>()

        val seriesResults = SearchResultCollection(
            type = TeaserEntityType.SERIES,
            items = entityList.filter { it.common.type == TeaserEntityType.SERIES }
                .map { mapTeaserSeries(it, false) }
        )
        // Episodes ask for 16:9 art, while events below use the default UNSPECIFIED ratio and
        // therefore the generic episode teaser art.
        val episodeResults = SearchResultCollection(
            type = TeaserEntityType.EPISODE,
            items = entityList.filter { it.common.type == TeaserEntityType.EPISODE }
                .map { mapTeaserEpisode(it, currentTime, ArtRatioType.R16X9) }
        )
        val movieResults = SearchResultCollection(
            type = TeaserEntityType.MOVIE,
            items = entityList.filter { it.common.type == TeaserEntityType.MOVIE }
                .map { mapMovieTeaser((it as Entity.Vod.Movie)) }
        )
        val programResults = SearchResultCollection(
            type = TeaserEntityType.PROGRAM,
            items = entityList.filter { it.common.type == TeaserEntityType.PROGRAM }
                .map { mapProgramTeaser((it as Entity.Vod.Program)) }
        )
        val focusPageResults = SearchResultCollection(
            type = TeaserEntityType.FOCUS_PAGE,
            items = entityList.filter { it.common.type == TeaserEntityType.FOCUS_PAGE }
                .map { mapFocusPage((it as Entity.FocusPage)) }
        )
        val eventResults = SearchResultCollection(
            type = TeaserEntityType.EVENT,
            items = entityList.filter { it.common.type == TeaserEntityType.EVENT }
                .map { mapTeaserEpisode((it as Entity.Event), currentTime) }
        )

        // The order of these checks sets the order of sections on screen.
        if (programResults.items.isNotEmpty()) {
            resultList.add(programResults)
        }
        if (seriesResults.items.isNotEmpty()) {
            resultList.add(seriesResults)
        }
        if (episodeResults.items.isNotEmpty()) {
            resultList.add(episodeResults)
        }
        if (eventResults.items.isNotEmpty()) {
            resultList.add(eventResults)
        }
        if (movieResults.items.isNotEmpty()) {
            resultList.add(movieResults)
        }
        if (focusPageResults.items.isNotEmpty()) {
            resultList.add(focusPageResults)
        }
        return resultList.toList()
    }

    /**
     * Unlike formSearchResults, series, movies and programs are merged into one TOP_RESULTS
     * collection that keeps their interleaving from the input, and programs are dropped while the
     * single-program flag is off. Categories get their own section here, but they have none in
     * formSearchResults.
     */
    fun formOverviewSearchResults(
        entityList: List<Entity>,
        currentTime: Long
    ): List<SearchResultCollection> {
        val resultList = mutableListOf<SearchResultCollection>()
        val topResults = SearchResultCollection(
            type = TeaserEntityType.TOP_RESULTS,
            items = entityList.filter {
                (it.common.type == TeaserEntityType.SERIES ||
                        it.common.type == TeaserEntityType.MOVIE ||
                        it.common.type == TeaserEntityType.PROGRAM)
            }
                .filter {
                    // programs are only shown when the single program feature is enabled
                    singleProgramFeatureFlagProvider.isSingleProgramEnabled() || it !is Entity.Vod.Program
                }
                .map {
                    // Any type other than SERIES or PROGRAM that reaches this when is mapped as a
                    // movie, so MOVIE entities must be Entity.Vod.Movie.
                    when (it.common.type) {
                        TeaserEntityType.SERIES -> mapTeaserSeries(it, false)
                        TeaserEntityType.PROGRAM -> mapProgramTeaser((it as Entity.Vod.Program))
                        TeaserEntityType.EVENT -> mapTeaserEpisode(it, currentTime)
                        else -> mapMovieTeaser((it as Entity.Vod.Movie))
                    }
                }
        )

        // Here events use 16:9 art, whereas formSearchResults maps them with the default ratio.
        val eventResults = SearchResultCollection(
            type = TeaserEntityType.EVENT,
            items = entityList.filter { it.common.type == TeaserEntityType.EVENT }
                .map { mapTeaserEpisode(it, currentTime, ArtRatioType.R16X9) }
        )
        val episodeResults = SearchResultCollection(
            type = TeaserEntityType.EPISODE,
            items = entityList.filter { it.common.type == TeaserEntityType.EPISODE }
                .map { mapTeaserEpisode(it, currentTime, ArtRatioType.R16X9) }
        )
        val focusPageResults = SearchResultCollection(
            type = TeaserEntityType.FOCUS_PAGE,
            items = entityList.filter { it.common.type == TeaserEntityType.FOCUS_PAGE }
                .map { mapFocusPage((it as Entity.FocusPage)) }
        )
        val categoryResults = SearchResultCollection(
            type = TeaserEntityType.CATEGORY,
            items = entityList.filter { it.common.type == TeaserEntityType.CATEGORY }
                .map { mapCategory((it as Entity.CategoryEntity)) }
        )

        // Sections are emitted as top results, events, episodes, focus pages and then categories,
        // skipping any that are empty.
        if (topResults.items.isNotEmpty()) {
            resultList.add(topResults)
        }
        if (eventResults.items.isNotEmpty()) {
            resultList.add(eventResults)
        }
        if (episodeResults.items.isNotEmpty()) {
            resultList.add(episodeResults)
        }
        if (focusPageResults.items.isNotEmpty()) {
            resultList.add(focusPageResults)
        }
        if (categoryResults.items.isNotEmpty()) {
            resultList.add(categoryResults)
        }
        return resultList.toList()
    }

    /**
     * Keeps only Entity.Broadcast nodes and silently drops any other kind of node.
     * seeMoreAvailable is copied from the panel, but the link is replaced with Link.EMPTY and
     * personalized is forced to false.
     */
    fun mapBroadcastsToEpgViewDataPanel(panel: Panel.EntitiesPanel.LivePanel): PanelListItem.EpgViewDataPanel {
        val broadcastsEpg = panel.entities.nodes.filterIsInstance<Entity.Broadcast>()
        val shortEpgList = broadcastsEpg.map { shortEpgMapper.broadcastEpgToShortEpgData(it) }
        return PanelListItem.EpgViewDataPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.seeMoreAvailable,
            Link.EMPTY,
            false,
            shortEpgList
        )
    }

    /**
     * Single-broadcast form of the conversion used by the panel builder above, for callers that
     * build their own ShortEpgData lists.
     */
    fun mapBroadcastToShortEpgData(broadcast: Entity.Broadcast): ShortEpgData =
        shortEpgMapper.broadcastEpgToShortEpgData(broadcast)

    /**
     * Builds a standalone short-EPG panel that has a localized title, STACK_PANEL structure, empty
     * title and id strings, and see-more always on.
     */
    fun mapBroadcastsToEpgViewDataPanel(shortEpgDataList: List<ShortEpgData>): PanelListItem.EpgViewDataPanel {
        return PanelListItem.EpgViewDataPanel(
            resources.getString(R.string.live_short_epg_title),
            StructureType.STACK_PANEL,
            "",
            "",
            "",
            true,
            Link.EMPTY,
            false,
            shortEpgDataList
        )
    }

    /**
     * Only currentProgramProgress changes, and each station's program times are passed as they are
     * stored.
     */
    private fun updateBroadcastPanel(panelListItem: PanelListItem.StationPanel, currentTime: Long): PanelListItem.StationPanel {
        val epgList = panelListItem.entities.map { updateBroadcastProgress(it, currentTime) }
        return panelListItem.copy(entities = epgList)
    }

    private fun updateEpgViewDataPanel(panelListItem: PanelListItem.EpgViewDataPanel, currentTime: Long): PanelListItem.EpgViewDataPanel {
        val epgList = panelListItem.epgList.map { updateBroadcastProgress(it, currentTime) }
        return panelListItem.copy(epgList = epgList)
    }

    private fun updateHeroPanel(panelListItem: PanelListItem.HeroPanel, currentTime: Long): PanelListItem.HeroPanel {
        val episodeList = panelListItem.entities.map { updateEpisode(it, currentTime) }
        return panelListItem.copy(entities = episodeList)
    }

    private fun updateEpisodePanel(panelListItem: PanelListItem.EpisodePanel, currentTime: Long): PanelListItem.EpisodePanel {
        val episodeList = panelListItem.entities.map { updateEpisode(it, currentTime) }
        return panelListItem.copy(entities = episodeList)
    }

    /**
     * Station start and end times go to getLiveProgress without conversion, so they are compared
     * directly with the millisecond currentTime.
     */
    private fun updateBroadcastProgress(broadcast: EntityListItem.StationListItem, currentTime: Long): EntityListItem.StationListItem {
        return broadcast.copy(
            currentProgramProgress = getLiveProgress(broadcast.currentProgramStartTime, currentTime, broadcast.currentProgramEndTime)
        )
    }

    /**
     * Example: start 1000 s and stop 4600 s become 1,000,000 ms and 4,600,000 ms; a currentTime of
     * 2,800,000 gives 1,800,000 / 3,600,000 = 0.5.
     */
    private fun updateBroadcastProgress(broadcast: ShortEpgData, currentTime: Long): ShortEpgData {
        // start and stop are EPG times in seconds, while currentTime is in milliseconds.
        return broadcast.copy(
            progress = getLiveProgress(
                TimeUnit.SECONDS.toMillis(broadcast.start.toLong()),
                currentTime,
                TimeUnit.SECONDS.toMillis(broadcast.stop.toLong())
            )
        )
    }

    /**
     * An episode that was mapped as DEFAULT is never re-evaluated, even if time later brings its
     * start near. The stored startTime and endTime are reused, so an event's current transmission
     * is not resolved again and the title stays the same. episode.isEvent holds the isEpisodeEvent
     * value that mapTeaserEpisode stored.
     */
    private fun updateEpisode(episode: EntityListItem.EpisodeListItem, currentTime: Long): EntityListItem.EpisodeListItem {
        if (episode.type == EpisodeTeaserType.DEFAULT) {
            return episode
        }
        val type = getEpisodeType(episode.startTime, currentTime, episode.referredGuid, episode.isLive, episode.isEvent)
        return episode.copy(
            type = type,
            teaserLabel = getTeaserLabel(episode.entity, type, currentTime),
            teaserSubtitle = dateFormatter.format(episode.startTime, currentTime, episode.endTime),
            progress = getLiveProgress(episode.startTime, currentTime, episode.endTime),
            overlayTime = getOverlayTime(episode.startTime, currentTime)
        )
    }

    /**
     * See-more is on when the panel holds more than MAX_ELEMENT_COUNT nodes or has a link path,
     * whatever the limit. Non-movie nodes are filtered out before take, so the limit counts movies
     * only.
     */
    private fun mapToMovieListItem(panel: Panel.EntitiesPanel.MoviePanel, limit: Int): PanelListItem {
        return PanelListItem.MoviePanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > MAX_ELEMENT_COUNT || panel.link.path.isNotEmpty(),
            panel.link,
            panel.personalized,
            panel.entities.nodes.filterIsInstance<Entity.Vod.Movie>().take(limit).map { mapMovieTeaser(it) }
        )
    }

    /**
     * Uses the movie teaser art when present and otherwise falls back to the generic presentation
     * art.
     */
    private fun mapMovieTeaser(movie: Entity.Vod.Movie): EntityListItem.MovieListItem {
        val movieTeaserArt = movie.getMovieTeaserArt()
        return EntityListItem.MovieListItem(
            movie.common.id,
            movie.common.guid,
            getTeaserLabel(movie),
            movie.common.presentationTitle,
            movie.common.presentationSubtitle,
            movieTeaserArt?.url ?: movie.common.presentationArt.url,
            movie.getContentProviderLogoUrl(),
            movie.common.type.rawValue.lowercase(),
            movie
        )
    }

    /**
     * Prefers the program info art over the presentation art.
     */
    private fun mapProgramTeaser(program: Entity.Vod.Program): EntityListItem.ProgramListItem {
        val programInfoArt = program.getProgramInfoArt()
        return EntityListItem.ProgramListItem(
            program.common.id,
            program.common.guid,
            getTeaserLabel(program),
            program.common.presentationTitle,
            program.common.presentationSubtitle,
            (programInfoArt ?: program.common.presentationArt).url,
            program.getContentProviderLogoUrl(),
            program.common.type.rawValue.lowercase(),
            program
        )
    }

    private fun mapFocusPage(focusPage: Entity.FocusPage): EntityListItem.FocusPageListItem {
        return EntityListItem.FocusPageListItem(focusPage.page.teaserImage, focusPage)
    }

    private fun mapCategory(category: Entity.CategoryEntity): EntityListItem.CategoryListItem {
        return EntityListItem.CategoryListItem(category.page.title, category.page.teaserImage, category)
    }

    /**
     * Child panels are mapped recursively through map with the default limit and the same
     * currentTime. See-more is always off for the deck itself.
     */
    private fun mapToFocusDeck(panel: Panel.EntitiesPanel.FocusDeckPanel, currentTime: Long): PanelListItem {
        return PanelListItem.FocusDeckPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            false,
            panel.link,
            panel.personalized,
            panel.description,
            panel.overlayImageUrl,
            panel.backgroundColor,
            panel.backgroundImages,
            panel.textColor,
            panel.focusDeckPanels.map { map(it, currentTime) }
        )
    }

    private fun mapToBannerItem(panel: Panel.BannerPanel): PanelListItem {
        return PanelListItem.BannerPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            false,
            personalized = panel.personalized,
            bannerData = EntityListItem.DeckListItem(
                panel.bannerData.id,
                panel.bannerData.position,
                panel.bannerData.content
            ),
        )
    }

    /**
     * If the first page has a non-empty backgroundPoster, every page is mapped as advanced,
     * including pages without a poster, and all of them use the first page's isTitleHidden.
     * Otherwise every page is mapped as simple. An empty page list gives a null firstItem, which
     * leads to the simple branch and an empty result.
     */
    private fun mapToExploreChannelItem(panel: Panel.NavigationPanel): PanelListItem {
        val firstItem = panel.navigationPages.firstOrNull()
        val items: List<EntityListItem.PageListItem> = if (firstItem?.backgroundPoster != null && firstItem.backgroundPoster?.length!! > 0)
            panel.navigationPages.map {
                mapAdvancedNavigationPage(it, panel.navigationPages.first().isTitleHidden) } else
            panel.navigationPages.map {
                mapNavigationPage(it)
            }
            return PanelListItem.ExploreChannelPanel(
                panel.title,
                panel.structureType,
                panel.structureTitle,
                panel.structureID,
                panel.entityListId,
                false,
                personalized = panel.personalized,
                navigationPages = items,
            )
    }

    /**
     * Category panels always use simple page items and never show see-more.
     */
    private fun mapToExploreCategoryItem(panel: Panel.NavigationPanel): PanelListItem {
        return PanelListItem.ExploreCategoryPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            false,
            personalized = panel.personalized,
            navigationPages = panel.navigationPages.map { mapNavigationPage(it) }
        )
    }

    /**
     * take runs before the program filter, so with the single-program flag off the panel can show
     * fewer than limit items when some of the taken nodes are programs. Any other entity kind goes
     * through mapTeaserSeries.
     */
    private fun mapToSeriesListItem(panel: Panel.EntitiesPanel.SeriesPanel, limit: Int): PanelListItem {
        return PanelListItem.SeriesPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > MAX_ELEMENT_COUNT || panel.link.path.isNotEmpty(),
            panel.link,
            panel.personalized,
            panel.entities.nodes.take(limit)
                .filter { singleProgramFeatureFlagProvider.isSingleProgramEnabled() || it !is Entity.Vod.Program }
                .map { mapTeaserSeries(it, false) }
        )
    }

    /**
     * See-more depends only on the node count here; the link path is not considered.
     * Favorite-specific art is chosen by passing true to mapTeaserSeries.
     */
    private fun mapToFavoriteListItem(panel: Panel.EntitiesPanel.FavoritesPanel, limit: Int): PanelListItem {
        return PanelListItem.FavoritePanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > MAX_ELEMENT_COUNT,
            panel.link,
            panel.personalized,
            panel.entities.nodes.take(limit)
                .filter { singleProgramFeatureFlagProvider.isSingleProgramEnabled() || it !is Entity.Vod.Program }
                .map { mapTeaserSeries(it, true) }
        )
    }

    /**
     * The legacy-icons flag is read once for every page.
     */
    private fun mapNavigationPage(page: Page): EntityListItem.PageListItem {
        return EntityListItem.PageListItem.SimplePageListItem(
            page.id,
            page.title,
            page.path,
            vignettesFeatureFlagProvider.useLegacyCategoryIcons(),
            page.teaserImage
        )
    }

    private fun mapAdvancedNavigationPage(page: Page, isTitleHidden: Boolean): EntityListItem.PageListItem {
        return EntityListItem.PageListItem.AdvancedPageListItem(
            page.id,
            page.title,
            page.path,
            vignettesFeatureFlagProvider.useLegacyCategoryIcons(),
            page.teaserImage,
            page.backgroundPoster,
            isTitleHidden
        )
    }

    /**
     * Used for series as well as for programs and any other entities placed in series or favorite
     * panels or in search results. isFavorite only switches which art is looked up.
     */
    private fun mapTeaserSeries(entity: Entity, isFavorite: Boolean): EntityListItem.SeriesListItem {
        return EntityListItem.SeriesListItem(
            entity.common.id,
            entity.common.guid,
            entity.common.presentationTitle,
            entity.common.presentationSubtitle,
            getSeriesTeaserArtUrl(isFavorite, entity),
            entity.getContentProviderLogoUrl(),
            hasToShowChannelLogo(entity),
            getTeaserLabel(entity),
            entity.common.type.rawValue.lowercase(),
            entity
        )
    }

    private fun getSeriesTeaserArtUrl(
        isFavorite: Boolean,
        entity: Entity
    ): String {

        // Favorites use favorite teaser art and other items use series teaser art; if either is
        // missing, the presentation art is used instead.
        val seriesTeaserArt = if (isFavorite) entity.getFavoriteTeaserArt() else entity.getSeriesTeaserArt()

        return seriesTeaserArt?.url ?: entity.common.presentationArt.url
    }

    /**
     * Series always show the channel logo; movies show it only when their guid is one of the fixed
     * values in specialContentProvider; everything else never does.
     */
    private fun hasToShowChannelLogo(entity: Entity): Boolean {
        return (entity is Entity.Vod.Series || (entity is Entity.Vod.Movie && entity.specialContentProvider()))
    }

    /**
     * Exact, case-sensitive comparison against three fixed guid values.
     */
    private fun Entity.specialContentProvider(): Boolean =
        common.guid == "HAYU" || common.guid == "OIII" || common.guid == "PARAMOUNT+"

    /**
     * elementCount serves as both the cap and the see-more threshold. When the cap is
     * Integer.MAX_VALUE the size check can never be true, so see-more then comes only from the
     * link path.
     */
    private fun mapToEpisodeListItem(panel: Panel.EntitiesPanel, currentTime: Long): PanelListItem {
        val elementCount = hackyWayToCalculateMaxEntitiesCountInPanel(panel)
        return PanelListItem.EpisodePanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > elementCount || panel.link.path.isNotEmpty(),
            panel.link,
            panel.personalized,
            panel.entities.nodes.take(elementCount)
                .map { mapTeaserEpisode(it, currentTime) }
        )
    }

    /**
     * A structure title that contains ALL_DAY_PANEL_NAME_SUFFIX gives Integer.MAX_VALUE, so take
     * keeps every node; any other title gives 12.
     */
    private fun hackyWayToCalculateMaxEntitiesCountInPanel(panel: Panel.EntitiesPanel) =
        if (panel.structureTitle.contains(ALL_DAY_PANEL_NAME_SUFFIX)) {
            Integer.MAX_VALUE
        } else {
            MAX_ELEMENT_COUNT
        }

    /**
     * Tablets get 16:9 hero art and phones 7:6. The count is always capped at MAX_ELEMENT_COUNT,
     * because this builder takes no limit.
     */
    private fun mapToHeroListItem(panel: Panel.EntitiesPanel, currentTime: Long): PanelListItem {
        val aspectRatio = if (resources.isTablet()) ArtRatioType.R16X9 else ArtRatioType.R7X6
        return PanelListItem.HeroPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > MAX_ELEMENT_COUNT || panel.link.path.isNotEmpty(),
            panel.link,
            panel.personalized,
            panel.entities.nodes.take(MAX_ELEMENT_COUNT)
                .map { mapTeaserEpisode(it, currentTime, aspectRatio) }
        )
    }

    /**
     * Starts from the referred program's start, stop and guid, which default to 0, 0 and an empty
     * string when there is no referred program. For an event with a current transmission, that
     * transmission's times (converted from seconds) and title replace these values. The teaser
     * type uses isEpisodeEvent, meaning an event whose type is EPISODE, rather than isEvent. The
     * values derived here feed the type, label, subtitle, progress and overlay time, all for the
     * same currentTime.
     */
    private fun mapTeaserEpisode(
        entity: Entity,
        currentTime: Long,
        aspectRatio: ArtRatioType = ArtRatioType.UNSPECIFIED
    ): EntityListItem.EpisodeListItem {
        // Referred start and stop are used as milliseconds without conversion, because they are
        // compared directly with currentTime.
        var startTime = entity.common.referred?.start ?: 0
        var endTime = entity.common.referred?.stop ?: 0
        var title = entity.common.presentationTitle
        var referredGuid = entity.common.referred?.guid ?: ""
        val isEvent = entity is Entity.Event
        val isEpisodeEvent = isEvent && entity.common.type == TeaserEntityType.EPISODE
        val isLive = entity.isLive
        // If no transmission is current, the event keeps its referred times and presentation
        // title.
        if (isEvent) (entity as Entity.Event).getCurrentTransmission(
            currentTime
        )?.let {
            startTime = TimeUnit.SECONDS.toMillis(it.programStart.toLong())
            endTime = TimeUnit.SECONDS.toMillis(it.programStop.toLong())
            title = it.title
        }
        val type = getEpisodeType(startTime, currentTime, referredGuid, isLive, isEpisodeEvent)
        val artUrl = getTeaserImageUrl(aspectRatio, entity)
        // DEFAULT teasers show the plain subtitle, and every live-related type shows a date built
        // from the start and end times.
        val teaserImageLabel = if (type == EpisodeTeaserType.DEFAULT) entity.common.presentationSubtitle else dateFormatter.format(startTime, currentTime, endTime)
        val label = getTeaserLabel(entity, type, currentTime)
        val liveProgress = getLiveProgress(startTime, currentTime, endTime)
        return EntityListItem.EpisodeListItem(
            entity.common.id,
            type,
            entity.common.guid,
            referredGuid,
            artUrl,
            entity.getContentProviderLogoUrl(),
            label,
            title,
            teaserImageLabel,
            startTime,
            endTime,
            liveProgress,
            getOverlayTime(startTime, currentTime),
            entity.common.type.rawValue.lowercase(),
            false,
            isLive,
            isEpisodeEvent,
            false,
            entity
        )
    }

    /**
     * UNSPECIFIED selects the generic episode teaser art and any other ratio selects
     * ratio-specific art; both fall back to the presentation art.
     */
    private fun getTeaserImageUrl(aspectRatio: ArtRatioType, entity: Entity): String {
        val art = if (aspectRatio == ArtRatioType.UNSPECIFIED) entity.getEpisodeTeaserArt() else entity.getEpisodeTeaserArtForAspectRatio(
            aspectRatio
        )
        return art?.url ?: entity.common.presentationArt.url
    }

    /**
     * See-more is based only on the node count, and the link path is ignored.
     */
    private fun mapToContinueWatching(panel: Panel.EntitiesPanel, limit: Int): PanelListItem {
        return PanelListItem.ContinueWatchingPanel(
            panel.title,
            panel.structureType,
            panel.structureTitle,
            panel.structureID,
            panel.entityListId,
            panel.entities.nodes.size > MAX_ELEMENT_COUNT,
            panel.link,
            panel.personalized,
            panel.entities.nodes.take(limit).map { createContinueWatching(it) }
        )
    }

    /**
     * Continue-watching items are always DEFAULT with zero start and end times and an empty
     * overlay, so they show no live state. The teaser watermark takes the slot that holds the
     * provider logo in other episode items, and progress comes from the saved playback position
     * rather than from the clock.
     */
    private fun createContinueWatching(entity: Entity): EntityListItem.EpisodeListItem {
        return EntityListItem.EpisodeListItem(
            entity.common.id,
            EpisodeTeaserType.DEFAULT,
            entity.common.guid,
            entity.common.referred?.guid ?: "",
            entity.getContinueWatchingTeaserArt()?.url ?: entity.common.presentationArt.url,
            entity.common.teaser.watermark,
            getTeaserLabel(entity),
            entity.common.presentationTitle,
            entity.common.presentationSubtitle,
            0,
            0,
            getContinueWatchingProgress(entity),
            EpisodeTeaserOverlayTime.EMPTY,
            entity.common.type.rawValue.lowercase(),
            false,
            entity.isLive,
            false,
            false,
            entity
        )
    }

    /**
     * Example: position 300 and duration 1200 give 0.25. A duration of zero or less, or a missing
     * progress, gives 0.
     */
    private fun getContinueWatchingProgress(entity: Entity): Float {
        return entity.getProgress()?.let {
            if (it.duration > 0) it.position.toFloat() / it.duration else 0f
        } ?: 0f
    }

    /**
     * The first matching case wins. An episode event that has not started is EVENT even when it
     * starts within ten minutes. A non-popup item starting within ten minutes is PRE_LIVE even
     * when isLive is false. A live item starting later than that is UPCOMING. A live item that has
     * started is LIVE, and everything else is DEFAULT. With startTime 0, a live item counts as not
     * in progress and becomes UPCOMING.
     */
    private fun getEpisodeType(
        startTime: Long,
        currentTime: Long,
        referredGuid: String,
        isLive: Boolean,
        isEvent: Boolean
    ): EpisodeTeaserType {
        return when {
            isEvent && !isLiveInProgress(startTime, currentTime) -> EpisodeTeaserType.EVENT
            isLiveInTenMinutes(startTime, currentTime) && !isPopupChannel(referredGuid) -> EpisodeTeaserType.PRE_LIVE
            isLive && !isLiveInProgress(startTime, currentTime) -> EpisodeTeaserType.UPCOMING
            isLive -> EpisodeTeaserType.LIVE
            else -> EpisodeTeaserType.DEFAULT
        }
    }

    /**
     * A startTime of 0 means there is no referred program, so it never counts as in progress; a
     * start equal to currentTime does not count yet either.
     */
    private fun isLiveInProgress(startTime: Long, currentTime: Long) = 1 <= startTime && startTime < currentTime

    /**
     * Both ends are inclusive. A start exactly at currentTime or exactly 600,000 ms later matches,
     * while 600,001 ms later or any past start does not.
     */
    private fun isLiveInTenMinutes(startTime: Long, currentTime: Long): Boolean {
        val tenMinutesInMillis = TimeUnit.MINUTES.toMillis(START_IN_TEN_THRESHOLD)
        return (startTime - currentTime) in 0..tenMinutesInMillis
    }

    private fun isPopupChannel(guid: String): Boolean {
        return PopupChannels.isPopUpChannel(guid)
    }

    /**
     * Splits the formatter's three-part result into the overlay fields, keeping their order.
     */
    private fun getOverlayTime(startTime: Long, currentTime: Long): EpisodeTeaserOverlayTime {
        val (relativeTime, relativeDate, timestamp) = liveTeaserTimeFormatter.format(startTime, currentTime)
        return EpisodeTeaserOverlayTime(relativeTime, relativeDate, timestamp)
    }

    /**
     * A null title falls back to a localized placeholder string.
     */
    private fun getCurrentProgramTitle(title: String?) =
        title ?: resources.getString(R.string.live_teaser_missing_program_info)

    /**
     * A null EPG, or a time the formatter renders as empty, falls back to a localized placeholder
     * string.
     */
    private fun getCurrentProgramTime(currentEpg: Epg?): String {
        return epgFormatter.formatTime(currentEpg?.start).ifEmpty {
            resources.getString(R.string.live_teaser_stay_in_broadcast_part_one)
        }
    }

    /**
     * A non-empty custom teaser label from the backend wins; otherwise the formatter derives a
     * label from the entity.
     */
    private fun getTeaserLabel(entity: Entity) =
        if (entity.common.teaser.label.isEmpty()) {
            teaserLabelFormatter.getLabel(entity)
        } else {
            TeaserLabelItem.CustomLabel(entity.common.teaser.label.text, entity.common.teaser.label.backgroundColor)
        }

    /**
     * A LIVE type normally gets the localized live badge. An Event whose isLive(currentTime) is
     * false gets its regular label instead, and every non-LIVE type does too.
     */
    private fun getTeaserLabel(entity: Entity, type: EpisodeTeaserType, currentTime: Long) =
        if (type == EpisodeTeaserType.LIVE) {
            if (entity is Entity.Event && !entity.isLive(currentTime)) {
                getTeaserLabel(entity)
            } else {
                TeaserLabelItem.LiveLabel(resources.getString(R.string.live_teaser_label))
            }
        } else {
            getTeaserLabel(entity)
        }


    /**
     * Bounds are inclusive. Example: start 1,000,000, end 4,600,000 and current 1,900,000 give
     * 0.25. Times outside the window, including the 0 and 0 used when no referred program exists,
     * give 0. When start, end and current are all equal, the division is 0f / 0f.
     */
    private fun getLiveProgress(startTime: Long, currentTime: Long, endTime: Long): Float {
        return if (startTime <= currentTime && currentTime <= endTime) {
            (currentTime - startTime).toFloat() / (endTime - startTime).toFloat()
        } else {
            0f
        }
    }

    companion object {
        /**
         * Serves both as the default take cap and as the see-more threshold for every panel
         * builder.
         */
        private const val MAX_ELEMENT_COUNT = 12
        /**
         * Measured in minutes; isLiveInTenMinutes converts it to milliseconds.
         */
        private const val START_IN_TEN_THRESHOLD = 10L

        // Episode panels whose structure title contains this text show all of their items instead of
        // MAX_ELEMENT_COUNT.
        private const val ALL_DAY_PANEL_NAME_SUFFIX = "I dag på"
    }
}
