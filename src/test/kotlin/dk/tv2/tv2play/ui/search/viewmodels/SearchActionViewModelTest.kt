/*
 * Drives SearchActionViewModel through the SearchActionsBus, with the local backend's GraphQL
 * client answering the queries. A TestScheduler is the clock for the debounce, progress updates
 * and refresh. Typing goes through type, which posts the text and moves the clock past the
 * debounce. Results, filters and flags are then polled with awaitEquals, since responses arrive on
 * other threads. Recent searches live in shared preferences for the signed-out user, and feature
 * flags are loaded only in the Temaer test and cleared after it.
 */
package dk.tv2.tv2play.ui.search.viewmodels

import android.content.Context
import dk.tv2.android.login.Tv2Login
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.play.featureflag.FeatureFlagService
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.apollo.usecase.search.QuickSearchUseCase
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.featureflag.PageTeaserSearchFeatureFlagProvider
import dk.tv2.tv2play.featureflag.PlayLoginDataProvider
import dk.tv2.tv2play.panelListItemMapper
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.ui.search.model.SearchFilter
import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus
import dk.tv2.tv2play.ui.search.usecase.RecentSearchUseCase
import dk.tv2.tv2play.utils.mapper.ContentProviderColorProvider
import dk.tv2.tv2play.utils.time.TimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class SearchActionViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Stopped in tearDown after every test.
     */
    private val backend = standInBackend()
    private val client = backend.client
    /**
     * Shared by the view model and ProgressUpdateUseCase, so one advanceTimeBy moves all of their
     * timers together.
     */
    private val clock = TestScheduler()
    private val bus = SearchActionsBus()

    private val profiles = profileRepository(context)
    private val manager = profileManager(client, profiles)
    private val parts = EntityListViewModelParts(context, client)

    // signed out: the recent searches are kept under an empty user id
    private val recent = RecentSearchUseCase(
        RecentSearchQueries(
            context.getSharedPreferences("search-test", Context.MODE_PRIVATE),
            PlayLoginDataProvider(GetSavedLoginCredentialsUseCase(proxy<Tv2Login> { Single.error<Any>(IllegalStateException(it)) })),
            profiles,
        )
    )

    /**
     * Built as a field, so every test gets a view model that is already listening to the bus
     * before it types.
     */
    private val viewModel = SearchActionViewModel(
        QuickSearchUseCase(client, PageTeaserSearchFeatureFlagProvider()),
        recent,
        parts.adobeService,
        context.resources,
        manager,
        panelListItemMapper(context.resources),
        TimeProvider(),
        TimeFormatter(),
        ContentProviderColorProvider(),
        bus,
        ProgressUpdateUseCase(clock),
        parts.errorProvider,
        clock,
        parts.icIdInfoFactory, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase,
        parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    ).also { clock.triggerActions() } // the field's input is listened to on the computation scheduler

    /**
     * Stops the local backend so the next test starts a new one.
     */
    @After
    fun tearDown() = backend.stop()

    /** Types into the search field as the screen does, and lets the debounce pass. */
    private fun type(text: String) {
        // Posts the text exactly as typed; any trimming is left to the view model.
        bus.updateTextChange(text)
        // One call moves the clock 500 ms, which the tests rely on as enough for the debounce to
        // fire once.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
    }

    /**
     * The entity type of each shown result group, in order.
     */
    private fun shownTypes() = viewModel.searchResults.map { it.type }

    @Test
    fun `the overview offers only the filters its results have, and a filter narrows the search to its type`() {
        // "drama": a series, its episodes and a movie; no live event
        type("Drama ")
        // After OVERVIEW, only filters for the result types present are offered.
        awaitEquals(listOf(SearchFilter.OVERVIEW, SearchFilter.TITLES, SearchFilter.EPISODES, SearchFilter.MOVIES)) {
            viewModel.searchFilters
        }

        viewModel.onSearchFilterClicked(SearchFilter.MOVIES)
        // Choosing a filter narrows the results to that type, and the single movie is then the
        // only item shown.
        awaitEquals(listOf(TeaserEntityType.MOVIE)) { shownTypes() }
        assertEquals(1, viewModel.searchResults.single().items.size)

        viewModel.onSearchFilterClicked(SearchFilter.EPISODES)
        awaitEquals(listOf(TeaserEntityType.EPISODE)) { shownTypes() }
        // Episodes were found, so the no-results message stays hidden.
        assertFalse(viewModel.shouldShowNoResults)
    }

    @Test
    fun `a filter that finds nothing for a new query falls back to the overview and is no longer offered`() {
        type("drama")
        // Waits for the overview results before choosing a filter, since a filter is offered only
        // after they arrive.
        awaitEquals(true) { SearchFilter.MOVIES in viewModel.searchFilters }
        viewModel.onSearchFilterClicked(SearchFilter.MOVIES)
        awaitEquals(listOf(TeaserEntityType.MOVIE)) { shownTypes() }

        // "køkkenet" is a series and its episodes: the movie search that the kept filter starts finds nothing
        type("køkkenet")

        // With the movie filter kept, the new query finds nothing. The no-results message shows,
        // the filter resets to OVERVIEW, and it is dropped from the offered list.
        awaitEquals(true) { viewModel.shouldShowNoResults }
        assertEquals(SearchFilter.OVERVIEW, viewModel.currentSearchFilter)
        assertFalse(SearchFilter.MOVIES in viewModel.searchFilters)
    }

    @Test
    fun `clearing the field goes back to the overview with no results and no empty-result message, also after the minute's refresh`() {
        type("drama")
        awaitEquals(true) { SearchFilter.TITLES in viewModel.searchFilters }
        viewModel.onSearchFilterClicked(SearchFilter.TITLES)
        awaitEquals(listOf(TeaserEntityType.SERIES)) { shownTypes() }

        type("  ")
        // A minute passes on the clock, which runs the periodic refresh. The assertions below
        // check that it brings no results back for the cleared field.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        // Waits for loading to finish before reading the state.
        awaitEquals(false) { viewModel.loadingState }

        assertEquals(SearchFilter.OVERVIEW, viewModel.currentSearchFilter)
        assertEquals(emptyList<Any>(), viewModel.searchResults)
        assertFalse(viewModel.shouldShowNoResults)
    }

    @Test
    fun `a recent search that is clicked is searched and goes to the front of the recent searches`() {
        // Saved oldest first, so the stored order is drama, then køkkenet.
        listOf("køkkenet", "drama").forEach { recent.saveSearchQuery(it).blockingAwait() }
        // a search that was typed but neither saved nor opened
        type("sommer")
        // Waits until the typed search has produced results.
        awaitEquals(true) { SearchFilter.MOVIES in viewModel.searchFilters }
        // The field is cleared before the recent search is clicked.
        type("")

        viewModel.onRecentSearchClicked("køkkenet")
        // Moves the clock past the debounce after the click, as type does.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)

        // "sommer" is absent, so typing alone saved nothing, while the clicked "køkkenet" moved
        // ahead of "drama".
        assertEquals(listOf("køkkenet", "drama"), recent.getSearchQueries().blockingGet())
        // "køkkenet" finds titles and episodes but no movies.
        awaitEquals(listOf(SearchFilter.OVERVIEW, SearchFilter.TITLES, SearchFilter.EPISODES)) { viewModel.searchFilters }
    }

    @Test
    fun `with the stand-in's feature flags a search offers the Temaer filter, which shows the page teasers found`() {
        // A Retrofit client for the flag service on the same local backend, using Moshi's
        // reflective Kotlin adapter.
        val flags = Retrofit.Builder().baseUrl(backend.backend.url()).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build().create(FeatureFlagService::class.java)
        // Loads the flags into FeatureFlagProvider before typing, so the search sees them.
        runBlocking { FeatureFlagUseCase(flags, proxy<LoginDataProvider> { "" }).loadFeatureFlags("Android", "6.2.0", this) }
        try {
            type("kanal")
            awaitEquals(true) { SearchFilter.FOCUS_PAGES in viewModel.searchFilters }
            // Ties FOCUS_PAGES to its label resource, "Temaer".
            assertEquals("Temaer", context.getString(SearchFilter.FOCUS_PAGES.resId))

            viewModel.onSearchFilterClicked(SearchFilter.FOCUS_PAGES)
            // Three page teasers in total across all result groups.
            awaitEquals(3) { viewModel.searchResults.flatMap { it.items }.size }
        } finally {
            // Cleared in finally, because the flags are held by FeatureFlagProvider itself rather
            // than by this test instance.
            FeatureFlagProvider.clearFeatureFlags()
        }
    }

    @Test
    fun `a cleared view model no longer reloads the recent searches when the profile changes`() {
        // onCleared runs before anything else, so the later profile change finds no subscription
        // to reload through.
        viewModel.onCleared()
        recent.saveSearchQuery("drama").blockingAwait()

        // "drama" is now saved, so a reload would have filled the list.
        manager.changeCurrentProfileToPrimary().blockingAwait()

        // The view model's recent searches stay empty because nothing reloaded them.
        assertEquals(emptyList<String>(), viewModel.recentSearchData)
    }
}
