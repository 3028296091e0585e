/*
 * Loads a category page's panels, merges in banner panels at their configured positions, and
 * splits the result into a popular panel list and a single-letter alphabetical index, both exposed
 * to Compose. The path and the analytics data come from the saved state. The loaded panels flow
 * through the mapper into panelsInitializedModel, and the alphabetical panels are also kept so
 * that later clicks can be resolved by index or by letter. A page view is tracked on the first
 * resume, and a live-episode timer remaps the panel items while the view is resumed.
 */
package dk.tv2.tv2play.ui.categories.viewmodels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.page.CategoryPage
import dk.tv2.play.data.page.CategoryPageType
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.apollo.entity.entity.AlphabeticEntityCollection
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.categories.CategoryTitleProvider
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserViewDataMapper
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getName
import dk.tv2.tv2play.utils.extensions.hasData
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    private val titleProvider: CategoryTitleProvider,
    private val panelsUseCase: PanelsUseCase,
    private val bannersUseCase: BannersUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val imageTeaserMapper: ImageTeaserViewDataMapper,
    private val timeProvider: TimeProvider,
    private val liveEpisodeTimer: LiveEpisodeTimer,
    private val panelListItemMapper: PanelListItemMapper,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    pageTitleProvider: PageTitleProvider,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    private val icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(errorProvider, entityExtendedByPathUseCase, getPageInfoUseCase, adobeService, icIdInfoFactory, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter) {
    /**
     * Makes sure the page is tracked at most once per ViewModel instance, even when the view
     * resumes many times.
     */
    private var isTracked = false
    /**
     * Holds the alphabetical panels in the same order as alphabeticCollection, so that a
     * collection index from the UI selects the matching panel.
     */
    private var oldPanels: MutableList<Panel> = mutableListOf()
    /**
     * Starts out disposed, so the first dispose before a subscription does nothing.
     */
    private var liveEpisodeTimeUpdateDisposable: Disposable = Disposable.disposed()

    /**
     * Two fixed tabs, popular first and then alphabetical, built once during construction from the
     * saved page path.
     */
    var sectionsData: List<CategoryPage> by mutableStateOf(createPages())
    var alphabeticCollection: List<AlphabeticEntityCollection> by mutableStateOf(emptyList())

    private fun getPagePath(): String {
        return savedStateHandle.get<String>("pagePath").orEmpty()
    }

    /**
     * The icid value is stored as a JSON string; a missing key or a null decode result gives a
     * default IcIdData.
     */
    private fun getIcIdData(): IcIdData {
        return savedStateHandle.get<String?>("icid")
            .let { it?.let { icIdAdapter.fromJson(it) } ?: IcIdData() }
    }

    override val path: String get() {
        return getPagePath()
    }

    /**
     * This runs after the property initializers above, so sectionsData already exists when the
     * fetch starts.
     */
    init {
        fetchCategoryPanels()
    }

    private fun fetchCategoryPanels() {
        // The panels are fetched first, then the banners for the same path are merged in, and the
        // merged list is split into the two views.
        panelsUseCase.getPanels(getPagePath(), 200, 200)
            .flatMap { panels ->
                loadBanners(getPagePath(), panels)
            }
            .map { allPanels ->
                val alphabeticalPanels = getAlphabeticalPanels(allPanels)
                // Banner panels can only land in the popular list, because the alphabetical filter
                // keeps only EntitiesPanel instances.
                val popularPanels = getPopularPanels(allPanels)
                Pair(popularPanels, alphabeticalPanels)
            }
            .onResult { (popularPanels, alphabeticalCollection) ->
                this@CategoryViewModel.alphabeticCollection = alphabeticalCollection
                // The items are mapped with the current time, so live episodes show the correct
                // state when they first appear.
                val panelListItems = panelListItemMapper.map(popularPanels, timeProvider.time)
                panelsInitializedModel
                    .createOrUpdateModel(panelListItems, popularPanels)
            }
    }

    /**
     * The banners are filtered to those with data, sorted by position and inserted at position
     * minus one, clamped to the range zero to size minus one. For example, with 3 panels a banner
     * at position 10 goes to index 2, ahead of the last panel rather than after it. A banner at
     * position 0 goes to index 0, and into an empty list also at index 0.
     */
    private fun loadBanners(path: String, panels: List<Panel>): Single<List<Panel>> {
        return bannersUseCase.getBannerPanels(path)
            .map { banners -> banners.filter { it.hasData() } }
            .map { bannerPanels ->
                val listWithBanners = panels.toMutableList()
                // Insert banners in order of their position, clamped to the list bounds
                bannerPanels.sortedBy { it.bannerData.position }.forEach { banner ->
                    listWithBanners.add(
                        index = (banner.bannerData.position - 1)
                            .coerceAtMost(listWithBanners.size - 1).coerceAtLeast(0),
                        element = banner
                    )
                }
                listWithBanners.toList()
            }
    }

    private fun createPages() = listOf(
        CategoryPage(
            title = titleProvider.getTitle(CategoryPageType.POPULAR),
            categoryPageType = CategoryPageType.POPULAR,
            path = getPagePath()
        ),
        CategoryPage(
            title = titleProvider.getTitle(CategoryPageType.ALPHABETICAL),
            categoryPageType = CategoryPageType.ALPHABETICAL,
            path = getPagePath()
        )
    )

    /**
     * Keeps panels with data whose title is longer than one character, plus focus decks, hero
     * panels and banners whatever their title. A plain one-letter panel is therefore excluded here
     * and goes to the alphabetical index instead.
     */
    private fun getPopularPanels(allPanels: List<Panel>): List<Panel> {
        return allPanels
            .filter { it.hasData() }
            .filter { it.title.length > 1 || it.structureType == StructureType.FOCUS_DECK || it is Panel.EntitiesPanel.HeroPanel || it is Panel.BannerPanel }
    }

    private fun getAlphabeticalPanels(allPanels: List<Panel>): List<AlphabeticEntityCollection> {
        // Single-letter titled panels form the alphabetical index
        val alphabeticalPanels = allPanels
            .filterIsInstance<Panel.EntitiesPanel>()
            .filter { it.hasData() }
            .filter { it.title.length == 1 }

        // The stored panels are replaced rather than appended to, so the indices stay in line with
        // the collection that was just built.
        oldPanels.clear()
        oldPanels.addAll(alphabeticalPanels)

        return alphabeticalPanels.map { alphabeticalPanel ->
            val imageTeaserItems = alphabeticalPanel.entities.nodes.map { imageTeaserMapper.map(it) }
            // At most 12 teasers are shown per letter, and seeMoreAvailable is set only when there
            // are 13 or more. An empty panel defaults its type to EPISODE.
            AlphabeticEntityCollection(
                alphabeticCharacter = alphabeticalPanel.title.first(),
                type = alphabeticalPanel.entities.nodes.firstOrNull()?.common?.type ?: TeaserEntityType.EPISODE,
                entities = imageTeaserItems.take(12),
                seeMoreAvailable = imageTeaserItems.size > 12
            )
        }
    }

    /**
     * Tracking happens only on the first resume, but the timer is restarted on every resume
     * because onViewPaused stops it.
     */
    override fun onViewResumed() {
        if (!isTracked) {
            adobeService.trackPageByPath(path = getPagePath(), icId = icIdFactory.getContentIcId(getIcIdData()))
            isTracked = true
        }
        startLiveEpisodeTimer()
    }

    private fun startLiveEpisodeTimer() {
        // The previous subscription is disposed before a new one is assigned, so only one timer
        // updates the model at a time.
        liveEpisodeTimeUpdateDisposable.dispose()
        liveEpisodeTimeUpdateDisposable = liveEpisodeTimer.start()
            .subscribe { currentTime ->
                panelsInitializedModel.value?.let {
                    // Each tick remaps the current items with the tick's time. Nothing happens
                    // until the panels have been loaded.
                    val newPanelListItems = it.panelListState
                        .map { panelListItemMapper.remap(it, currentTime) }
                    it.updateLiveTimer(newPanelListItems, currentTime)
                }
            }
    }

    fun onAlphabeticalTeaserClicked(
        collectionIndex: Int,
        teaserIndex: Int,
        collectionTitle: String
    ) {
        val icIdData = createIcIdData(teaserIndex, collectionTitle)
        // Does nothing when no alphabetical panels are stored yet. Otherwise both indices are
        // looked up with get, so they must lie within the stored lists.
        val entity = oldPanels.takeIf { it.isNotEmpty() }
            ?.get(collectionIndex)
            ?.let { it as? Panel.EntitiesPanel }
            ?.entities
            ?.nodes
            ?.get(teaserIndex)
        entity?.let { onTeaserClicked(entity, icIdData) }
    }

    /**
     * Matches the first stored panel whose title equals the letter and passes default analytics
     * data. Nothing happens if no panel matches.
     */
    fun onAlphabeticalSeeMoreClicked(alphabeticCharacter: Char) {
        oldPanels
            .find { it.title == alphabeticCharacter.toString() }
            ?.let { onSeeMoreClicked(it, IcIdData()) }
    }

    /**
     * Only the teaser position and section title vary; the path and structure type are the same
     * for every alphabetical click.
     */
    private fun createIcIdData(
        position: Int,
        sectionTitle: String
    ) = IcIdData(
        path = "/soeg",
        entityNumber = position,
        structureType = StructureType.STACK_PANEL.getName(),
        structureTitle = sectionTitle
    )

    override fun onViewPaused() {
        liveEpisodeTimeUpdateDisposable.dispose()
    }

    override fun onCleared() {
        // The timer is disposed here too, because the ViewModel can be cleared without a pause
        // following the last resume.
        liveEpisodeTimeUpdateDisposable.dispose()
        super.onCleared()
    }
}
