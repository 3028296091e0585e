/*
 * Base view model for screens that show a list of panels, keeping a Compose-observable model that
 * the UI reads and calls back into. createOrUpdateModel builds PanelInitializedModel on the first
 * load and afterwards swaps the new panels into the same instance, so composables holding the
 * model keep observing it. The model keeps two lists that are meant to line up: the mapped
 * PanelListItem list the UI renders, and the older Panel list that click handlers index by
 * structure position. Click, refresh and see-more events go through the model to navigation
 * methods on the outer view model.
 */
package dk.tv2.tv2play.utils.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.squareup.moshi.JsonAdapter
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.EpgViewDataPanel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.FocusDeckPanel
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getName

/**
 * Forwards every dependency to BaseNavigationViewModel and also keeps icIdInfoFactory for building
 * tracking data in onOptionsClicked.
 */
abstract class BaseEntityListViewModel(
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    adobeService: AdobeService,
    private val icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>,
) : BaseNavigationViewModel(
    errorProvider = errorProvider,
    entityExtendedByPathUseCase = entityExtendedByPathUseCase,
    getPageInfoUseCase = getPageInfoUseCase,
    adobeService = adobeService,
    icIdInfoFactory = icIdInfoFactory,
    navigator = navigator,
    encoder = encoder,
    pageTitleProvider = pageTitleProvider,
    uriPathProvider = uriPathProvider,
    icIdAdapter = icIdAdapter,

    ) {

    /**
     * Stays null until the first createOrUpdateModel call on it.
     */
    val panelsInitializedModel = mutableStateOf<PanelInitializedModel?>(null)

    fun MutableState<PanelInitializedModel?>.createOrUpdateModel(
        panels: List<PanelListItem>,
        oldTypePanels: List<Panel>,
    ) {
        // Reusing the existing model keeps its scroll, hero and refresh state; only the two panel
        // lists change, and refreshing is reset to false.
        if (this.value == null) {
            this.value = PanelInitializedModel(panels, oldTypePanels)
        } else {
            this.value!!.updatePanels(panels, oldTypePanels)
            this.value!!.refreshing = false
        }
    }

    /**
     * Target of PanelInitializedModel.onRefresh; subclasses override it to react to a refresh.
     */
    open fun reload() {
        // Do nothing by default
    }

    /**
     * Inner so its handlers can call the outer view model's navigation methods and reload.
     */
    inner class PanelInitializedModel(
        panels: List<PanelListItem>,
        private var oldTypePanels: List<Panel>,
    ) {

        var panelListState by mutableStateOf(panels)

        /**
         * -1 until updateLiveTimer stores a time value here.
         */
        var triggerScroll by mutableLongStateOf(-1L)

        /**
         * Used as a counter: each scrollToTop() call gives a new value for observers to react to,
         * for example -1 to 0 to 1. See-more clicks put it back to -1.
         */
        var scrollToTop by mutableLongStateOf(-1L)

        var refreshing by mutableStateOf(false)

        /**
         * Starts true, and within this model only onHeroTeaserDragged sets it, to false.
         */
        var heroAutoScrollEnabled by mutableStateOf(true)

        fun updatePanels(panels: List<PanelListItem>, oldTypePanels: List<Panel>) {
            // Both lists are set together so index lookups into oldTypePanels match the rendered
            // panels.
            this.oldTypePanels = oldTypePanels
            panelListState = panels
        }

        fun updateBroadcasts(
            epgList: List<ShortEpgData>,
        ) {
            // Only the first EPG panel is updated; with none in the list, the state is left as it
            // is.
            val epgPanel = panelListState.firstOrNull { it is EpgViewDataPanel } as? EpgViewDataPanel
            if (epgPanel != null) {
                panelListState = panelListState.replacePanelListItem(
                    epgPanel.copy(epgList = epgList)
                )
            }
        }

        private fun List<PanelListItem>.replacePanelListItem(newPanel: PanelListItem): List<PanelListItem> {
            // Replaces every item with a matching structureID and keeps the order and size of the
            // list.
            return this.map {
                if (it.structureID == newPanel.structureID) newPanel else it
            }
        }

        fun updateLiveTimer(panels: List<PanelListItem>, time: Long) {
            // Sets the scroll trigger and the panels in the same call.
            triggerScroll = time
            panelListState = panels
        }

        fun scrollToTop() {
            scrollToTop += 1
        }

        fun onRefresh() {
            reload()
        }

        fun onSeeMoreClicked(panelListItem: PanelListItem, index: Int) {
            // Resets the counter before navigating, so a later scrollToTop() starts again from 0.
            scrollToTop = -1
            this@BaseEntityListViewModel.onSeeMoreClicked(panelListItem, index)
        }

        fun onHeroTeaserDragged() {
            heroAutoScrollEnabled = false
        }

        fun onTeaserClicked(
            panelListItem: PanelListItem,
            structureIndex: Int,
            entityListItem: EntityListItem,
            entityIndex: Int,
        ) {
            // Assumes oldTypePanels lines up index for index with panelListState. An out-of-range
            // structureIndex throws.
            onPanelTeaserClicked(
                panel = oldTypePanels[structureIndex],
                entityIndex = entityIndex,
                structureIndex = structureIndex,
                entityListItem = entityListItem,
                panelListItem = panelListItem
            )
        }

        fun onOptionsClicked(
            panelListItem: PanelListItem,
            structureIndex: Int,
            entityListItem: EntityListItem,
            entityIndex: Int,
        ) {
            // Only an EntitiesPanel at this index opens options; any other panel type is ignored.
            val panel = oldTypePanels[structureIndex]

            if (panel is Panel.EntitiesPanel) {
                val entity = panel.entities.nodes[entityIndex]
                val icIdData = icIdInfoFactory.getPanelIcIdData(
                    panelListItem,
                    structureIndex,
                    entityListItem,
                    entityIndex
                ).apply {
                    // The structure type is always overridden, while the label is replaced only
                    // when the teaser label text is not blank, so otherwise the factory's label
                    // stays.
                    structureType = StructureType.CONTINUE_DECK_PROGRAM_PAGE.getName()
                    if (!entity.common.teaser.label.text.isBlank()) {
                        label = entity.common.teaser.label.text
                    }
                }
                onContinueWatchingOptionsClicked(
                    entity = entity,
                    icIdData = icIdData
                )
            }
        }

        fun onFocusDeckTeaserClicked(
            focusDeckIndex: Int,
            panelListItem: PanelListItem,
            panelIndex: Int,
            entityListItem: EntityListItem,
            entityIndex: Int,
        ) {
            // If the panel at focusDeckIndex is a FocusDeckPanel, panelIndex picks one of its
            // sub-panels (focusDeckIndex 2 and panelIndex 1 give the deck's second sub-panel).
            // Otherwise panelIndex indexes the top-level list. Either way, panelIndex is what gets
            // passed on as the structure index.
            val panel =
                (oldTypePanels[focusDeckIndex] as? Panel.EntitiesPanel.FocusDeckPanel)?.focusDeckPanels?.get(
                    panelIndex
                ) ?: oldTypePanels[panelIndex]
            onPanelTeaserClicked(
                panel = panel,
                entityIndex = entityIndex,
                structureIndex = panelIndex,
                entityListItem = entityListItem,
                panelListItem = panelListItem
            )
        }

        fun onFocusDeckSeeMoreClicked(focusDeckPanel: FocusDeckPanel) {
            scrollToTop = -1
            // Passes a default IcIdData() instead of building one with icIdInfoFactory.
            this@BaseEntityListViewModel.onFocusSeeMoreClicked(
                focusDeckPanel.link.path,
                IcIdData()
            )
        }

        fun onShortEpgDataClicked(
            panelListItem: EpgViewDataPanel,
            structureIndex: Int,
            epgItem: ShortEpgData,
            entityIndex: Int,
        ) {
            // Hands the click to onBroadcastClicked, with the arguments in its order.
            onBroadcastClicked(entityIndex, structureIndex, epgItem, panelListItem)
        }
    }
}
