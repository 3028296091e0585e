/*
 * Runs the search screen. Each text change from SearchActionsBus updates Compose state at once,
 * and after 500 ms without new input a lowercased, trimmed query runs either the overview quick
 * search or a type-restricted search, depending on the selected filter. Overview results decide
 * which filter chips are offered, while a filter search that finds nothing drops its chip and
 * returns to the overview. The last executed query is stored in recent searches on save actions,
 * recent-search clicks and teaser clicks, but only for non-restricted profiles.
 */
package dk.tv2.tv2play.ui.search.viewmodels

import android.content.res.Resources

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.StructureType
import dk.tv2.play.network.qualifiers.Computation
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.apollo.usecase.search.QuickSearchUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.epg.options.EpgPlayOptionsBottomSheetType
import dk.tv2.tv2play.ui.epg.tvguide.EpgViewData
import dk.tv2.tv2play.ui.search.model.SearchFilter
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus
import dk.tv2.tv2play.ui.search.usecase.RecentSearchUseCase
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.ui.teasers.mapper.SearchResultCollection
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileChangeListener
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getName
import dk.tv2.tv2play.utils.extensions.toEpg
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider
import dk.tv2.tv2play.utils.time.TimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel

import io.reactivex.rxjava3.core.Scheduler

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Parameters without val are used only in init or passed on to BaseEntityListViewModel;
 * adobeService is both kept as a property and passed on.
 */
class SearchActionViewModel @Inject constructor(
    private val searchUseCase: QuickSearchUseCase,
    private val recentSearchUseCase: RecentSearchUseCase,
    private val adobeService: AdobeService,
    private val resources: Resources,
    private val profileManager: ProfileManager,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
    private val colorMapper: ContentProviderColorProvider,
    private val searchActionsBus: SearchActionsBus,
    progressUpdateUseCase: ProgressUpdateUseCase,
    errorProvider: ErrorProvider,
    @Computation scheduler: Scheduler,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>,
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
), ProfileChangeListener {

    /**
     * Compose state read by the search screen; for restricted profiles this list is emptied
     * instead of loaded.
     */
    var recentSearchData by mutableStateOf<List<String>>(emptyList())
    var searchResults by mutableStateOf<List<SearchResultCollection>>(emptyList())
    /**
     * Holds the input exactly as typed, while debounced searches run on its lowercased, trimmed
     * form; filter taps and the progress re-search use this raw value.
     */
    var currentSearchQuery by mutableStateOf("")
    var currentSearchFilter by mutableStateOf(SearchFilter.OVERVIEW)
    /**
     * An overview search rebuilds this list starting with OVERVIEW, and a filter search can only
     * remove entries from it.
     */
    var searchFilters by mutableStateOf(listOf(SearchFilter.OVERVIEW))
    var shouldShowNoResults by mutableStateOf(false)
    /**
     * Only search() sets this to true, while both request paths clear it in doFinally, so a filter
     * tap through startSearch clears it without having set it.
     */
    var loadingState by mutableStateOf(false)

    /**
     * Holds the latest reminder sheet request as a (sheet type, view data) pair and stays null
     * until the first reminder tap on an event.
     */
    private val _epgPlayOptionsBottomSheet = MutableStateFlow<Pair<EpgPlayOptionsBottomSheetType, EpgViewData>?>(
        null
    )
    val epgPlayOptionsBottomSheet = _epgPlayOptionsBottomSheet.asStateFlow()

    /**
     * Query last passed to search() or picked from recent searches; saveSearchQuery stores this
     * value, not currentSearchQuery.
     */
    private var lastSearchQuery = ""

    init {
        profileManager.addProfileChangeListener(this)
        loadRecentSearchesOnNonRestrictedProfile()
        // doOnNext comes before debounce, so every keystroke updates currentSearchQuery and blank
        // input resets the screen immediately, while only the value that stays unchanged for 500
        // ms reaches search. Example: quickly typing "News " gives one search for "news"; input of
        // only spaces trims to empty and is filtered out, so no request is made.
        searchActionsBus.listenInputChanges()
            .subscribeOn(scheduler)
            .doOnNext(::onSearchRequested)
            .debounce(SEARCH_DELAY_MILLISECONDS, TimeUnit.MILLISECONDS, scheduler)
            .map { it.lowercase(Locale.getDefault()).trim() }
            .filter { it.isNotEmpty() }
            .onResult {
                search(it, true)
            }
        searchActionsBus.listenSaveAction()
            .onResult {
                saveSearchQuery()
            }
        // Re-runs the current query each time the progress observer emits, with analytics tracking
        // off and nothing done while the query is blank.
        progressUpdateUseCase.observeProgress(60L).onResult {
            if (currentSearchQuery.isNotBlank()) {
                search(currentSearchQuery, false)
            }
        }
    }

    override fun onCurrentProfileChanged() {
        loadRecentSearchesOnNonRestrictedProfile()
    }

    /**
     * Unregisters the listener added in init, since profileManager would otherwise keep a
     * reference to this cleared ViewModel.
     */
    override fun onCleared() {
        profileManager.removeProfileChangeListener(this)
        super.onCleared()
    }

    private fun loadRecentSearchesOnNonRestrictedProfile() {
        if (!profileManager.isCurrentProfileRestricted()) {
            loadRecentSearches()
        } else {
            recentSearchData = emptyList()
        }
    }

    private fun loadRecentSearches() {
        recentSearchUseCase.getSearchQueries()
            .onResult {
                recentSearchData = it
            }
    }

    /**
     * The reload waits for the removal to complete, so the refreshed list is read after the query
     * is gone.
     */
    fun clearSearchQuery(query: String) {
        recentSearchUseCase.removeSearchQuery(query)
            .onComplete {
                loadRecentSearches()
            }
    }

    /**
     * Resetting lastSearchQuery keeps a later save action from storing the query again right after
     * everything was cleared.
     */
    fun clearAllRecentQueries() {
        lastSearchQuery = ""
        recentSearchUseCase.clearAllSearchQueries()
            .onComplete {
                loadRecentSearches()
            }
    }

    /**
     * lastSearchQuery is set first so that saveSearchQuery stores the clicked query rather than
     * the previously executed one.
     */
    fun onRecentSearchClicked(query: String) {
        currentSearchQuery = query
        lastSearchQuery = query
        searchActionsBus.updateTextChange(currentSearchQuery)
        saveSearchQuery()
    }

    /**
     * Receives every raw input value from the bus before debouncing; non-blank input only updates
     * the query and leaves the old results until the debounced search replaces them.
     */
    fun onSearchRequested(query: String) {
        currentSearchQuery = query
        if (query.isBlank()) {
            currentSearchFilter = SearchFilter.OVERVIEW
            loadRecentSearchesOnNonRestrictedProfile()
            searchResults = emptyList()
            shouldShowNoResults = false
        }
    }

    /**
     * Only the filter change is tracked; the search it starts uses the current raw query and
     * passes no search tracking.
     */
    fun onSearchFilterClicked(filter: SearchFilter) {
        currentSearchFilter = filter
        adobeService.trackSearchFilterChange(resources.getString(filter.resId))
        startSearch(currentSearchQuery, filter)
    }

    private fun startSearch(query: String, filter: SearchFilter) {
        if (filter == SearchFilter.OVERVIEW) {
            search(query, false)
        } else {
            startSpecificSearch(query, filter, false)
        }
    }

    /**
     * FOCUS_PAGES has its own request, and every other filter queries a single teaser type chosen
     * by getTypeByFilter.
     */
    private fun startSpecificSearch(query: String, filter: SearchFilter, trackSearch: Boolean) {
        val request = if (filter == SearchFilter.FOCUS_PAGES) {
            searchUseCase.focusPageSearch(query)
        } else {
            searchUseCase.search(query, types = listOf(getTypeByFilter(filter)))
        }

        // doFinally clears loadingState whether the request succeeds or fails, and the result
        // count is tracked only when trackSearch is true.
        request.doFinally { loadingState = false }
            .doOnSuccess { results ->
                if (trackSearch) {
                    adobeService.trackSearch(query, results.size)
                }
            }
            .onResult { entities ->
                handleSpecificSearchResults(entities, filter)
            }
    }

    private fun handleSpecificSearchResults(entities: List<Entity>, filter: SearchFilter) {
        val items = panelListItemMapper.formSearchResults(entities, timeProvider.time)

        // A filter without results falls back to the overview and is no longer offered
        if (items.isEmpty()) {
            currentSearchFilter = SearchFilter.OVERVIEW
            searchFilters = searchFilters.filter { it != filter }
        }

        searchResults = items
        shouldShowNoResults = items.isEmpty()
    }

    /**
     * The shown callers route OVERVIEW and FOCUS_PAGES elsewhere, so the else branch only makes
     * the when exhaustive.
     */
    private fun getTypeByFilter(filter: SearchFilter) =
        when (filter) {
            SearchFilter.TITLES -> TeaserEntityType.SERIES
            SearchFilter.EPISODES -> TeaserEntityType.EPISODE
            SearchFilter.LIVE -> TeaserEntityType.EVENT
            SearchFilter.MOVIES -> TeaserEntityType.MOVIE
            else -> TeaserEntityType.EPISODE
        }

    /**
     * Restricted profiles never get queries stored; the completion of the save is subscribed to
     * but not otherwise used.
     */
    private fun saveSearchQuery() {
        if (!profileManager.isCurrentProfileRestricted()) {
            recentSearchUseCase.saveSearchQuery(lastSearchQuery).onComplete()
        }
    }

    /**
     * Dispatches on the selected filter, so a typed query stays within the chip the user has
     * chosen instead of returning to the overview.
     */
    private fun search(query: String, trackSearchAction: Boolean) {
        lastSearchQuery = query
        loadingState = true
        if (currentSearchFilter == SearchFilter.OVERVIEW) {
            quickSearch(query, trackSearchAction)
        } else {
            startSpecificSearch(query, currentSearchFilter, trackSearchAction)
        }
    }

    private fun quickSearch(query: String, trackSearchAction: Boolean) {
        searchUseCase.quickSearch(query)
            .doFinally { loadingState = false }
            .doOnSuccess { results ->
                if (trackSearchAction) {
                    adobeService.trackSearch(query, results.size)
                }
            }
            .onResult { entities ->
                handleQuickSearchResults(entities)
            }
    }

    private fun handleQuickSearchResults(entities: List<Entity>) {
        val items = panelListItemMapper.formOverviewSearchResults(entities, timeProvider.time)

        // Offer only the filters that have matching results
        val newSearchFilters = mutableListOf(SearchFilter.OVERVIEW)
        // The order of these checks fixes the chip order; for example, results holding one movie
        // and two episodes give OVERVIEW, EPISODES, MOVIES.
        if (entities.any { it.common.type == TeaserEntityType.SERIES }) newSearchFilters.add(SearchFilter.TITLES)
        if (entities.any { it.common.type == TeaserEntityType.EVENT }) newSearchFilters.add(SearchFilter.LIVE)
        if (entities.any { it.common.type == TeaserEntityType.EPISODE }) newSearchFilters.add(SearchFilter.EPISODES)
        if (entities.any { it.common.type == TeaserEntityType.MOVIE }) newSearchFilters.add(SearchFilter.MOVIES)
        if (entities.any { it.common.type == TeaserEntityType.FOCUS_PAGE }) newSearchFilters.add(SearchFilter.FOCUS_PAGES)

        // The list is replaced as a whole, so a chip removed after an empty filter search comes
        // back once a later overview search finds that type again.
        searchFilters = newSearchFilters.toList()
        searchResults = items
        shouldShowNoResults = items.isEmpty()
    }

    fun onSearchResultTeaserClicked(
        entity: Entity,
        structureIndex: Int,
        teaserIndex: Int,
        structureTitle: String,
    ) {
        // Saving before navigating makes opening a result count as a recent search for the
        // executed query.
        saveSearchQuery()
        // The panel index, teaser index and panel title locate the tapped teaser within the search
        // panel for the tracking data handed to onTeaserClicked.
        val icIdData = IcIdData(
            structureNumber = structureIndex,
            structureType = StructureType.SEARCH_PANEL.getName(),
            structureTitle = structureTitle,
            entityNumber = teaserIndex,
            teaserType = entity.common.type.rawValue,
            presentationTitle = entity.common.presentationTitle,
        )
        adobeService.trackLiveEventCountdownOverlay()
        onTeaserClicked(entity, icIdData)
    }

    fun onReminderClicked(entity: Entity) {
        // Only events open the reminder sheet; taps on any other entity type are ignored.
        if (entity is Entity.Event) {
            val event = entity
            // A missing referred start or stop is formatted as 0L, and the two formatted times are
            // joined with " - ".
            val airdate = "${timeFormatter.format(event.common.referred?.start ?: 0L)} - " +
                "${timeFormatter.format(event.common.referred?.stop ?: 0L)}"
            val viewData = EpgViewData(
                epg = entity.toEpg(),
                title = event.common.title,
                subtitle = event.common.presentationSubtitle,
                time = airdate,
                contentProvider = event.broadcast.common.guid,
                color = colorMapper.getColorId(event.broadcast.common.guid),
                fallbackImage = event.broadcast.fallbackImage,
                teaserWatermark = event.common.teaser.watermark
            )
            // The sheet type is always NON_VOD for reminders; the pair is emitted from
            // viewModelScope into the StateFlow the screen observes.
            viewModelScope.launch {
                _epgPlayOptionsBottomSheet.emit(
                    Pair(
                        EpgPlayOptionsBottomSheetType.NON_VOD,
                        viewData,
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Quiet period in milliseconds that input must keep before the debounced search runs.
         */
        private const val SEARCH_DELAY_MILLISECONDS = 500L
    }

    /**
     * Overrides the path of BaseEntityListViewModel with a fixed value for this screen.
     */
    override val path: String
        get() = "/searchresults"
}
