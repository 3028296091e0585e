/*
 * Checks DownloadDetailsViewModel for one series' downloaded episodes, grouped by season, against
 * a NavHostController whose graph holds the downloads list and the details route. Going back is
 * checked through controller.currentDestination. Before building the model, viewModel() navigates
 * to the details route for series "s1", so the back stack holds the list under the details.
 * Episodes are copies of an empty download with a guid, a season and series "s1", all finished.
 * The first test removes episodes through a DownloadsInitializedModel set by hand; the second
 * resumes with nothing downloaded.
 */
package dk.tv2.tv2play.ui.download

import dk.tv2.tv2play.deliverComposeState
import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.download.ImageDownloader
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadDetailsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * setup() drives the activity to resumed, giving the controller a lifecycle and a view model
     * store.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // the downloads list with a series' details on top of it
    private val controller = NavHostController(activity).apply {
        // Without a ComposeNavigator the graph could not hold composable destinations.
        navigatorProvider.addNavigator(ComposeNavigator())
        setLifecycleOwner(activity)
        setViewModelStore(activity.viewModelStore)
        // Starting at the downloads list means popping the details returns to it, which the tests
        // read as the current route.
        graph = createGraph(startDestination = MainScreen.Downloads.route) {
            composable(MainScreen.Downloads.route) {}
            // The details destination declares seriesGuid as a string argument;
            // routeWithGraphRoute is the pattern its route is checked against.
            composable(
                MainScreen.DownloadDetails.routeWithGraphRoute,
                arguments = listOf(navArgument("seriesGuid") { type = NavType.StringType }),
            ) {}
        }
    }

    private fun viewModel(): DownloadDetailsViewModel {
        // Each model gets a fresh GraphQL server and its client.
        val server = GraphQlTestServer()
        val downloader = Tv2PlayerDownloader(context)
        val parts = EntityListViewModelParts(context, server.client, AppNavigator().apply { setNavHostController(controller) })
        // Navigating before building the model puts the details screen on top of the list, so its
        // going back is observable.
        parts.navigator.navigateTo(MainScreen.DownloadDetails.route, "seriesGuid" to "s1")
        // The saved state carries the same seriesGuid as the navigation argument.
        return DownloadDetailsViewModel(
            SavedStateHandle(mapOf("seriesGuid" to "s1")),
            PlayDownloader(downloader, ImageDownloader(context), DownloadsValidator(downloader)),
            profileManager(server.client, profileRepository(context)),
            ExpirationTimeFormatter(TimeProvider(), context.resources),
            NetworkAvailabilityProvider(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
            EntityUseCase(server.client),
            parts.errorProvider, parts.adobeService, parts.icIdInfoFactory,
            parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
            parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        )
    }

    /**
     * Every episode is DONE with progress 1, and its size text is "1.0 MB".
     */
    private fun episode(guid: String, season: String) = VodDownloadItem(
        Tv2Download.EMPTY.copy(guid = guid, title = "Afsnit $guid", type = ItemType.EPISODE, seriesGuid = "s1", seasonName = season),
        "Udløber om 2 dage",
        0f,
        "1.0 MB",
        OfflineState(true, DownloadState.DONE, 1f),
    )

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `a removed episode leaves its season, an emptied season goes, and with the last episode the screen goes back`() {
        val vm = viewModel()
        val (e1, e2, e3) = listOf(episode("e1", "Sæson 1"), episode("e2", "Sæson 1"), episode("e3", "Sæson 2"))
        // The model is built directly from a series item with two seasons; sortedMapOf keeps the
        // seasons in key order.
        val model = vm.DownloadsInitializedModel(
            SeriesDownloadItem("Serie", "s1", "", "3.0 MB", sortedMapOf("Sæson 1" to listOf(e1, e2), "Sæson 2" to listOf(e3)))
        )
        // Publishing the model by hand skips loading, so no downloader data is needed.
        vm.initializedModel.value = model

        // Removing e3 empties "Sæson 2", so that key is dropped rather than kept with an empty
        // list.
        model.onRemoveClicked(e3)
        assertEquals(mapOf("Sæson 1" to listOf(e1, e2)), model.seriesDownload.seasons)
        model.onRemoveClicked(e1)
        assertEquals(mapOf("Sæson 1" to listOf(e2)), model.seriesDownload.seasons)
        // One episode remains, so the screen stays on the details route.
        assertEquals(MainScreen.DownloadDetails.routeWithGraphRoute, controller.currentDestination!!.route)

        // Removing the last episode navigates back to the list; the following assertion records
        // that the seasons map still holds e2 afterwards.
        model.onRemoveClicked(e2)
        assertEquals(MainScreen.Downloads.route, controller.currentDestination!!.route)
        assertEquals(mapOf("Sæson 1" to listOf(e2)), model.seriesDownload.seasons)
    }

    @Test
    fun `resumed with no downloads of the series left, the screen goes back`() {
        val vm = viewModel()

        // With no downloads of "s1", resuming navigates back and never publishes a model.
        vm.onViewResumed()
        assertEquals(MainScreen.Downloads.route, controller.currentDestination!!.route)
        assertNull(vm.initializedModel.value)
    }
}
