/*
 * Checks that the broadcast selector mapper picks the programme airing now and the one after it
 * from a channel's EPG list, whatever the list order, and that a channel with only past programmes
 * maps to the empty row. The formatter, progress resolver and mapper all share one TimeProvider,
 * so the times the test builds from it line up with the clock the mapper reads.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.epg.EpgProgressResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BroadcastSelectorMapperTest {

    private val timeProvider = TimeProvider()
    private val mapper = BroadcastSelectorMapper(
        EpgTitleFormatter(),
        EpgProgressResolver(timeProvider),
        timeProvider,
        RuntimeEnvironment.getApplication().resources,
    )

    /**
     * Builds an EPG entry from Epg.EMPTY with only title, start and stop set, in seconds, the same
     * scale as timeSeconds.
     */
    private fun epg(title: String, start: Int, stop: Int) = Epg.EMPTY.copy(title = title, start = start, stop = stop)

    @Test
    fun `a channel row shows the programme on air now and the one that follows it`() {
        val now = timeProvider.timeSeconds
        // The entries are listed out of time order, so the result shows the mapper chooses by time
        // and not by position: "Now" spans now−600 to now+600, and "Next" starts at now+600, where
        // "Now" ends.
        val broadcast = Entity.Broadcast.EMPTY.copy(
            epgs = listOf(
                epg("Later", now + 1_200, now + 1_800),
                epg("Earlier", now - 1_800, now - 600),
                epg("Next", now + 600, now + 1_200),
                epg("Now", now - 600, now + 600),
            )
        )

        val item = mapper.map(broadcast)

        assertEquals("Now", item.activeProgramTitle)
        assertEquals("Next", item.nextProgramTitle)
    }

    @Test
    fun `a channel with nothing on air or ahead gives the empty row`() {
        val now = timeProvider.timeSeconds
        // The only programme ended ten minutes ago, so nothing is on air and nothing is ahead.
        val broadcast = Entity.Broadcast.EMPTY.copy(epgs = listOf(epg("Earlier", now - 1_800, now - 600)))

        assertEquals(BroadcastSelectorListItem.EMPTY, mapper.map(broadcast))
    }
}
