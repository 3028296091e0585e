/*
 * Unit tests of the ending sheet's view model, built straight from a saved-state map. Rx work runs
 * on trampoline and the countdown runs on a TestScheduler. The tests cover what the sheet offers
 * (the next episode before any related titles, and related titles by kind), how the countdown ends
 * (dismissing the sheet alone, or closing the video when related titles exist), and how a click
 * rewrites the icid data. Outcomes are read after idle() runs the main looper.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending

import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.errorProvider
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoEndingViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own clock. View models made
     * within one test share it, so advancing it moves every countdown made so far.
     */
    private val clock = TestScheduler()

    /**
     * Every test entity has equal id and guid, and a title of Titel followed by the id, which the
     * click test checks.
     */
    private fun common(id: String, type: TeaserEntityType) =
        EntityCommon.EMPTY.copy(id = id, guid = id, presentationTitle = "Titel $id", type = type)

    private fun episode(id: String) = Entity.Vod.Episode.EMPTY.copy(common = common(id, TeaserEntityType.EPISODE))
    private fun movie(id: String) = Entity.Vod.Movie.EMPTY.copy(common = common(id, TeaserEntityType.MOVIE))
    private fun series(id: String) = Entity.Vod.Series.EMPTY.copy(common = common(id, TeaserEntityType.SERIES))
    private fun program(id: String) = Entity.Vod.Program.EMPTY.copy(common = common(id, TeaserEntityType.PROGRAM))

    /**
     * The next episode is stored only when given. Related titles, the remaining time in
     * milliseconds and the icid data are always present in the state.
     */
    private fun viewModel(
        next: Entity.Vod.Episode? = null,
        related: List<Entity> = emptyList(),
        remainingMs: Long = 0,
        icId: IcIdData = IcIdData(),
    ): VideoEndingViewModel {
        val context = RuntimeEnvironment.getApplication()
        val state = buildMap<String, Any?> {
            next?.let { put("key.next_video", it) }
            put("key.related_entities", related)
            put("key.remaining_time", remainingMs)
            put("key.icid", icId)
        }
        return VideoEndingViewModel(
            SavedStateHandle(state),
            errorProvider(context),
            adobeService(),
            Schedulers.trampoline(),
            clock,
        )
    }

    /**
     * Runs what is queued on the main looper, so queued updates are done before the assertions
     * read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the next episode counts down from the time left, then the sheet goes away or the video closes`() {
        val alone = viewModel(next = episode("e2"), remainingMs = 7_500)
        // Advancing by zero starts the countdown without moving time: 7 500 ms shows as 7 seconds.
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        assertEquals("e2", alone.initializedModel.value!!.nextEpisode!!.common.id)
        assertEquals(7, alone.initializedModel.value!!.remainingSeconds)
        // After 6 more seconds, 1 second remains and the sheet is still up.
        clock.advanceTimeBy(6, TimeUnit.SECONDS)
        idle()
        assertEquals(1, alone.initializedModel.value!!.remainingSeconds)
        assertNull(alone.dismiss.value)
        // At 0 the sheet is dismissed, and with no related titles the video is not closed.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(0, alone.initializedModel.value!!.remainingSeconds)
        assertEquals(Unit, alone.dismiss.value)
        assertNull(alone.closeVideo.value)

        // With related titles too, the next episode is still the one offered; at the end of the
        // countdown (never shorter than three seconds) the video closes.
        val withRelated = viewModel(next = episode("e2"), related = listOf(movie("m1")))
        val model = withRelated.initializedModel.value!!
        assertEquals("e2", model.nextEpisode!!.common.id)
        assertTrue(model.relatedMovies.isEmpty())
        clock.advanceTimeBy(0, TimeUnit.SECONDS)
        // A remaining time of 0 ms becomes the three-second minimum, even though the model was
        // taken before the clock moved.
        assertEquals(3, model.remainingSeconds)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(Unit, withRelated.closeVideo.value)
        assertNull(withRelated.dismiss.value)
    }

    @Test
    fun `related titles are shown by kind, only series when programmes are mixed in, and nothing dismisses at once`() {
        // With only movies and no next episode, the movies are listed in their given order and
        // remainingSeconds is -1 rather than a count.
        val movies = viewModel(related = listOf(movie("m1"), movie("m2"))).initializedModel.value!!
        assertEquals(listOf("m1", "m2"), movies.relatedMovies.map { it.common.id })
        assertNull(movies.nextEpisode)
        assertEquals(-1, movies.remainingSeconds)

        // The programme among the series is dropped: only the two series remain, and there are no
        // movies.
        val mixed = viewModel(related = listOf(program("p1"), series("s1"), series("s2"))).initializedModel.value!!
        assertEquals(listOf("s1", "s2"), mixed.relatedSeries.map { it.common.id })
        assertTrue(mixed.relatedMovies.isEmpty())

        // With neither a next episode nor related titles there is no model, and the sheet is
        // dismissed once the looper runs.
        val nothing = viewModel()
        idle()
        assertNull(nothing.initializedModel.value)
        assertEquals(Unit, nothing.dismiss.value)
    }

    @Test
    fun `a click keeps a teaser position already set and names a page teaser after the entity`() {
        // The icid data already holds teaser position 4 and teaser type page.
        val vm = viewModel(related = listOf(series("s1")), icId = IcIdData(entityNumber = 4, teaserType = "page"))
        // Clicking s9 at position 1 keeps the position 4 already set, replaces the page teaser
        // type with series, and takes the clicked entity's title, Titel s9.
        vm.onRelatedSeriesClicked(series("s9"), 1)
        idle()
        val (entity, icId) = vm.selectedRelatedEntity.value!!
        assertEquals("s9", entity.common.id)
        assertEquals(4, icId.entityNumber)
        assertEquals("series", icId.teaserType)
        assertEquals("Titel s9", icId.presentationTitle)

        // Here the position is left at its default and the teaser type is rail. After the
        // next-episode click the position is still 0 and rail is kept.
        val fresh = viewModel(next = episode("e2"), icId = IcIdData(teaserType = "rail"))
        fresh.onNextEpisodeClicked(episode("e2"))
        idle()
        val (_, nextIcId) = fresh.selectedNextEpisode.value!!
        assertEquals(0, nextIcId.entityNumber)
        assertEquals("rail", nextIcId.teaserType)
    }
}
