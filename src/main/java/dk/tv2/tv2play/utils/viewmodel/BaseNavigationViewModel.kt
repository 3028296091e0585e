/*
 * Routes clicks from teasers, panels, banners, EPG rows and deep-link paths to screens or
 * full-screen playback through AppNavigator, carrying IcIdData tracking data along. The entry
 * points branch on entity subtype, panel type or path substring. Path-based routes first resolve
 * an entity or page through a use case and then either re-enter onTeaserClicked or navigate
 * directly. When tracking data is passed as a route argument, it is turned into JSON with the
 * Moshi adapter and then URI-encoded. The screen path supplied by subclasses is stamped into the
 * icid of live, EPG and most VOD navigations. The only state kept here is the options sheet target
 * and the set of banner titles already reported.
 */
package dk.tv2.tv2play.utils.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.model.AdobePageName
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.entity.banners.Deck
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.isEmpty
import dk.tv2.tv2play.utils.extensions.isFocusPage
import dk.tv2.tv2play.utils.extensions.isKidsPage
import dk.tv2.tv2play.utils.extensions.isLive
import dk.tv2.tv2play.utils.extensions.isLiveInProgress
import dk.tv2.tv2play.utils.extensions.isNewsPage
import dk.tv2.tv2play.utils.extensions.isSportPage
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo

/**
 * Subclasses must supply path; errorProvider and adobeService are also handed to BaseViewModel.
 */
abstract class BaseNavigationViewModel(
    errorProvider: ErrorProvider,
    private val entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    private val getPageInfoUseCase: GetPageInfoUseCase,
    private val adobeService: AdobeService,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val navigator: AppNavigator,
    private val encoder: NavigationEncoder,
    private val pageTitleProvider: PageTitleProvider,
    private val uriPathProvider: UriPathProvider,
    private val icIdAdapter: JsonAdapter<IcIdData>
) : BaseViewModel(errorProvider, adobeService) {

    /**
     * The branch order matters: the live check runs before the Vod check, so a Vod flagged live
     * takes the live route. An entity that matches no branch is ignored.
     */
    open fun onTeaserClicked(
        entity: Entity,
        icIdData: IcIdData,
        trackingEnabled: Boolean = true,
    ) {
        when {
            entity.isLive || entity is Entity.Event -> {
                handleLiveItemClick(entity, icIdData, trackingEnabled)
            }

            entity is Entity.Vod -> {
                entity.run {
                    // shouldPlay is true only for an episode whose autoplay flag is false; movies,
                    // programs and series always pass false. The icid gets its path replaced by
                    // getVodIcIdData.
                    val shouldPlay = entity is Entity.Vod.Episode && !entity.common.autoplay
                    val playbackInfo = toPlaybackInfo(shouldPlay, getVodIcIdData(icIdData))
                    openVodDetails(entity, playbackInfo, trackingEnabled)
                }
            }

            entity is Entity.FocusPage -> {
                // Focus pages whose path contains "/c/" open the Focus route directly. Others go
                // through onContentProviderClicked, which still checks for sport, news, kids and
                // focus pages before falling back to the content provider route.
                if (entity.page.path.contains("/c/")) {
                    openFocusPage(entity.page.path, icIdData)
                } else {
                    onContentProviderClicked(entity.page, icIdData)
                }
            }

            entity is Entity.CategoryEntity -> {
                onExploreCategoryClicked(entity.page, icIdData)
            }
        }
    }

    /**
     * An in-progress item or a BROADCAST-type item starts live playback. An EPISODE-type item
     * takes the VOD flow with autoplay forced on. Any other type, such as an Event that is not in
     * progress, does nothing.
     */
    private fun handleLiveItemClick(
        entity: Entity,
        icIdData: IcIdData,
        trackingEnabled: Boolean
    ) {
        when {
            entity.isLiveInProgress() || entity.common.type == TeaserEntityType.BROADCAST -> {
                handleEventClick(entity, icIdData)
            }

            entity.common.type == TeaserEntityType.EPISODE -> {
                handleVodClicked(entity, icIdData, trackingEnabled)
            }
        }
    }

    /**
     * A Broadcast gets a rewritten icid: current path, mini EPG structure type, broadcast teaser
     * type and a provider title derived from its guid. Any other entity keeps its icid apart from
     * the path and plays the guid chosen by getEventGuid.
     */
    private fun handleEventClick(entity: Entity, icIdData: IcIdData) {
        if (entity is Entity.Broadcast) {
            val guid = entity.common.guid
            val path = this.path
            val contentProviderTitle = IcIdInfoFactory.getContentProviderTitle(entity.common.guid)
            navigator.playLiveFullScreen(
                guid,
                icIdData.copy(
                    path = path,
                    structureType = TYPE_MINI_EPG_PANEL,
                    teaserType = TeaserEntityType.BROADCAST.rawValue,
                    presentationTitle = contentProviderTitle
                )
            )
        } else {
            navigator.playLiveFullScreen(
                getEventGuid(entity),
                icIdData.copy(path = path)
            )
        }
    }

    private fun handleVodClicked(entity: Entity, icIdData: IcIdData, trackingEnabled: Boolean) {
        // This mutates the shared entity. Any later read of the same instance, including a repeat
        // click, sees autoplay as true.
        entity.common.autoplay = true
        val playbackInfo = entity.toPlaybackInfo(false, getVodIcIdData(icIdData))
        openVodDetails(entity, playbackInfo, trackingEnabled)
    }

    fun onPanelTeaserClicked(
        panel: Panel,
        entityIndex: Int,
        structureIndex: Int,
        entityListItem: EntityListItem,
        panelListItem: PanelListItem
    ) {
        // The icid is built once from the panel position and entity position and is then shared by
        // every panel branch below.
        val panelIcIdData =
            icIdInfoFactory.getPanelIcIdData(panelListItem, structureIndex, entityListItem, entityIndex)
        when (panel) {
            is Panel.EntitiesPanel -> handleTeaserClickEvent(
                panel,
                entityIndex,
                panelListItem,
                panelIcIdData
            )

            is Panel.NavigationPanel.CategoriesPanel -> handleCategoryClickEvent(
                panelIcIdData,
                panel,
                entityIndex
            )

            is Panel.NavigationPanel.ContentProvidersPanel -> handleContentProviderClickEvent(
                panelIcIdData,
                panel,
                entityIndex
            )

            is Panel.BannerPanel -> onBannerButtonClicked(panel.bannerData)
        }
    }

    /**
     * entityIndex must be a valid index into panel.entities.nodes, or the lookup throws.
     * Continue-deck teasers get autoplay forced on before dispatch.
     */
    fun handleTeaserClickEvent(
        panel: Panel.EntitiesPanel,
        entityIndex: Int,
        panelListItem: PanelListItem,
        icId: IcIdData
    ) {
        val entity: Entity = panel.entities.nodes[entityIndex]
        if (panelListItem.structureType == StructureType.CONTINUE_DECK) {
            entity.common.autoplay = true
        }
        onTeaserClicked(entity, icId)
    }

    private fun handleCategoryClickEvent(
        icId: IcIdData,
        panel: Panel.NavigationPanel.CategoriesPanel,
        entityIndex: Int
    ) {
        // The panel icid is reused, but the teaser type becomes "page" and the presentation title
        // becomes the clicked page's title.
        val data = icId.copy(teaserType = "page", presentationTitle = panel.navigationPages[entityIndex].title)
        // entityIndex must be valid for navigationPages; it is read twice, once for the title and
        // once for the page.
        onExploreCategoryClicked(panel.navigationPages[entityIndex], data)
    }

    /**
     * A series always opens details, with its own guid passed as both arguments. A movie or
     * program plays when autoplay is set and opens details otherwise. An episode opens details
     * only when it is not autoplay and is for info; otherwise it plays. An event plays only when
     * autoplay is set and does nothing otherwise.
     */
    fun openVodDetails(entity: Entity, playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        when {
            entity is Entity.Vod.Series -> {
                navigator.navigateToDetailsScreen(
                    entity.common.guid,
                    entity.common.guid,
                    playbackInfo.icIdData
                )
            }

            entity is Entity.Vod.Movie || entity is Entity.Vod.Program -> {
                if (playbackInfo.autoplay) {
                    // For recommendation-deck clicks, the details screen is navigated to before
                    // playback starts, so both navigations happen in that order.
                    if (playbackInfo.icIdData.structureType == "recommendationdeck") {
                        navigator.navigateToDetailsScreen(
                            entity.common.guid,
                            "",
                            playbackInfo.icIdData
                        )
                    }

                    navigator.playVodFullScreen(playbackInfo, trackingEnabled)
                } else {
                    navigator.navigateToDetailsScreen(entity.common.guid, "", playbackInfo.icIdData)
                }
            }

            entity is Entity.Vod.Episode -> {
                // Example: autoplay false with isForInfo false does not take this branch, so the
                // episode plays.
                if (!playbackInfo.autoplay && playbackInfo.isForInfo) {
                    navigator.navigateToDetailsScreen(
                        entity.common.guid,
                        entity.seriesGuid,
                        playbackInfo.icIdData
                    )
                } else {
                    if (playbackInfo.icIdData.structureType == "recommendationdeck") {
                        navigator.navigateToDetailsScreen(
                            entity.common.guid,
                            entity.seriesGuid,
                            playbackInfo.icIdData
                        )
                    }
                    navigator.playVodFullScreen(playbackInfo, trackingEnabled)
                }
            }

            entity is Entity.Event -> {
                if (playbackInfo.autoplay) {
                    navigator.playVodFullScreen(playbackInfo, trackingEnabled)
                }
            }
        }
    }

    /**
     * This mirrors handleCategoryClickEvent, with the teaser type "page" and the clicked page's
     * title, but routes through onContentProviderClicked instead.
     */
    private fun handleContentProviderClickEvent(
        icId: IcIdData,
        panel: Panel.NavigationPanel.ContentProvidersPanel,
        entityIndex: Int
    ) {
        val data = icId.copy(teaserType = "page", presentationTitle = panel.navigationPages[entityIndex].title)
        onContentProviderClicked(panel.navigationPages[entityIndex], data)
    }

    /**
     * For an Event, a pop-up channel broadcast plays the event's own guid, while any other event
     * plays its broadcast's guid. A non-event uses its own guid.
     */
    private fun getEventGuid(entity: Entity): String {
        return if (entity is Entity.Event) {
            if (PopupChannels.isPopUpChannel(entity.broadcast.common.guid)) {
                entity.common.guid
            } else {
                entity.broadcast.common.guid
            }
        } else {
            entity.common.guid
        }
    }

    /**
     * The path is replaced with the current screen path unless the icid path is exactly "/live" or
     * contains the see-more page name. For example, "/live" is kept, while any other path is
     * overwritten by this.path.
     */
    fun getVodIcIdData(icIdData: IcIdData): IcIdData {
        return if (icIdData.path != "/live" &&
            !icIdData.path.contains(AdobePageName.SEE_MORE.customName)
        ) {
            icIdData.copy(path = path)
        } else {
            icIdData
        }
    }

    /**
     * Sport, news, kids and focus pages win over the category route. Otherwise the Category route
     * gets the page path, the title and the encoded icid JSON.
     */
    private fun onExploreCategoryClicked(page: Page, icIdData: IcIdData) {
        onPageClicked(page, icIdData) {
            navigator.navigateTo(
                MainScreen.Category.route,
                Pair("pagePath", page.path),
                Pair("pageTitle", page.title),
                Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
            )
        }
    }

    /**
     * This is the same special-page check as categories, but its fallback opens the
     * ContentProvider route.
     */
    open fun onContentProviderClicked(page: Page, icIdData: IcIdData) {
        onPageClicked(page, icIdData) {
            navigator.navigateTo(
                MainScreen.ContentProvider.route,
                Pair("pagePath", page.path),
                Pair("pageTitle", page.title),
                Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
            )
        }
    }

    /**
     * The first match wins, in this order: sport, news, kids, focus. Only the kids route is opened
     * without an icid. defaultPageOpenAction runs only when no check matches.
     */
    private fun onPageClicked(
        page: Page,
        icIdData: IcIdData,
        defaultPageOpenAction: () -> Unit
    ) {
        when {
            page.isSportPage() -> {
                navigator.navigateTo(
                    MainScreen.Sport.route,
                    Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
                )
            }

            page.isNewsPage() -> {
                navigator.navigateTo(
                    MainScreen.News.route,
                    Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
                )
            }

            page.isKidsPage() -> {
                navigator.navigateTo(MainScreen.Kids.route)
            }

            page.isFocusPage() -> {
                navigator.navigateTo(
                    MainScreen.Focus.route,
                    Pair("pagePath", page.path),
                    Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData))),
                )
            }

            else -> defaultPageOpenAction.invoke()
        }
    }

    /**
     * The click is tracked before the URL check, so a banner with an empty URL is still tracked
     * but navigates nowhere. A non-empty URL is turned into a path and routed with an empty
     * IcIdData.
     */
    fun onBannerButtonClicked(deck: Deck) {
        adobeService.trackBannerClickEvent(deck.content.header)
        val url = deck.content.button.url
        if (url.isNotEmpty()) {
            onNavigateTo(uriPathProvider.provide(url))
        }
    }

    /**
     * The caller's icid is kept except for path, which is set to the current screen path.
     */
    fun onEpgClicked(guid: String, icIdData: IcIdData) {
        navigator.playLiveFullScreen(guid, icIdData.copy(path = path))
    }

    /**
     * Compose state holding the Vod and icid whose continue-watching options are open; null means
     * no options are shown.
     */
    var options: Pair<Entity.Vod, IcIdData>? by mutableStateOf(null)

    /**
     * Series are ignored. Any other entity must be a Vod, because the cast throws for non-Vod
     * types.
     */
    fun onContinueWatchingOptionsClicked(entity: Entity, icIdData: IcIdData) {
        if (entity is Entity.Vod.Series) {
            return
        }
        options = entity as Entity.Vod to icIdData
    }

    fun onOptionsCancelClicked() {
        options = null
    }

    /**
     * The structure ID goes through encode, while the icid JSON goes through encodeUri.
     */
    fun onSeeMoreClicked(panel: Panel, icIdData: IcIdData) {
        navigator.navigateTo(
            MainScreen.SeeMore.route,
            Pair("pageId", encoder.encode(panel.structureID)),
            Pair("pageTitle", panel.title),
            Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
        )
    }

    /**
     * EPG panels open NowAndNext. Panels with a non-empty link are routed by path. All others open
     * SeeMore by structure ID. Every case uses the see-more icid built from index and
     * panelListItem.
     */
    open fun onSeeMoreClicked(panelListItem: PanelListItem, index: Int) {
        val seeMorePageIcIdData = icIdInfoFactory.getSeeMorePageIcIdData(index, panelListItem)
        if (panelListItem is PanelListItem.EpgViewDataPanel) {
            navigator.navigateTo(
                MainScreen.NowAndNext.route,
                Pair("pageTitle", panelListItem.title),
                Pair("icid", encoder.encodeUri(icIdAdapter.toJson(seeMorePageIcIdData)))
            )
        } else if (panelListItem.link != Link.EMPTY) {
            onNavigateTo(panelListItem.link.path, icIdData = seeMorePageIcIdData)
        } else {
            val encodedPageId = encoder.encode(panelListItem.structureID)
            navigator.navigateTo(
                MainScreen.SeeMore.route,
                Pair("pageId", encodedPageId),
                Pair("pageTitle", panelListItem.title),
                Pair("icid", encoder.encodeUri(icIdAdapter.toJson(seeMorePageIcIdData)))
            )
        }
    }

    open fun onFocusSeeMoreClicked(path: String, icIdData: IcIdData) {
        onNavigateTo(path, icIdData)
    }

    private fun openFocusPage(path: String, icIdData: IcIdData) {
        navigator.navigateTo(
            MainScreen.Focus.route, Pair("pagePath", path),
            Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData))),
        )
    }

    fun onLiveTeaserClicked(entity: Entity, icIdData: IcIdData) {
        navigator.playLiveFullScreen(entity.common.guid, icIdData)
    }

    /**
     * Banner titles already reported as impressions, kept for the life of the view model. Titles
     * are compared as strings, so two banners with the same title count once.
     */
    private val trackedBanners: ArrayList<String> = ArrayList()

    /**
     * Only first sightings are tracked. For example, ["A","B"] followed by ["B","C"] sends
     * impressions for A, B and C, once each.
     */
    fun onBannersVisible(bannersTitles: MutableList<String>) {
        for (bannerTitle in bannersTitles) {
            if (!trackedBanners.contains(bannerTitle)) {
                adobeService.trackBannerImpressionEvent(bannerTitle)
                trackedBanners.add(bannerTitle)
            }
        }
    }

    /**
     * An empty path does nothing. Otherwise the substring checks run top to bottom and the first
     * match wins, so their order decides the route; for example, "/programmer" must come before
     * "/program", which it contains.
     */
    fun onNavigateTo(path: String, icIdData: IcIdData = IcIdData()) {
        if (path.isNotEmpty()) {
            when {
                // Every path containing "/live" stops here, including "/live/..." deep links.
                path.contains("/live") -> {
                    openLivePage(path)
                }

                path.contains("/soeg") -> {
                    navigator.navigateTo(MainScreen.Search.route)
                }

                path.contains("/min-side") -> {
                    navigator.navigateTo(MainScreen.MyPage.route)
                }

                // Matching paths are reduced to a provider root by openContentProviderPath. A path
                // containing "/tv-2-sport" stops here before the "/sport" check below.
                path.contains("/tv2") ||
                        path.contains("/tv-2-sport") ||
                        path.contains("/tv-2-sport-x") ||
                        path.contains("/zulu") ||
                        path.contains("/echo") ||
                        path.contains("/charlie") ||
                        path.contains("/fri") ||
                        path.contains("/hayu") ||
                        path.contains("/oiii") ||
                        path.contains("/skyshowtime") ||
                        path.contains("/paramount-plus") ||
                        path.contains("/cmore") ||
                        path.contains("/britbox") -> {
                    openContentProviderPath(path)
                }

                path.contains("/programmer") -> {
                    openPageByPath(path)
                }

                path.contains("/program") -> {
                    openEntityByPath(path)
                }

                // Only the exact path "/film" opens the movie category page. Longer "/film..."
                // paths fall to the next branch and are resolved as entities.
                path == "/film" -> {
                    navigator.navigateTo(
                        MainScreen.Category.route,
                        Pair("pagePath", "/film"),
                        Pair("pageTitle", pageTitleProvider.getMoviePageTitle()),
                        Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
                    )
                }

                path.contains("/film") -> {
                    openEntityByPath(path)
                }

                path.contains("/profile") -> {
                    navigator.navigateTo(MainScreen.MyPage.route)
                }

                path.contains("/sport") -> {
                    navigator.navigateTo(
                        MainScreen.Sport.route,
                        Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
                    )
                }

                path.contains("/c/") -> {
                    openFocusPage(path, icIdData)
                }

                path.contains("/min-liste") -> {
                    openFavoritesFragment(icIdData)
                }

                path.contains("/serie") -> {
                    openEntityByPath(path)
                }

                path.contains("/nyheder") -> {
                    navigator.navigateTo(MainScreen.News.route, Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData))))
                }

                // Since "/live" was already caught above, only paths containing "/event" reach
                // this branch. They are resolved and opened with a deep-link icid.
                path.contains("/live") || path.contains("/event") -> {
                    openLivePlaybackEntityByPath(path)
                }

                path.contains("/boern") -> {
                    navigator.navigateTo(MainScreen.Kids.route)
                }

                // Any remaining path containing "/" goes Home, so the else branch only receives
                // paths without a slash.
                path.contains("/") || path.contains("/index") -> {
                    navigator.navigateTo(MainScreen.Home.route)
                }

                else -> {
                    openEntityByPath(path)
                }
            }
        }
    }

    open fun openHomeScreen() {
        navigator.navigateHome()
    }

    fun openKidsHomeScreen() {
        navigator.navigateHome(MainScreen.KidsHome.route)
    }

    /**
     * With the default argument, an empty IcIdData is encoded into the route.
     */
    fun openFavoritesFragment(icIdData: IcIdData = IcIdData()) {
        navigator.navigateTo(
            MainScreen.Favorites.route,
            Pair("icid", encoder.encodeUri(icIdAdapter.toJson(icIdData)))
        )
    }

    fun openDownloads() {
        navigator.navigateTo(MainScreen.Downloads.route)
    }

    fun openSettings() {
        navigator.navigateTo(MainScreen.Settings.route)
    }

    fun openDebug() {
        navigator.navigateTo(MainScreen.Debug.route)
    }

    fun openRecovery() {
        navigator.navigateTo(MainScreen.Recovery.route)
    }

    fun openEditProfiles() {
        navigator.openProfilesScreen(isEditMode = true)
    }

    fun openSelectProfiles() {
        navigator.openProfilesScreen(isEditMode = false)
    }

    /**
     * The adult and child profile creators differ only in isRestricted.
     */
    fun openAddAdultProfile() {
        navigator.openProfilesScreen(
            isEditMode = true,
            isNewProfile = true,
            isRestricted = false
        )
    }

    fun openAddChildProfile() {
        navigator.openProfilesScreen(
            isEditMode = true,
            isNewProfile = true,
            isRestricted = true
        )
    }

    fun playDownload(tv2Download: Tv2Download) {
        navigator.playDownloadFullScreen(tv2Download)
    }

    fun openDownloadDetails(seriesGuid: String) {
        navigator.navigateTo(MainScreen.DownloadDetails.route, Pair("seriesGuid", seriesGuid))
    }

    /**
     * stopUseCases is called before either branch. A path ending in "/live" opens the LiveTv tab.
     * Any other live path is resolved to an entity and dispatched with an empty IcIdData.
     */
    private fun openLivePage(path: String) {
        stopUseCases()
        if (path.endsWith("/live")) {
            navigator.navigateTo(MainScreen.LiveTv.route)
        } else {
            entityExtendedByPathUseCase.getEntityByPath(path).onResult { entity: Entity ->
                onTeaserClicked(entity, IcIdData())
            }
        }
    }

    private fun openLivePlaybackEntityByPath(path: String) {
        // Unlike openEntityByPath, there is no isEmpty check here, so every resolved entity is
        // dispatched with a deep-link icid.
        entityExtendedByPathUseCase.getEntityByPath(path).onResult { entity: Entity ->
            val icIdData = icIdInfoFactory.getDeepLinkIcId(entity)
            onTeaserClicked(entity, icIdData)
        }
    }

    private fun openPageByPath(path: String) {
        // Only these eight category paths load page info and open the Category route with an empty
        // icid. Any other "/programmer" path is resolved as an entity.
        when (path) {
            "/programmer/magasiner",
            "/programmer/reality",
            "/programmer/rejser-eventyr",
            "/programmer/livsstil",
            "/programmer/underholdning",
            "/programmer/comedy",
            "/programmer/dokumentar",
            "/programmer/serier" -> {
                stopUseCases()
                getPageInfoUseCase.getPageInfo(path).onResult { page ->
                    navigator.navigateTo(
                        MainScreen.Category.route,
                        Pair("pagePath", page.path),
                        Pair("pageTitle", page.title),
                        Pair("icid", encoder.encodeUri(icIdAdapter.toJson(IcIdData())))
                    )
                }
            }

            else -> {
                openEntityByPath(path)
            }
        }
    }

    private fun openEntityByPath(path: String) {
        // Resolved entities that are empty are dropped silently. Otherwise the entity is
        // dispatched with an icid built for deep links.
        entityExtendedByPathUseCase.getEntityByPath(path).onResult { entity: Entity ->
            if (!entity.isEmpty()) {
                val icIdData = icIdInfoFactory.getDeepLinkIcId(entity)
                onTeaserClicked(entity, icIdData)
            }
        }
    }

    private fun openContentProviderPath(path: String) {
        // "/tv2" is checked first, so a path containing it maps to "/tv2" even if it also names
        // another provider. For example, "/zulu/abc" maps to "/zulu" and only that root is
        // requested; the rest of the path is dropped.
        path.run {
            // "/tv-2-sport-x" is checked before "/tv-2-sport" so the longer path wins
            val providerPath: String? = when {
                contains("/tv2") -> "/tv2"
                contains("/news") -> "/news"
                contains("/tv-2-sport-x") -> "/tv-2-sport-x"
                contains("/tv-2-sport") -> "/tv-2-sport"
                contains("/zulu") -> "/zulu"
                contains("/echo") -> "/echo"
                contains("/charlie") -> "/charlie"
                contains("/fri") -> "/fri"
                contains("/hayu") -> "/hayu"
                contains("/oiii") -> "/oiii"
                contains("/paramount-plus") -> "/paramount-plus"
                contains("/skyshowtime") -> "/skyshowtime"
                contains("/cmore") -> "/cmore"
                contains("/britbox") -> "/britbox"
                else -> null
            }
            // When no provider matches, nothing happens, not even stopUseCases.
            providerPath?.run {
                stopUseCases()
                getPageInfoUseCase.getPageInfo(providerPath).onResult { page ->
                    navigator.navigateTo(
                        MainScreen.ContentProvider.route,
                        Pair("pagePath", page.path),
                        Pair("pageTitle", page.title),
                        Pair("icid", encoder.encodeUri(icIdAdapter.toJson(IcIdData())))
                    )
                }
            }
        }
    }

    fun onSearchButtonClicked() {
        navigator.navigateTo(MainScreen.SearchAction.route)
    }

    fun onBackClicked() {
        navigator.popBackStack()
    }

    fun launchBrowser(url: String) {
        navigator.launchBrowser(url)
    }

    fun navigateToTab(navigationItem: BottomNavigationItem) {
        navigator.navigateToTab(navigationItem)
    }

    /**
     * The current screen path. It is copied into the icid by live event clicks, getVodIcIdData,
     * EPG clicks and broadcast clicks.
     */
    abstract val path: String

    fun onBroadcastClicked(
        entityIndex: Int,
        structureIndex: Int,
        epgItem: ShortEpgData,
        panelListItem: PanelListItem.EpgViewDataPanel
    ) {
        // The icid comes from the panel, EPG item and positions. Its path is then replaced with
        // the current screen path and its structure type is forced to the mini EPG value before
        // live playback of the broadcast guid.
        val epgViewDataPanelIcIdData = icIdInfoFactory.getEpgViewDataPanelIcIdData(
            panelListItem,
            structureIndex,
            epgItem,
            entityIndex
        )
        navigator.playLiveFullScreen(
            epgItem.broadcastGuid,
            epgViewDataPanelIcIdData.copy(
                path = path,
                structureType = TYPE_MINI_EPG_PANEL
            )
        )
    }

    companion object {
        /**
         * Structure type written into icids for broadcast playback, both from handleEventClick and
         * onBroadcastClicked.
         */
        private const val TYPE_MINI_EPG_PANEL = "miniepgpanel"
    }
}
