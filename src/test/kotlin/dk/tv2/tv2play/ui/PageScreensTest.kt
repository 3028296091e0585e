/*
 * Builds the page screens' view models by hand, giving them the app's own use cases over the
 * client from standInBackend, and uses awaitEquals to poll until their published panel state
 * matches the backend's data. Collaborators are fields, so JUnit makes a fresh set for each test;
 * each view model goes through made() so tearDown can clear it, then stop the backend, then
 * deliver pending Compose state. Tests read panelsInitializedModel for titles, structure IDs or
 * the live timer's triggerScroll, and one posts watch progress to the backend before building the
 * front page so continue watching has entries.
 */
package dk.tv2.tv2play.ui

import dk.tv2.tv2play.deliverComposeState
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import dk.tv2.android.login.Tv2Login
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.apollo.usecase.page.FocusPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.HomePageUseCase
import dk.tv2.tv2play.apollo.usecase.page.NewsPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.page.SportPageUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.panelListItemMapper
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.categories.CategoryTitleProvider
import dk.tv2.tv2play.ui.categories.viewmodels.CategoryViewModel
import dk.tv2.tv2play.ui.contentprovider.BroadcastPanelTitleProvider
import dk.tv2.tv2play.ui.contentprovider.BroadcastToPanelMapper
import dk.tv2.tv2play.ui.contentprovider.ContentProviderViewModel
import dk.tv2.tv2play.ui.focus.FocusViewModel
import dk.tv2.tv2play.ui.home.HomeViewModel
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.ui.more.SeeMoreViewModel
import dk.tv2.tv2play.ui.news.NewsViewModel
import dk.tv2.tv2play.ui.sport.SportScreen
import dk.tv2.tv2play.ui.sport.SportViewModel
import dk.tv2.tv2play.ui.teasers.imageteaser.ImageTeaserViewDataMapper
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.RandomNumberProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import dk.tv2.tv2play.utils.storage.OnboardingStorage
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import io.reactivex.rxjava3.schedulers.TestScheduler
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The page screens' view models (category, channel brand, sport, news, focus, see more, and the front page's
 * continue-watching options) with the app's own use cases over the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class PageScreensTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own backend, client and
     * collaborators from these initialisers.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val resources = context.resources
    /**
     * Every use case below is built on this backend's client, and tearDown stops the backend only
     * after the view models are cleared.
     */
    private val backend = standInBackend()
    private val client = backend.client
    private val profiles = profileManager(client, profileRepository(context))
    private val parts = EntityListViewModelParts(context, client)
    private val time = TimeProvider()
    /**
     * Its TestScheduler is never advanced in this class, so view models given this timer get no
     * live ticks; the pause test builds its own timer to drive them.
     */
    private val timer = LiveEpisodeTimer(TestScheduler())
    private val mapper = panelListItemMapper(resources)
    private val icIdFactory = IcIdFactory(IcIdMenuFactory())
    // the app's singleton: the page use case reads it, the continue-watching options allow its updates
    private val continueWatching = ContinueWatchingStorage()
    /**
     * One PageUseCase is shared by the content provider, sport, news, focus and home view models,
     * and its continue-watching part holds the same continueWatching object that seeMore and home
     * receive, so both sides work on one storage.
     */
    private val pageUseCase = PageUseCase(
        PanelsUseCase(client),
        BannersUseCase(client),
        FavoritesUseCase(PanelsUseCase(client), FavoritesStorage(), profiles, SingleProgramFeatureFlagProvider()),
        ContinueWatchingUseCase(PanelUseCase(client), continueWatching),
        WholeDayEntityConverter(EpochTimeProvider),
    )

    /** The view models the test made: they write Compose state. */
    private val models = ArrayList<BaseViewModel>()
    /**
     * Adds the receiver to models and returns it, so construction stays one expression and the
     * view model is still cleared after the test.
     */
    private fun <T : BaseViewModel> T.made() = also { models += it }

    @After
    fun tearDown() {
        // The order is clearing each view model, stopping the backend they read from, and then
        // delivering the Compose state the view models wrote.
        models.forEach { it.onCleared() }
        backend.stop()
        deliverComposeState()
    }

    /**
     * Null until the view model has published its first panels model, which lets awaitEquals keep
     * polling instead of failing at once.
     */
    private fun BaseEntityListViewModel.panels() = panelsInitializedModel.value?.panelListState
    private fun BaseEntityListViewModel.titles() = panels()?.map { it.title }

    /**
     * Builds the navigation arguments a screen would receive; with no pairs the handle is empty,
     * as the sport and news screens get.
     */
    private fun state(vararg pairs: Pair<String, String>) = SavedStateHandle(mapOf(*pairs))

    @Test
    fun `a category page shows its panels on the popular tab and its letter panels on the alphabetical tab`() {
        val viewModel = CategoryViewModel(
            CategoryTitleProvider(context), PanelsUseCase(client), BannersUseCase(client), state("pagePath" to "/film"),
            parts.adobeService, icIdFactory, ImageTeaserViewDataMapper(resources), time, timer, mapper,
            parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.pageTitleProvider,
            parts.icIdInfoFactory, parts.navigator, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()

        // Section titles are checked before any waiting, so they are set up on construction and do
        // not depend on the backend's answer.
        assertEquals(listOf("Populære", "A-Å"), viewModel.sectionsData.map { it.title })
        awaitEquals(listOf("Alle film")) { viewModel.titles() }
        // Groups pair each alphabeticCharacter with its entity count; the /film data gives one
        // group for N with 1 title and one for S with 4.
        assertEquals(listOf('N' to 1, 'S' to 4), viewModel.alphabeticCollection.map { it.alphabeticCharacter to it.entities.size })
    }

    /**
     * Builds a channel brand page for path over the shared pageUseCase, with GetBroadcastUseCase
     * and the broadcast mappers supplying the panel of today's programmes.
     */
    private fun contentProvider(path: String) = ContentProviderViewModel(
        state("pagePath" to path), pageUseCase, GetBroadcastUseCase(client), DateTimeToEpgDateMapper(resources),
        BroadcastsWithActiveEpgUseCase(time), BroadcastPanelTitleProvider(resources), BroadcastToPanelMapper(),
        parts.adobeService, icIdFactory, timer, time, mapper,
        parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.icIdInfoFactory,
        parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    ).made()

    @Test
    fun `a channel brand's page shows its titles with the channel's programmes of today after the first panel`() {
        val brand = contentProvider("/oiii")
        // The brand's own panel comes first, then a panel titled by
        // live_content_provider_today_title formatted with the channel name, here Kanal 1.
        awaitEquals(listOf("Fra Oiii", resources.getString(R.string.live_content_provider_today_title, "Kanal 1"))) { brand.titles() }
        // The second panel must be an EpisodePanel of the day's programmes; the cast fails the
        // test if the mapper produced another panel type.
        val programmes = (brand.panels()!![1] as PanelListItem.EpisodePanel).entities
        assertTrue(programmes.isNotEmpty())

        // another brand shows its own channel's
        val other = contentProvider("/zulu")
        // /zulu maps to Kanal 2, so the today panel's title is formatted with that channel
        // instead.
        awaitEquals(listOf("Fra Kanal 2", resources.getString(R.string.live_content_provider_today_title, "Kanal 2"))) { other.titles() }

        // a page the app knows no channel of shows alone
        val page = contentProvider("/nyheder")
        awaitEquals(listOf("Nyheder")) { page.titles() }
    }

    @Test
    fun `the sport, news and focus pages show their panels, and the news tooltip shows until it is dismissed`() {
        val sport = SportViewModel(
            state(), SportPageUseCase(pageUseCase), timer, parts.adobeService, icIdFactory, mapper, time,
            parts.errorProvider, parts.icIdInfoFactory, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase,
            parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()
        // Sport panels are compared by structureID: the banner structure comes first, ahead of the
        // live and all panels.
        awaitEquals(listOf("banner-2", "sport-live", "sport-all")) { sport.panels()?.map { it.structureID } }

        // Preferences start empty under the name onboarding-test, so the news tooltip counts as
        // not yet seen.
        val onboarding = OnboardingUseCase(OnboardingStorage(emptyPreferences("onboarding-test")))
        // A local factory so a second NewsViewModel can be built over the same onboarding use case
        // to check that the dismissal lasts.
        fun news() = NewsViewModel(
            state(), NewsPageUseCase(pageUseCase), onboarding, timer, parts.adobeService, icIdFactory, mapper, time,
            NetworkAvailabilityProvider(context.getSystemService(ConnectivityManager::class.java)!!),
            parts.errorProvider, parts.icIdInfoFactory, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase,
            parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()
        val news = news()
        awaitEquals(listOf("Nyheder")) { news.titles() }
        // The tooltip flag is checked after onViewResumed, the call the screen makes when it
        // becomes visible.
        news.onViewResumed()
        assertTrue(news.showOnboarding)
        news.onOnboardingNewsDismissed()
        assertFalse(news.showOnboarding)
        // A fresh view model over the same onboarding storage resumes without the tooltip, so the
        // dismissal was stored and not only held by the first view model.
        assertFalse(news().apply { onViewResumed() }.showOnboarding)

        val focus = FocusViewModel(
            state("pagePath" to "/c/aktuelt"), FocusPageUseCase(pageUseCase), timer, parts.adobeService, icIdFactory, mapper, time,
            parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.icIdInfoFactory,
            parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()
        awaitEquals(listOf("Nyt")) { focus.titles() }
    }

    @Test
    fun `the sport screen's live timer stops ticking into its panels while the screen is paused`() {
        // A scheduler of its own, so this test alone decides when the live timer ticks.
        val ticks = TestScheduler()
        val sport = SportViewModel(
            state(), SportPageUseCase(pageUseCase), LiveEpisodeTimer(ticks), parts.adobeService, icIdFactory, mapper, time,
            parts.errorProvider, parts.icIdInfoFactory, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase,
            parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()
        awaitEquals(listOf("banner-2", "sport-live", "sport-all")) { sport.panels()?.map { it.structureID } }
        // setup() drives the activity to resumed, so the composed screen has a lifecycle that
        // pause() can later move back.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { PlayTheme { SportScreen(sport) } }
        // Runs pending composition so SportScreen is showing before any tick is sent.
        deliverComposeState()
        // The same model object is read after each tick, so a write to its triggerScroll is seen
        // directly.
        val panels = sport.panelsInitializedModel.value!!

        // a tick while resumed updates the panels' live timer
        ticks.advanceTimeBy(15, TimeUnit.SECONDS)
        // Any value other than -1 shows the tick reached the panels' live timer.
        assertTrue(panels.triggerScroll != -1L)
        // -1 is a marker that a later tick would overwrite, so the next check tells whether one
        // arrived.
        panels.triggerScroll = -1L
        activity.pause()
        ticks.advanceTimeBy(15, TimeUnit.SECONDS)
        // Still -1 after another 15 s of ticks, so nothing reached the panels while the activity
        // was paused.
        assertEquals(-1L, panels.triggerScroll)
    }

    /**
     * pageId carries the structure ID passed through parts.encoder, as navigation would, and the
     * view model gets the shared continueWatching storage.
     */
    private fun seeMore(structureId: String) = SeeMoreViewModel(
        state("pageId" to parts.encoder.encode(structureId)), PanelUseCase(client),
        FavoritesUseCase(PanelsUseCase(client), FavoritesStorage(), profiles, SingleProgramFeatureFlagProvider()),
        parts.errorProvider, parts.adobeService, icIdFactory, parts.icIdInfoFactory, mapper, time, continueWatching,
        RemoveFromContinueWatchingUseCase(client), MarkAsWatchedUseCase(client), FavoriteChangeObserver,
        parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator, parts.pageTitleProvider,
        parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    ).made()

    @Test
    fun `see more shows a panel's first page of titles and the next page when the list reaches its end`() {
        val viewModel = seeMore("front-episodes")
        // Counts the EpisodePanel's entities; null until the panel is loaded or if it is another
        // panel type.
        fun shown() = (viewModel.initializedModel.value?.panelItem as? PanelListItem.EpisodePanel)?.entities?.size

        // The first page is requested through onViewResumed, the call the screen makes when it
        // shows.
        viewModel.onViewResumed()
        awaitEquals(12) { shown() }
        // The first page has 12 titles; loadNextPage(12) asks for what follows those 12, and the
        // data holds one more, so the count becomes 13.
        viewModel.loadNextPage(12)
        awaitEquals(13) { shown() }
        // coming back to the screen loads the first page again without repeating its titles
        viewModel.onViewResumed()
        // Staying at 13 rather than 25 shows the reloaded first page replaced its 12 titles
        // instead of adding them again.
        awaitEquals(13) { shown() }
    }

    /** Reports [seconds] watched of [guid], as the player does through its lock. */
    private fun watched(guid: String, seconds: Int) {
        // The body copies the player's lock update: the token is built from the guid and progress
        // is in seconds.
        val body = """{"guid":"$guid","token":"lock.$guid.test","concurrencyAction":"UPDATE","progress":$seconds}"""
        // A plain OkHttpClient posts to the backend's concurrency endpoint, and the response is
        // closed unread because only the recorded progress matters.
        OkHttpClient().newCall(
            Request.Builder().url(backend.backend.url() + "concurrency").post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    @Test
    fun `marking a title watched or taking it off continue watching on the front page takes it off the panel`() {
        // Progress is reported before the front page is built, so both titles are in its
        // continue-watching panel on the first load.
        watched("mo-2", 1200)
        watched("se-2-s1e2", 600)
        // The same LiveBroadcastsUseCase goes to HomePageUseCase and the view model; its
        // TestScheduler is never advanced.
        val broadcasts = LiveBroadcastsUseCase(
            client, TestScheduler(), EntityToBroadcastMapper(), BroadcastsWithActiveEpgUseCase(time), time,
            NextProgramTimeResolver(time, RandomNumberProvider()), BroadcastsTimeResolver(time),
        )
        val home = HomeViewModel(
            HomePageUseCase(pageUseCase, broadcasts, resources), broadcasts, parts.adobeService, timer,
            proxy<Tv2Login> { null }, parts.errorProvider, time, icIdFactory,
            RemoveFromContinueWatchingUseCase(client), MarkAsWatchedUseCase(client), continueWatching,
            parts.icIdInfoFactory, mapper, FavoriteChangeObserver, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase,
            parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).made()
        // Flattens every continue-watching panel into its titles' guids, in the order shown.
        fun continued() = home.panels()?.filterIsInstance<PanelListItem.ContinueWatchingPanel>()?.flatMap { panel -> panel.entities.map { it.guid } }

        // se-2-s1e2 is listed before mo-2 even though mo-2's progress was reported first.
        awaitEquals(listOf("se-2-s1e2", "mo-2")) { continued() }
        // The guid is passed with the title's name; marking mo-2 watched takes it off the panel.
        home.onMarkAsWatchedClicked("mo-2", "Sommerhuset")
        awaitEquals(listOf("se-2-s1e2")) { continued() }
        home.onRemoveFromContinueWatchingClicked("se-2-s1e2", "Byen vågner")
        // An empty list rather than null: the panels are still published, with no
        // continue-watching entities left.
        awaitEquals(emptyList<String>()) { continued() }
    }
}
