/*
 * Backs a focus page: it reads the page path and an optional JSON icid from saved state, reports
 * the page view to Adobe and loads the page's focus-deck panels through the use case. Each loaded
 * deck has its empty sub-panels removed, is mapped to list items with the current time and is
 * stored in the shared panelsInitializedModel. While the view is resumed, a live-episode timer
 * remaps those stored items on every tick, and pausing or clearing stops it. Page tracking runs
 * once in init, and later onViewReady calls repeat it.
 */
package dk.tv2.tv2play.ui.focus

import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.FocusPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.hasData
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class FocusViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val focusPageUseCase: FocusPageUseCase,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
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
     * Read from saved state on every access, so this is the empty string when no page path was
     * passed.
     */
    override val path: String
        get() = getPagePath()

    private var pageTitle = ""
    /**
     * Starts already disposed, so the first dispose call in onViewResumed or onViewPaused does
     * nothing.
     */
    private var liveEpisodeTimeUpdateDisposable = Disposable.disposed()

    // The page is already tracked in init, so the first onViewReady does not track it again.
    private var skipNextViewReadyTracking = true

    init {
        trackPage()
        loadFocusPage(getPagePath())
    }

    private fun getPagePath(): String = savedStateHandle.get<String>("pagePath").orEmpty()

    /**
     * The icid arrives as a JSON string and is parsed on every call; a missing value, or a null
     * parse result, gives a default IcIdData.
     */
    private fun getIcIdData(): IcIdData =
        savedStateHandle.get<String>("icid")?.let { icIdAdapter.fromJson(it) } ?: IcIdData()

    override fun onViewResumed() {
        liveEpisodeTimeUpdateDisposable.dispose()
        // The old subscription is disposed first, so resuming twice never leaves two timers
        // updating the panels.
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start()
            .subscribe { time ->
                (panelsInitializedModel.value)?.apply {
                    val remappedPanels =
                        panelListState.map { panelListItemMapper.remap(it, time) }
                    updateLiveTimer(remappedPanels, time)
                }
            }
    }

    override fun onViewPaused() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    fun onViewReady() {
        if (skipNextViewReadyTracking) skipNextViewReadyTracking = false else trackPage()
    }

    private fun trackPage() {
        // A structureNumber of -1 selects plain page tracking; any other number sends the content
        // icid built from the same data.
        if (getIcIdData().structureNumber == -1) {
            adobeService.trackFocusPage(getPagePath())
        } else {
            adobeService.trackFocusPageWithIcId(
                getPagePath(),
                icIdFactory.getContentIcId(getIcIdData())
            )
        }
    }

    fun loadFocusPage(path: String) {
        val panels = focusPageUseCase.getFocusPage(path)
            .map { filterEmptyFocusDeckPanels(it) }

        panels.onResult { remotePanels ->
            remotePanels.firstOrNull()?.let { pageTitle = it.title }
            // Items are mapped with the current time once here; after that, the timer ticks keep
            // them up to date.
            val panelListItems = panelListItemMapper.map(remotePanels, timeProvider.time)
                .map { updateDeckForFocusPage(it) }
            panelsInitializedModel.createOrUpdateModel(panelListItems, remotePanels)
        }
    }

    /**
     * Every deck is kept, even one whose sub-panels are all empty; that deck ends up with an empty
     * focusDeckPanels list.
     */
    private fun filterEmptyFocusDeckPanels(
        deckPanels: List<Panel.EntitiesPanel.FocusDeckPanel>
    ): List<Panel.EntitiesPanel.FocusDeckPanel> =
        deckPanels.map { focusDeckPanel ->
            focusDeckPanel.copy(
                focusDeckPanels = focusDeckPanel.focusDeckPanels.filter { it.hasData() }
            )
        }

    // Focus decks on this page get an empty link
    private fun updateDeckForFocusPage(listItem: PanelListItem): PanelListItem =
        if (listItem is PanelListItem.FocusDeckPanel) {
            listItem.copy(link = Link.EMPTY)
        } else {
            listItem
        }

    override fun reload() {
        loadFocusPage(getPagePath())
    }

    override fun onTeaserClicked(
        entity: Entity,
        icIdData: IcIdData,
        trackingEnabled: Boolean
    ) {
        // Example: a pageTitle of "Sport" and a structureTitle of "Deck" give "Sport>Deck"; with
        // no title the structureTitle is left unchanged. The caller's icIdData is changed in
        // place.
        val pageTitlePrefix = if (pageTitle.isNotEmpty()) "$pageTitle>" else ""
        icIdData.structureTitle = "$pageTitlePrefix${icIdData.structureTitle}"
        super.onTeaserClicked(entity, icIdData, trackingEnabled)
    }

    override fun onCleared() {
        // Disposes the timer here so its subscription does not outlive the view model when the
        // view is never paused first.
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }
}
