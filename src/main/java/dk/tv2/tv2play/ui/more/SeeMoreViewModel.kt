/*
 * Backs a see-more screen that lists the full contents of one panel, using a panel id and
 * analytics data read from the saved navigation arguments. Each resume fetches the panel from the
 * network and tracks the page view. Results are stored in an InitializedModel held in Compose
 * state, which keeps the mapped list item and the raw panel side by side. Paging, mark-as-watched
 * and continue-watching removal either edit that model or replace it. Favorites panels take their
 * entities from the local favorites list and reload whenever a favorites change event arrives.
 */
package dk.tv2.tv2play.ui.more

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getName
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import javax.inject.Inject
import timber.log.Timber

class SeeMoreViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val panelUseCase: PanelUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    private val continueWatchingStorage: ContinueWatchingStorage,
    private val removeFromContinueWatchingUseCase: RemoveFromContinueWatchingUseCase,
    private val markAsWatchedUseCase: MarkAsWatchedUseCase,
    private val favoritesObserver: FavoriteChangeObserver,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    private val encoder: NavigationEncoder,
    private val icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter
) {
    /**
     * Cleared by trackPage on its first call, so the content icid map is sent only once per view
     * model instance; later resumes send an empty map.
     */
    private var shouldTrackIcId = true

    /**
     * Decoded again on every access from the "pageId" argument; if the argument is missing, an
     * empty string is passed to decode.
     */
    private val panelId: String
        get() = encoder.decode(savedStateHandle.get<String>("pageId") ?: "")

    /**
     * Parsed from the "icid" JSON argument on every access, so each read returns a new object; a
     * missing argument or a null parse result gives a default IcIdData.
     */
    private val icIdData: IcIdData
        get() = savedStateHandle.get<String>("icid")?.let { icIdAdapter.fromJson(it) } ?: IcIdData()

    /**
     * Stays null until the first load finishes; the click, paging and options handlers return
     * early while it is null.
     */
    val initializedModel = mutableStateOf<InitializedModel?>(null)

    /**
     * The subscription starts before any data is loaded and lasts for the view model's lifetime.
     */
    init {
        observeFavorites()
    }

    /**
     * Runs on every resume, so returning to the screen refetches the data; tracking is sent
     * straight away without waiting for the load.
     */
    override fun onViewResumed() {
        loadData()
        trackPage()
    }

    /**
     * The first page is fetched with NETWORK_ONLY, which skips the cache so every resume sees
     * fresh data.
     */
    private fun loadData() {
        panelUseCase.getPanelForId(panelId, PlayCachePolicy.NETWORK_ONLY).onResult { panel ->
            when (panel) {
                is Panel.EntitiesPanel.FavoritesPanel -> {
                    // Favorites are taken from the local favorites list instead of the fetched panel
                    val favorites = EntityList(favoritesUseCase.getFavorites())
                    // Only the entities are replaced; every other field of the fetched panel is
                    // kept.
                    val favoritesPanel = panel.copy(entities = favorites)
                    // Favorites always rebuild the whole model, so items removed from the local
                    // list disappear instead of being merged.
                    initializedModel.value = InitializedModel(
                        panelListItemMapper.map(favoritesPanel, timeProvider.time, Int.MAX_VALUE),
                        favoritesPanel
                    )
                }

                else -> {
                    // For other panels, the first result creates the model. Later results, such as
                    // from a second resume, go through updateWithNewData on the existing model and
                    // do not replace it.
                    if (initializedModel.value == null) {
                        initializedModel.value = InitializedModel(
                            panelListItemMapper.map(panel, timeProvider.time, Int.MAX_VALUE),
                            panel
                        )
                    } else {
                        initializedModel.value?.updateWithNewData(panel)
                    }
                }
            }
        }
    }

    private fun trackPage() {
        // On the first call this sends the content icid built from the navigation data and flips
        // the flag; every later call sends an empty map with the same structure title.
        val contentIcId = if (shouldTrackIcId) {
            shouldTrackIcId = false
            icIdFactory.getContentIcId(icIdData)
        } else {
            emptyMap()
        }
        adobeService.trackSeeMorePage(icIdData.structureTitle, contentIcId)
    }

    fun onTeaserItemClicked(entityListItem: EntityListItem, index: Int) {
        // Only EntitiesPanel models are handled. The icid data from navigation is enriched with
        // the clicked item and its index, then passed to the shared base-class click handler
        // together with the raw panel and the mapped item.
        val model = initializedModel.value ?: return
        val panelItem = model.panelItem
        val oldPanel = model.oldPanel
        if (oldPanel is Panel.EntitiesPanel) {
            val icIdData = icIdInfoFactory.updateSeeMorePanelTeaserIcIdData(
                this.icIdData,
                entityListItem,
                index,
            )
            handleTeaserClickEvent(oldPanel, index, panelItem, icIdData)
        }
    }

    /**
     * The analytics path comes from the icid navigation argument, not from the panel.
     */
    override val path: String
        get() = icIdData.path

    fun loadNextPage(position: Int) {
        val model = initializedModel.value ?: return
        // If the stored panel is not an EntitiesPanel, the count falls back to 0, so any
        // non-negative position triggers a fetch.
        val oldPanelAsEntitiesPanel = model.oldPanel as? Panel.EntitiesPanel
        val entitiesCount = oldPanelAsEntitiesPanel?.entities?.nodes?.size ?: 0
        // A fetch happens only once the position reaches the number of entities already held. For
        // example, with 20 entities, position 20 fetches and position 19 does not. Favorites
        // panels never page because their list is local.
        if (entitiesCount <= position && (model.panelItem.structureType != StructureType.FAVORITES_PANEL)) {
            panelUseCase.getPanelForId(
                    panelId,
                    PlayCachePolicy.NETWORK_ONLY,
                    position
                ).onResult { newPanel ->
                model.updateWithNewData(newPanel)
            }
        }
    }

    /**
     * Dispatches on the concrete subtype because updateEntities is called separately on each one.
     * Any other EntitiesPanel subtype is returned unchanged, so its raw entities do not grow even
     * if the mapped item does.
     */
    private fun updateOldPanel(
        oldPanelAsEntitiesPanel: Panel.EntitiesPanel,
        panel: Panel.EntitiesPanel
    ): Panel.EntitiesPanel {
        return when (oldPanelAsEntitiesPanel) {
            is Panel.EntitiesPanel.EpisodePanel -> oldPanelAsEntitiesPanel.updateEntities(panel.entities.nodes)
            is Panel.EntitiesPanel.SeriesPanel -> oldPanelAsEntitiesPanel.updateEntities(panel.entities.nodes)
            is Panel.EntitiesPanel.MoviePanel -> oldPanelAsEntitiesPanel.updateEntities(panel.entities.nodes)
            is Panel.EntitiesPanel.ContinueWatchingPanel.MainContinueWatchingPanel -> oldPanelAsEntitiesPanel.updateEntities(
                panel.entities.nodes
            )

            is Panel.EntitiesPanel.ContinueWatchingPanel.KidsContinueWatchingPanel -> oldPanelAsEntitiesPanel.updateEntities(
                panel.entities.nodes
            )


            is Panel.EntitiesPanel.FavoritesPanel -> oldPanelAsEntitiesPanel.updateEntities(
                panel.entities.nodes
            )

            else -> oldPanelAsEntitiesPanel
        }
    }

    fun onOptionsClicked(entityListItem: EntityListItem, entityIndex: Int, panelItem: PanelListItem) {
        val model = initializedModel.value ?: return
        val oldPanel = model.oldPanel
        if (oldPanel is Panel.EntitiesPanel) {
            // entityIndex indexes the raw panel nodes directly, so it relies on the mapped list
            // and the raw nodes staying in the same order and length.
            val entity: Entity = oldPanel.entities.nodes.get(entityIndex)

            // Built with panel index 0, then its structure type is overwritten with the
            // continue-deck program page name; the teaser label is copied only when it is not
            // blank.
            val icIdData: IcIdData = icIdInfoFactory.getPanelIcIdData(panelItem, 0, entityListItem, entityIndex)
            icIdData.structureType = StructureType.CONTINUE_DECK_PROGRAM_PAGE.getName()
            if (entity.common.teaser.label.text.isNotBlank()) {
                icIdData.label = entity.common.teaser.label.text
            }
            onContinueWatchingOptionsClicked(entity, icIdData)
        }
    }

    /**
     * Clearing options closes the options UI before the request. After marking the item as
     * watched, the panel is refetched and the whole model is replaced; failures are only logged.
     */
    fun onMarkAsWatchedClicked(guid: String, title: String) {
        adobeService.trackMarkAsWatched(title)
        continueWatchingStorage.allowUpdates()
        options = null

        markAsWatchedUseCase
                .markAsWatched(guid)
                .flatMap {
                    panelUseCase.getPanelForId(panelId, PlayCachePolicy.NETWORK_ONLY)
                }.onResult(
            { panel: Panel ->
                initializedModel.value = InitializedModel(
                    panelListItemMapper.map(panel, timeProvider.time, Int.MAX_VALUE),
                    panel
                )
            },
            { Timber.e(it) }
        )
    }

    fun onRemoveFromContinueWatchingClicked(guid: String, title: String) {
        adobeService.trackRemoveFromContinueWatching(title)
        continueWatchingStorage.allowUpdates()
        options = null
        // Unlike mark-as-watched, this edits the current model in place instead of refetching it.
        // The guid is filtered out of both the mapped item and the raw panel so that index-based
        // handlers such as onOptionsClicked stay aligned.
        removeFromContinueWatchingUseCase.remove(guid).onResult(
            { _ ->
                initializedModel.value?.let { model ->
                    val panelItem = model.panelItem
                    val oldPanel = model.oldPanel
                    (panelItem as? PanelListItem.ContinueWatchingPanel)?.let {
                        val updatedList = it.entities.filter { listItem ->
                            listItem.guid != guid
                        }

                        model.panelItem =
                            it.copy(
                                entities = updatedList
                            )
                    }

                    updateOldContinueWatchingPanel(oldPanel, model, guid)
                }
            },
            { Timber.e(it) }
        )
    }

    private fun updateOldContinueWatchingPanel(
        oldPanel: Panel,
        model: InitializedModel,
        guid: String
    ) {
        // Each continue-watching type needs its own copy call even though the branches are
        // identical; all other panel types are left untouched.
        when (oldPanel) {
            is Panel.EntitiesPanel.ContinueWatchingPanel.MainContinueWatchingPanel -> {
                model.oldPanel =
                    oldPanel.copy(
                        entities = oldPanel.entities.copy(
                            nodes = oldPanel.entities.nodes.filter { node ->
                                node.common.guid != guid
                            }
                        )
                    )
            }

            is Panel.EntitiesPanel.ContinueWatchingPanel.KidsContinueWatchingPanel -> {
                model.oldPanel =
                    oldPanel.copy(
                        entities = oldPanel.entities.copy(
                            nodes = oldPanel.entities.nodes.filter { node ->
                                node.common.guid != guid
                            }
                        )
                    )
            }

            else -> {
            }
        }
    }

    fun onContinueWatchingTeaserDetailsClicked(entity: Entity, icIdData: IcIdData) {
        // The navigation goes through the base teaser handler, then the options UI is closed.
        onTeaserClicked(entity, icIdData)
        options = null
    }

    private fun observeFavorites() {
        // The error callback is empty, so failures in the event stream are ignored. Events cause a
        // reload only while a favorites panel is shown.
        favoritesObserver.getEvents().onResult(
            { _ ->
                if (initializedModel.value?.oldPanel is Panel.EntitiesPanel.FavoritesPanel) {
                    loadData()
                }
            },
            {}
        )
    }

    /**
     * Both fields are Compose state, so assigning either one triggers recomposition. The class is
     * inner so it can reach the mapper, the time provider and updateOldPanel.
     */
    inner class InitializedModel(
        panelItem: PanelListItem,
        oldPanel: Panel
    ) {
        var panelItem by mutableStateOf(panelItem)
        var oldPanel by mutableStateOf(oldPanel)

        // Appends a newly loaded page to both the list item and the underlying panel
        fun updateWithNewData(panel: Panel) {
            // Panels that are not entity panels, and empty pages such as one past the end of the
            // list, leave both fields unchanged.
            if (panel is Panel.EntitiesPanel) {
                if (panel.entities.nodes.isNotEmpty()) {
                    panelItem = panelListItemMapper.updatePagingPanel(
                        this.panelItem,
                        panel,
                        timeProvider.time
                    )

                    // The cast assumes the stored panel is an EntitiesPanel, matching the panel
                    // that was mapped into panelItem.
                    oldPanel = updateOldPanel(
                        oldPanel as Panel.EntitiesPanel,
                        panel
                    )
                }
            }
        }
    }

}
