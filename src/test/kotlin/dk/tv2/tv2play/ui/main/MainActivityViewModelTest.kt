/*
 * Drives MainActivityViewModel, built from the app's own use cases over the backend from
 * standInBackend(), together with the shell's Compose navigation graph, bottom bar and top bar,
 * composed in Robolectric activities. Login is faked with a Proxy of Tv2Login. The signedIn field
 * controls what it answers, and it keeps the LoginListener the view model registers so that a test
 * can sign out. One AppNavigator links the view models to the composed NavHostController, but only
 * after mainGraph has composed it and handed it over. The shared preferences, profile repository
 * and profile manager let a profile chosen in the test become the shell's profile. Every view
 * model and activity created is recorded, so that tearDown clears and destroys them before the
 * backend stops.
 */
package dk.tv2.tv2play.ui.main

import dk.tv2.tv2play.deliverComposeState
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.mediarouter.app.MediaRouteButton
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.android.login.credentials.Profile as LoginProfile
import dk.tv2.play.adobe.AdobeCampaignWrapper
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.featureflag.FeatureFlagService
import dk.tv2.play.featureflag.model.FeatureGroupResponse
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.tv2play.clickText
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.castManager
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase
import dk.tv2.tv2play.apollo.usecase.configuration.SyncConfigurationUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.help.HelpUrlUseCase
import dk.tv2.tv2play.apollo.usecase.infobox.InfoBoxUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.GetPreferredRecoveryStreamUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.status.ServiceMessage
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase
import dk.tv2.tv2play.apollo.usecase.status.SortServiceStatusMessagesUseCase
import dk.tv2.tv2play.apollo.usecase.sync.SyncUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.network.NetworkModule
import dk.tv2.tv2play.panelListItemMapper
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.close.CastMediaRouteDialogFactory
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper
import dk.tv2.tv2play.ui.help.HelpViewModel
import dk.tv2.tv2play.ui.player.fullscreen.recovery.LiveRecoveryPlayerActivity
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTextFormatter
import dk.tv2.tv2play.ui.profile.welcome.WelcomeTimer
import dk.tv2.tv2play.ui.recovery.RecoveryBroadcastViewModel
import dk.tv2.tv2play.ui.search.screens.SearchActionsBus
import dk.tv2.tv2play.ui.settings.SettingsViewModel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.HOME
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.KIDS_HOME
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.LIVE
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.LOGIN
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.MY_PAGE
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem.SEARCH
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.download.ImageDownloader
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorLogger
import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger
import dk.tv2.tv2play.utils.fcm.CloudMessagingHandler
import dk.tv2.tv2play.utils.login.ActivityProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.scheme.DeepLinkParser
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage
import dk.tv2.tv2play.utils.storage.ConfigurationStorage
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import dk.tv2.tv2play.utils.storage.InfoBoxStorage
import dk.tv2.tv2play.utils.storage.RatingStorage
import dk.tv2.tv2play.utils.storage.RecoveryBroadcastStorage
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.robolectric.android.controller.ActivityController

/**
 * The main shell's state holder with the app's own use cases over the stand-in backend, and the
 * shell's navigation graph (MainNavigationGraph) and bottom bar (MainBottomBar) composed for real.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelTest {

    /**
     * The Robolectric application, which serves as the context for storages, system services and
     * resources.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()
    private val client = backend.client
    private val preferences = context.getSharedPreferences("main-test", Context.MODE_PRIVATE)
    private val repository = profileRepository(context)
    /**
     * The manager reads the current profile from the repository that choose() writes to.
     */
    private val profiles = profileManager(client, repository)
    /**
     * WelcomeTimer runs on this scheduler, so the profile welcome stays until a test calls
     * advanceTimeBy on it.
     */
    private val welcome = TestScheduler()
    /**
     * One navigator for everything: the view models get it through EntityListViewModelParts, and
     * mainGraph gives it the composed NavHostController.
     */
    private val navigator = AppNavigator()
    /**
     * The fake login reads this on every hasValidCredentials call. Tests set it to false before
     * building the view model they want signed out.
     */
    private var signedIn = true

    /**
     * This stays null until the view model calls setLoginListener. A test that calls onLogout on
     * it relies on the view model having registered by then.
     */
    private var loginListener: LoginListener? = null

    /**
     * A java.lang.reflect.Proxy that answers Tv2Login calls by method name. Credentials carry the
     * profile id user-1, and consents are empty. Any other method returns null; for a method with
     * a primitive return type, the proxy turns that null into a NullPointerException.
     */
    private val tv2Login = Proxy.newProxyInstance(Tv2Login::class.java.classLoader, arrayOf(Tv2Login::class.java)) { _, method, args ->
        when (method.name) {
            "hasValidCredentials" -> signedIn
            "getValidCredentials" -> Single.just(emptyLoginCredentials().copy(profile = LoginProfile(id = "user-1")))
            "getConsents" -> Single.just(Consents.EMPTY)
            "setLoginListener" -> null.also { loginListener = args[0] as LoginListener }
            else -> null // the listener's removal
        }
    } as Tv2Login

    @Before
    fun noStoredProfile() {
        // The repository is cleared before each test, so there is no current profile until a test
        // calls choose().
        repository.clear().blockingAwait()
    }

    /** What the tests start: view models that write Compose state, activities that compose. */
    private val models = ArrayList<BaseViewModel>()
    /**
     * Activities are taken through pause, stop and destroy in that order in tearDown.
     */
    private val activities = ArrayList<ActivityController<ComponentActivity>>()

    @After
    fun tearDown() {
        models.forEach { it.onCleared() }
        activities.forEach { it.pause().stop().destroy() }
        backend.stop()
        deliverComposeState()
    }

    /**
     * Builds a fresh shell view model and records it for tearDown. By default the status service
     * is a proxy that answers every call with an empty message list. The recovery test passes a
     * real Retrofit service instead.
     */
    private fun viewModel(
        statusService: ServiceStatusService = proxy<ServiceStatusService> { Single.just(emptyList<ServiceMessage>()) },
    ): MainActivityViewModel {
        val resources = context.resources
        val time = TimeProvider()
        // These parts are built with the shared navigator, so the shell's navigation reaches the
        // composed graph.
        val parts = EntityListViewModelParts(context, client, navigator)
        val downloader = Tv2PlayerDownloader(context)
        // The trampoline scheduler runs RxJava work on the calling thread, so status and sync
        // results are there as soon as the call returns. Some tests assert right after a call
        // without waiting. The one Tv2PlayerDownloader is shared by PlayDownloader and its
        // DownloadsValidator.
        return MainActivityViewModel(
            serviceStatusUseCase = ServiceStatusUseCase(
                context,
                statusService,
                SortServiceStatusMessagesUseCase(),
                RecoveryBroadcastStorage(preferences),
                Schedulers.trampoline(),
                Schedulers.trampoline(),
            ),
            entityUseCase = EntityUseCase(client),
            adobeService = parts.adobeService,
            castStateHolder = CastStateHolder(),
            ratingUseCase = RatingUseCase(RatingStorage(preferences)),
            infoBoxUseCase = InfoBoxUseCase(client, InfoBoxStorage(preferences)),
            epgReminderNotificationHelper = EpgReminderNotificationHelper(),
            syncUseCase = SyncUseCase(SyncConfigurationUseCase(client, ConfigurationStorage(preferences))),
            tv2Login = tv2Login,
            errorProvider = parts.errorProvider,
            loginHelper = LoginHelper(ActivityProvider(context), tv2Login),
            deepLinkParser = DeepLinkParser(),
            castManager = castManager(context),
            errorLogger = ErrorLogger(proxy<AnalyticsLogger> { null }),
            icIdInfoFactory = parts.icIdInfoFactory,
            icIdMenuFactory = IcIdMenuFactory(),
            cloudMessagingHandler = CloudMessagingHandler(
                CloudMessagingStorage(preferences), proxy<DeviceIdProvider> { "" }, AdobeCampaignWrapper(), parts.adobeService
            ),
            getSavedLoginCredentialsUseCase = GetSavedLoginCredentialsUseCase(tv2Login),
            favoritesUseCase = FavoritesUseCase(PanelsUseCase(client), FavoritesStorage(), profiles, SingleProgramFeatureFlagProvider()),
            continueWatchingStorage = ContinueWatchingStorage(),
            featureFlagUseCase = FeatureFlagUseCase(
                proxy<FeatureFlagService> { FeatureGroupResponse(null, null) },
                object : dk.tv2.play.featureflag.network.LoginDataProvider {
                    override fun getLoginToken() = ""
                    // This is the same user id that the fake login's credentials carry.
                    override fun getUserId() = "user-1"
                },
            ),
            downloader = PlayDownloader(downloader, ImageDownloader(context), DownloadsValidator(downloader)),
            profileUseCase = ProfileUseCase(client, repository),
            profileManager = profiles,
            welcomeTextFormatter = WelcomeTextFormatter(resources, time),
            welcomeTimer = WelcomeTimer(welcome),
            networkAvailabilityProvider = NetworkAvailabilityProvider(context.getSystemService(ConnectivityManager::class.java)!!),
            timeProvider = time,
            panelListItemMapper = panelListItemMapper(resources, time),
            panelsUseCase = PanelsUseCase(client),
            subject = SearchActionsBus(),
            infoBoxStorage = InfoBoxStorage(preferences),
            apolloClient = client,
            scheduler = Schedulers.trampoline(),
            entityExtendedByPathUseCase = parts.entityExtendedByPathUseCase,
            getPageInfoUseCase = parts.getPageInfoUseCase,
            navigator = parts.navigator,
            pageTitleProvider = parts.pageTitleProvider,
            uriPathProvider = parts.uriPathProvider,
            encoder = parts.encoder,
            icIdAdapter = parts.icIdAdapter,
        ).also { models += it }
    }

    /** The stand-in's profile of that name, stored as the current one as the profile picker does. */
    private fun choose(name: String): Profile {
        // Picks the profile by name from the backend's profile list. The call throws if no profile
        // has that name. The profile is then stored as the current one, and it is returned so that
        // changeCurrentProfile can be given the same object.
        val profile = ProfileUseCase(client, repository).loadProfiles().blockingGet().first { it.name == name }
        repository.saveCurrentProfile(profile).blockingAwait()
        return profile
    }

    /**
     * Runs every task waiting on Robolectric's main looper, such as compositions and posted
     * navigation, before the test goes on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The shell's graph, as MainNavigationGraph builds it. The tab screens take their view models
     * from the Hilt component, so the graph is started at the debug route, whose screen is empty,
     * and no frame is drawn after a navigation.
     */
    private fun mainGraph(): NavHostController {
        // This is set inside the composition. Reading it before the composition has run would
        // throw, which is why idle() comes before it is used.
        lateinit var controller: NavHostController
        // The activity is recorded for tearDown. In the help and recovery tests it is the first
        // activity built, so activities.first() there is this one.
        Robolectric.buildActivity(ComponentActivity::class.java).also { activities += it }.setup().get().setContent {
            controller = rememberNavController()
            MainNavigationGraph(controller, MainScreen.Debug.route)
        }
        idle()
        // The navigator drives this controller from now on. Navigation asked for before this call
        // does not reach the graph.
        navigator.setNavHostController(controller)
        return controller
    }

    /**
     * This is null while the controller has no destination.
     */
    private fun NavHostController.route() = currentDestination?.route

    /** The shell resumed in the stand-in's adult profile, once its tabs have loaded. */
    private fun adultShell(): MainActivityViewModel {
        // The profile is stored before the view model is built. Waiting for the four adult tabs
        // shows that the profile has loaded.
        choose("Mor")
        val viewModel = viewModel().apply { onResume() }
        awaitEquals(listOf(HOME, LIVE, SEARCH, MY_PAGE)) { viewModel.bottomNavigationItems }
        return viewModel
    }

    @Test
    fun `the start route and the tabs follow the profile, kids home for a child, home for an adult or when signed out`() {
        // The profile named Lille gives the child's tabs and the kids home as the start
        // destination.
        choose("Lille")
        val child = viewModel().apply { onResume() }
        awaitEquals(listOf(KIDS_HOME, SEARCH, MY_PAGE)) { child.bottomNavigationItems }
        awaitEquals(MainScreen.KidsHome.route) { child.startDestination.value }

        choose("Mor")
        val adult = viewModel().apply { onResume() }
        awaitEquals(listOf(HOME, LIVE, SEARCH, MY_PAGE)) { adult.bottomNavigationItems }
        // The tabs were awaited just before, so the start route can be checked at once.
        assertEquals(MainScreen.Home.route, adult.startDestination.value)

        // With no valid credentials the last tab is LOGIN instead of MY_PAGE. These asserts do not
        // wait, so the signed-out tabs are set during onResume itself.
        signedIn = false
        val guest = viewModel().apply { onResume() }
        assertEquals(listOf(HOME, LIVE, SEARCH, LOGIN), guest.bottomNavigationItems)
        assertEquals(MainScreen.Home.route, guest.startDestination.value)
    }

    @Test
    fun `switching to a child profile moves the shell to the kids home once the welcome has shown`() {
        val viewModel = adultShell()
        val graph = mainGraph()

        // After the switch, the welcome shows while the start route is still Home. Advancing the
        // welcome scheduler by 2500 ms removes the welcome, and only then do the start route, the
        // tabs and the graph's route move to the kids home.
        profiles.changeCurrentProfile(choose("Lille")).blockingAwait()

        assertNotNull(viewModel.profileWelcome)
        assertEquals(MainScreen.Home.route, viewModel.startDestination.value)
        welcome.advanceTimeBy(2_500, TimeUnit.MILLISECONDS)
        assertNull(viewModel.profileWelcome)
        assertEquals(MainScreen.KidsHome.route, viewModel.startDestination.value)
        assertEquals(listOf(KIDS_HOME, SEARCH, MY_PAGE), viewModel.bottomNavigationItems)
        assertEquals(MainScreen.KidsHome.route, graph.route())
    }

    @Test
    fun `a tap on a tab opens its route once, and a second tap on home at home scrolls to the top`() {
        val viewModel = adultShell()
        val graph = mainGraph()
        // The bottom bar gets its own activity. Taps on it reach the graph through the view model
        // and the shared navigator.
        val bar = Robolectric.buildActivity(ComponentActivity::class.java).also { activities += it }.setup().get()
        bar.setContent { PlayTheme { MainBottomBar(viewModel, MainScreen.Home.route) } }
        idle()

        bar.tap(LIVE)
        // The second tap on the same tab must not push LiveTv again. The back-stack count of 1
        // checks this.
        bar.tap(LIVE)
        assertEquals(MainScreen.LiveTv.route, graph.route())
        assertEquals(1, graph.currentBackStack.value.count { it.destination.route == MainScreen.LiveTv.route })
        assertEquals(1, viewModel.selectedTabIndex.value)

        bar.tap(MY_PAGE)
        assertEquals(MainScreen.MyPage.route, graph.route())
        bar.tap(SEARCH)
        assertEquals(MainScreen.Search.route, graph.route())
        assertEquals(2, viewModel.selectedTabIndex.value)

        bar.tap(HOME)
        assertEquals(MainScreen.Home.route, graph.route())
        // Arriving at home from another tab leaves scrollToTop at -1. A further tap while already
        // at home sets it to 0.
        assertEquals(-1L, viewModel.scrollToTop)
        bar.tap(HOME)
        assertEquals(MainScreen.Home.route, graph.route())
        assertEquals(0L, viewModel.scrollToTop)
    }

    @Test
    fun `signing out takes the shell back to the front page with the login tab`() {
        val viewModel = adultShell()
        val graph = mainGraph()
        // The graph moves off home first, so that the return to home after logout can be seen.
        viewModel.onNavigationItemClicked(MY_PAGE)

        // The fake login reports signed out before the listener is told, so any check of the
        // credentials during onLogout agrees with the logout.
        signedIn = false
        loginListener!!.onLogout()

        assertEquals(listOf(HOME, LIVE, SEARCH, LOGIN), viewModel.bottomNavigationItems)
        assertEquals(MainScreen.Home.route, graph.route())
        // After logout the profile id is 0 and the manager's current profile is Profile.EMPTY.
        assertEquals(0, viewModel.profileId)
        assertEquals(Profile.EMPTY, profiles.getCurrentProfile())
    }

    @Test
    fun `the categories sheet opens with the pages of the categories deck`() {
        signedIn = false
        // This view model is not resumed: asking for the sheet is enough to start loading the
        // category panels.
        val viewModel = viewModel()

        viewModel.onCategoriesShowRequest()

        assertTrue(viewModel.showCategoriesSheet)
        // The paths come from every explore-category panel, in panel order and then page order.
        awaitEquals(listOf("/film", "/serier", "/sport", "/nyheder", "/boern")) {
            viewModel.categoryPanelsInitializedModel.value?.panelListState
                ?.filterIsInstance<PanelListItem.ExploreCategoryPanel>()?.flatMap { panel -> panel.navigationPages.map { it.path } }
        }
        viewModel.onCategoriesDismissRequest()
        assertFalse(viewModel.showCategoriesSheet)
    }

    @Test
    fun `an app link opens the screen that its path names, except in a child profile`() {
        val adult = adultShell()
        val graph = mainGraph()
        // Passes an https link to the view model and returns the route the graph shows afterwards.
        // The asserts follow directly on each call, so the navigation happens within onIntentData.
        fun MainActivityViewModel.open(path: String): String? {
            onIntentData(Uri.parse("https://streaming.example$path"))
            return graph.route()
        }

        assertEquals(MainScreen.Search.route, adult.open("/soeg"))
        assertEquals(MainScreen.MyPage.route, adult.open("/min-side"))
        assertEquals(MainScreen.LiveTv.route, adult.open("/live"))
        assertEquals(MainScreen.Sport.routeWithGraphRoute, adult.open("/sport"))
        assertEquals(MainScreen.Favorites.routeWithGraphRoute, adult.open("/min-liste"))
        assertEquals(MainScreen.Kids.route, adult.open("/boern"))
        assertEquals(MainScreen.Home.route, adult.open("/forside"))
        assertEquals(MainScreen.Category.routeWithGraphRoute, adult.open("/film"))
        // A category route carries the page path as an argument under KEY_PAGE_PATH.
        assertEquals("/film", graph.currentBackStackEntry?.arguments?.getString(MainScreen.KEY_PAGE_PATH))

        // A second view model is built for the child profile, on the same navigator and graph. A
        // search link then opens a category page instead of the search screen.
        choose("Lille")
        val child = viewModel()
        assertEquals(MainScreen.Category.routeWithGraphRoute, child.open("/soeg"))
    }

    @Test
    fun `help in the settings shows the configured support page, and feedback mails the configured support address`() {
        signedIn = false
        viewModel().onViewResumed() // syncs the configuration
        val configuration = ConfigurationStorage(preferences)
        // The sync writes the configuration in the background, so the test waits until the storage
        // holds it.
        awaitEquals(true) { configuration.get() != null }
        val graph = mainGraph()
        val parts = EntityListViewModelParts(context, client, navigator)
        // The settings view model shares the preferences and the navigator, so it reads the synced
        // configuration and navigates in the composed graph.
        val settings = SettingsViewModel(
            parts.errorProvider, GetConfigurationUseCase(configuration), parts.adobeService,
            ReminderOptionStorage(preferences), VideoQualityOptionStorage(preferences), navigator,
        ).also { models += it }.initializedModel.value

        settings.onHelpClicked()
        assertEquals(MainScreen.Help.routeWithGraphRoute, graph.route())
        // the screen's view model gets the destination's arguments, as hiltViewModel hands them on
        val arguments = graph.currentBackStackEntry!!.arguments!!
        val help = HelpViewModel(
            HelpUrlUseCase(), SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }), parts.errorProvider, parts.adobeService,
        ).also { models += it }
        help.onViewResumed()
        assertEquals("http://127.0.0.1/support", help.urlState)

        // the phone has a mail app
        val activity = activities.first().get()
        val mailApp = ComponentName("mail", "mail.Compose")
        // Registers one activity for ACTION_SEND with the message/rfc822 type in the shadow
        // package manager, so an app exists that takes a mail intent.
        shadowOf(activity.packageManager).apply { addActivityIfNotPresent(mailApp) }.addIntentFilterForActivity(
            mailApp, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("message/rfc822") },
        )
        settings.onFeedbackClicked()
        // The started intent wraps the mail intent in its EXTRA_INTENT, as a chooser does, and the
        // recipients are read from that inner intent.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@example.invalid"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
    }

    @Test
    fun `a service message shows in the banner, and in recovery mode the recovery page opens, where a channel plays its stream`() {
        signedIn = false
        val url = backend.backend.url()
        // the status and recovery hosts are written in the code: their Retrofit services are pointed at the stand-in
        val status = NetworkModule.provideStatusRetrofit(Schedulers.trampoline(), OkHttpClient(), NetworkModule.providesMoshi())
            .newBuilder().baseUrl(url).build()
        val viewModel = viewModel(NetworkModule.provideServiceStatusService(status))

        viewModel.onViewResumed()
        // The first resume loads the status messages through the status service pointed at the
        // backend, and the banner shows the returned message's description.
        assertEquals("Vi arbejder på en fejl med afspilning på Kanal 2.", viewModel.serviceMessage?.description)

        // the program's debug setting turns recovery mode on; as at a cold start, the answer comes
        // before the screen's first frame, and the recovery page opens once its navigation is there
        RecoveryBroadcastStorage(preferences).setDebugRecoveryModeEnabled(true)
        // The status is asked for again with the debug flag set, before any graph exists. The
        // recovery route must still be reached once the graph is composed and the looper has run.
        viewModel.onViewResumed()
        val graph = mainGraph()
        idle()
        assertEquals(MainScreen.Recovery.route, graph.route())

        // A proxy that returns the recovery base URL for every call. It serves both the Retrofit
        // builder and the use case.
        val urls = proxy<BaseUrlProvider> { "${url}recovery/" }
        val recoveryService = NetworkModule.provideRecoveryBroadcastService(
            NetworkModule.provideRecoveryRetrofit(Schedulers.trampoline(), OkHttpClient(), urls, NetworkModule.providesMoshi())
        )
        val parts = EntityListViewModelParts(context, client, navigator)
        val recovery = RecoveryBroadcastViewModel(
            parts.errorProvider, parts.adobeService,
            RecoveryBroadcastUseCase(recoveryService, urls, Schedulers.trampoline(), Schedulers.trampoline()),
            GetPreferredRecoveryStreamUseCase(), navigator,
        ).also { models += it }
        recovery.onViewResumed()
        // The first channel of the loaded list. Its stream must be the only one, as the single()
        // calls below require.
        val channel = recovery.recoveryBroadcastList.first()
        recovery.onRecoveryBroadcastClicked(channel)

        // The player is started from the graph's activity, the first recorded one in this test.
        val player = shadowOf(activities.first().get()).nextStartedActivity
        assertEquals(LiveRecoveryPlayerActivity::class.java.name, player.component?.className)
        assertEquals(channel.streams.single().url, player.getStringExtra("playback_url"))
        assertEquals(channel.streams.single().token, player.getStringExtra("drm_token"))
    }

    @Test
    fun `online the top bar's cast button opens the app's cast chooser, and losing the network shows the offline notice and hides it`() {
        signedIn = false
        val viewModel = viewModel()
        // A network handle with id 1, handed to the connectivity callbacks below.
        val network = ShadowNetwork.newInstance(1)
        // The callbacks are read after viewModel(), so the list includes those registered while it
        // was being built.
        val callbacks = shadowOf(context.getSystemService(ConnectivityManager::class.java)).networkCallbacks

        // Every registered callback gets the available network. Online, the offline notice is off
        // and the cast button shows.
        callbacks.forEach { it.onAvailable(network) }
        assertFalse(viewModel.showOfflineDialog)
        assertTrue(viewModel.isCastButtonVisible)
        val bar = Robolectric.buildActivity(ComponentActivity::class.java).also { activities += it }.setup().get()
        bar.setContent { PlayTheme { MainTopBar(viewModel, navigator, rememberNavController(), MainScreen.LiveTv.route) } }
        idle()
        // Collects a view and all its descendants, depth first with the parent before its
        // children. It is used to find the MediaRouteButton inside the composed top bar.
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
        // Exactly one MediaRouteButton must exist, and it must use the app's dialog factory.
        assertTrue(bar.window.decorView.all().filterIsInstance<MediaRouteButton>().single().dialogFactory is CastMediaRouteDialogFactory)

        // Losing the network shows the offline notice and hides the cast button. Dismissing the
        // notice turns it off even though the network stays lost.
        callbacks.forEach { it.onLost(network) }
        assertTrue(viewModel.showOfflineDialog)
        assertFalse(viewModel.isCastButtonVisible)
        viewModel.dismissOfflineDialog()
        assertFalse(viewModel.showOfflineDialog)
    }

    /** Clicks the bottom-bar item that shows the tab's title. */
    private fun ComponentActivity.tap(item: BottomNavigationItem) = clickText(getString(item.titleRes))
}
