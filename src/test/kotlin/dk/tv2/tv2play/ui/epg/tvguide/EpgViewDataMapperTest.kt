/*
 * Checks what EpgViewDataMapper derives for each program of a broadcast. The test builds three
 * programs around the current time: one that has ended, one that is airing and one still to come.
 * For each one it checks the title, the active and upcoming flags, the progress, the "start -
 * stop" time text, the provider and colour taken from the broadcast's guid, and the reminder flag
 * read from EpgReminderStorage. update is checked to recompute only the time-dependent fields of
 * items that create already built. All program times are Int epoch seconds, which is why now is
 * taken in seconds.
 */
package dk.tv2.tv2play.ui.epg.tvguide

import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.epgViewDataMapper
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.time.TimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EpgViewDataMapperTest {

    /**
     * The current time in whole seconds, the unit of Epg.start and Epg.stop. It is read once per
     * test instance, so all three programs are placed against the same instant.
     */
    private val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()
    /**
     * This program ended an hour ago, so it is neither active nor upcoming and its progress is
     * UNKNOWN.
     */
    private val past = epg("Morgen", now - 7200, now - 3600)
    /**
     * This program started 1800 s ago and stops in 1800 s, so 1800 / 3600 of it has passed and the
     * progress should be about 50. The 49..51 range in the asserts allows for the seconds that
     * pass while the test runs.
     */
    private val current = epg("Nyhederne", now - 1800, now + 1800)
    /**
     * This program starts in an hour, so only its isUpcoming is true.
     */
    private val upcoming = epg("Aften", now + 3600, now + 7200)

    /**
     * Both fields are rebuilt in setUp, so each test starts with its own reminder storage that it
     * shares with its own mapper.
     */
    private lateinit var reminders: EpgReminderStorage
    private lateinit var mapper: EpgViewDataMapper

    @Before
    fun setUp() {
        reminders = EpgReminderStorage(emptyPreferences("epg-reminders-test"))
        mapper = epgViewDataMapper(reminders)
    }

    @Test
    fun tvGuideMarksTheAiringProgramWithItsProgress() {
        val items = mapper.create(broadcast(past, current, upcoming))

        assertEquals(listOf("Morgen", "Nyhederne", "Aften"), items.map { it.title })
        assertEquals(listOf(false, true, false), items.map { it.isActive })
        assertEquals(listOf(false, false, true), items.map { it.isUpcoming })
        // Half of the airing program has passed; programs outside their window have no progress.
        assertTrue(items[1].progress in 49..51)
        assertEquals(EpgProgressResolver.UNKNOWN, items[0].progress)
        assertEquals(EpgProgressResolver.UNKNOWN, items[2].progress)
        val format = TimeFormatter()
        // The expected time text is built with the same formatter the mapper is checked against:
        // the start and stop formatted from seconds and joined by " - ".
        assertEquals(
            format.format(current.start.toLong(), TimeUnit.SECONDS) + " - " +
                format.format(current.stop.toLong(), TimeUnit.SECONDS),
            items[1].time
        )
        // The provider and colour come from the broadcast, not from the program, so every item
        // carries the broadcast's guid and the colour resource for it.
        assertTrue(items.all { it.contentProvider == "TV2" && it.color == R.color.brand_tv2 })
    }

    @Test
    fun reminderIsShownOnlyForUpcomingPrograms() {
        // A reminder key is the broadcast guid followed by the program's start in seconds. The
        // past program has a saved reminder too, yet only the upcoming one is flagged.
        reminders.saveReminder("TV2" + past.start, "uuid-past")
        reminders.saveReminder("TV2" + upcoming.start, "uuid-upcoming")

        val items = mapper.create(broadcast(past, current, upcoming))

        assertEquals(listOf(false, false, true), items.map { it.hasReminder })
    }

    @Test
    fun updateRefreshesProgressAndActivityOnly() {
        // The items are spoiled by hand (not active, progress 0), so the asserts after update can
        // only pass if update recalculates both values from the program times.
        val stale = mapper.create(broadcast(current)).map { it.copy(isActive = false, progress = 0) }

        val updated = mapper.update(stale)

        assertTrue(updated.single().isActive)
        assertTrue(updated.single().progress in 49..51)
        // The time text is carried over from the old item unchanged.
        assertEquals(stale.single().time, updated.single().time)
        assertTrue(mapper.update(null).isEmpty())
    }

    /**
     * The guid set here is what the mapper uses as the provider and as the prefix of reminder
     * keys.
     */
    private fun broadcast(vararg epgs: Epg) = Entity.Broadcast(
        EntityCommon.EMPTY.copy(guid = "TV2", type = TeaserEntityType.BROADCAST),
        "https://logo.example/tv2.svg",
        epgs.toList(),
        "https://img.example/fallback.jpg",
    )

    /**
     * The title also serves as the guid, which keeps each program's guid distinct.
     */
    private fun epg(title: String, start: Int, stop: Int) =
        Epg.EMPTY.copy(guid = title, title = title, start = start, stop = stop)
}
