/*
 * Checks DownloadsViewModel: how the downloader callbacks it exposes change the offline state of
 * items already in its model, and that play opens the offline player only for a finished download.
 * viewModel() resumes the model at once, so initializedModel is set when the tests read it. Items
 * are copies of an empty download, each given a guid, a type and an optional series guid. The test
 * keeps the item objects it passed in and reads them after each callback, so the callbacks change
 * those objects in place.
 */
package dk.tv2.tv2play.ui.download

import dk.tv2.tv2play.deliverComposeState
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.model.ItemType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    // the downloader has no download service under test, so the screen opens on an empty list
    private fun viewModel(): DownloadsViewModel {
        val server = GraphQlTestServer()
        val downloader = Tv2PlayerDownloader(context)
        val parts = EntityListViewModelParts(
            context, server.client, AppNavigator().apply { setNavHostController(NavHostController(activity)) }
        )
        return DownloadsViewModel(
            PlayDownloader(downloader, ImageDownloader(context), DownloadsValidator(downloader)),
            profileManager(server.client, profileRepository(context)),
            ExpirationTimeFormatter(TimeProvider(), context.resources),
            parts.errorProvider, parts.adobeService, parts.icIdInfoFactory,
            parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
            parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
        ).apply { onViewResumed() }
    }

    /**
     * Every item starts with progress 0, whatever its state.
     */
    private fun item(guid: String, type: ItemType, state: DownloadState, seriesGuid: String = "") = VodDownloadItem(
        Tv2Download.EMPTY.copy(guid = guid, title = "Titel $guid", type = type, seriesGuid = seriesGuid, seasonName = "Sæson 1"),
        "Udløber om 2 dage",
        0f,
        "1.0 MB",
        OfflineState(true, state, 0f),
    )

    /**
     * The state and progress together, the two values the callbacks change.
     */
    private fun VodDownloadItem.shown() = offlineState.downloadState to offlineState.downloadProgress

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `the downloader's events set the state shown for a movie and for an episode inside its series`() {
        val vm = viewModel()
        val movie = item("m1", ItemType.MOVIE, DownloadState.IDLE)
        val second = item("e2", ItemType.EPISODE, DownloadState.IN_PROGRESS, seriesGuid = "s1")
        val third = item("e3", ItemType.EPISODE, DownloadState.IN_PROGRESS, seriesGuid = "s1")
        val model = vm.initializedModel.value!!
        // A movie and a series whose one season holds e2 and e3, so the callbacks must find
        // episodes nested inside a series as well as top-level titles.
        model.updateDownloads(
            listOf(movie, SeriesDownloadItem("Serie", "s1", "", "2.0 MB", mapOf("Sæson 1" to listOf(second, third))))
        )

        // Trace for m1: started gives IN_PROGRESS at 0, progress 0.4 keeps IN_PROGRESS at 0.4,
        // stopped gives IDLE and resets progress to 0.
        vm.onDownloadStarted("m1")
        assertEquals(DownloadState.IN_PROGRESS to 0f, movie.shown())
        vm.onDownloadProgressUpdate("m1", 0.4f)
        assertEquals(DownloadState.IN_PROGRESS to 0.4f, movie.shown())
        vm.onDownloadStopped("m1")
        assertEquals(DownloadState.IDLE to 0f, movie.shown())
        // Completion sets DONE with progress 1, whatever the progress was before.
        vm.onDownloadCompleted("e2")
        assertEquals(DownloadState.DONE to 1f, second.shown())
        vm.onDownloadProgressUpdate("e3", 0.7f)
        // An error after 0.7 progress sets FAILED and resets progress to 0.
        vm.onDownloadError("e3", IllegalStateException("no space"))
        assertEquals(DownloadState.FAILED to 0f, third.shown())
        // another profile's download
        vm.onDownloadCompleted("x9")
        // An unknown guid changes no item: all three keep the states set above.
        assertEquals(listOf(DownloadState.IDLE, DownloadState.DONE, DownloadState.FAILED), listOf(movie, second, third).map { it.shown().first })
    }

    @Test
    fun `only a finished download plays, offline`() {
        val model = viewModel().initializedModel.value!!
        val running = item("e2", ItemType.EPISODE, DownloadState.IN_PROGRESS, seriesGuid = "s1")
        val failed = item("e3", ItemType.EPISODE, DownloadState.FAILED, seriesGuid = "s1")
        val done = item("m1", ItemType.MOVIE, DownloadState.DONE)

        // Neither an IN_PROGRESS nor a FAILED item starts anything; the main looper is idled so
        // that a start posted there would also show.
        model.onPlayClicked(running)
        model.onPlayClicked(failed)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        // A DONE item starts the offline player, with the download passed under "key.download" and
        // equal to the item's own.
        model.onPlayClicked(done)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(OfflinePlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(done.tv2DownloadItem, intent.getParcelableExtra<Tv2Download>("key.download"))
    }
}
