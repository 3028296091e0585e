/*
 * Checks that the panel list item mapper sorts episode teasers by their live broadcast window
 * against a given time, computes how far a live teaser has run, and updates those results when
 * remapped at a later time. It also checks that a panel is cut to twelve teasers unless it is the
 * whole-day panel, that a teaser adapter reports appended items as inserted, and that label
 * colours need six hex digits. Every time is measured from the fixed now and passed explicitly to
 * map and remap, and the panels and entities are copies of the EMPTY instances.
 */
package dk.tv2.tv2play.ui.teasers.mapper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.entity.Referred
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.entity.entity.Entity.Vod.Movie
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.featureflag.VignettesFeatureFlagProvider
import dk.tv2.tv2play.ui.teasers.ComposeTeaserAdapter
import dk.tv2.tv2play.ui.teasers.ComposeTeaserViewHolder
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.color.ColorUtils
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserDateFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserTimeFormatter
import dk.tv2.tv2play.utils.formatter.TeaserLabelFormatter
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import dk.tv2.tv2play.utils.time.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PanelListItemMapperTest {

    /**
     * Fixed clock in milliseconds. Every broadcast window is placed relative to it, so the results
     * do not depend on the real time.
     */
    private val now = 1_700_000_000_000L
    private val minute = TimeUnit.MINUTES.toMillis(1)

    /**
     * Builds the mapper from real formatters and resolvers that share one TimeProvider. The tests
     * still pass the time into map and remap themselves.
     */
    private val mapper = run {
        val resources = RuntimeEnvironment.getApplication().resources
        val timeProvider = TimeProvider()
        PanelListItemMapper(
            resources,
            LiveTeaserDateFormatter(),
            LiveTeaserTimeFormatter(),
            EpgTitleFormatter(),
            ActiveEpgResolver(timeProvider),
            VignettesFeatureFlagProvider(),
            SingleProgramFeatureFlagProvider(),
            TeaserLabelFormatter(timeProvider, resources),
            ShortEpgMapper(EpgTitleFormatter(), ActiveEpgResolver(timeProvider), resources, timeProvider)
        )
    }

    @Test
    fun episodePanelTeasersFollowTheLiveSchedule() {
        // Against now: "igang" started 30 minutes ago and ends in 30, so it is LIVE with progress
        // 30/60 = 0.5. "snart" starts in 5 minutes, so it is PRE_LIVE with progress 0. "senere"
        // starts in 120 minutes, so it is UPCOMING. "vod" has no IsLive tag, so it is DEFAULT.
        val panel = episodePanel(
            "Forsiden",
            live("igang", start = now - 30 * minute, stop = now + 30 * minute),
            live("snart", start = now + 5 * minute, stop = now + 65 * minute),
            live("senere", start = now + 120 * minute, stop = now + 180 * minute),
            episode("vod"),
        )

        // single() requires exactly one list item for the one panel. The cast fails if the mapper
        // produced another item kind.
        val item = mapper.map(listOf(panel), now).single() as PanelListItem.EpisodePanel

        assertEquals(
            listOf(EpisodeTeaserType.LIVE, EpisodeTeaserType.PRE_LIVE, EpisodeTeaserType.UPCOMING, EpisodeTeaserType.DEFAULT),
            item.entities.map { it.type }
        )
        assertEquals(0.5f, item.entities[0].progress, 0.001f)
        assertEquals(0f, item.entities[1].progress, 0.001f)
    }

    @Test
    fun laterTicksMoveTeasersOnAndAdvanceTheirProgress() {
        val panel = episodePanel(
            "Forsiden",
            live("snart", start = now + 5 * minute, stop = now + 65 * minute),
            episode("vod"),
        )
        val mapped = mapper.map(listOf(panel), now).single()

        // At now + 35 minutes, "snart" (from +5 to +65) has run 30 of its 60 minutes. So remap
        // turns it from PRE_LIVE into LIVE with progress 0.5, while the plain episode stays
        // DEFAULT.
        val later = mapper.remap(mapped, now + 35 * minute) as PanelListItem.EpisodePanel

        assertEquals(EpisodeTeaserType.LIVE, later.entities[0].type)
        assertEquals(0.5f, later.entities[0].progress, 0.001f)
        assertEquals(EpisodeTeaserType.DEFAULT, later.entities[1].type)
    }

    @Test
    fun episodePanelsShowTwelveTeasersUnlessTheyListTheWholeDay() {
        // Fifteen plain episodes, three more than the cut-off.
        val episodes = (1..15).map { episode("e$it") }.toTypedArray()

        val front = mapper.map(listOf(episodePanel("Forsiden", *episodes)), now).single() as PanelListItem.EpisodePanel
        val allDay = mapper.map(listOf(episodePanel("I dag på TV 2", *episodes)), now).single() as PanelListItem.EpisodePanel

        assertEquals(12, front.entities.size)
        assertTrue(front.seeMoreAvailable)
        assertEquals(15, allDay.entities.size)
    }

    @Test
    fun teasersAddedToAnAdapterAreReportedAsInsertedAfterTheShownOnes() {
        // Only view-holder creation is overridden, and it throws, because no view is bound in this
        // test.
        val adapter = object : ComposeTeaserAdapter({}) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComposeTeaserViewHolder = error("not shown")
        }
        // Two items are shown first, so the appended one lands at position 2.
        adapter.setItems(listOf(Movie.EMPTY, Movie.EMPTY), IcIdData())
        val reported = mutableListOf<String>()
        // Records insert and change notifications as text, so the assertion can show there was
        // exactly one insert and no change notification.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { reported += "inserted $positionStart, $itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { reported += "changed $positionStart, $itemCount" }
        })

        adapter.addItems(listOf(Movie.EMPTY))

        // One item appended after two shown ones is reported as a single insert starting at 2 with
        // a count of 1.
        assertEquals(listOf("inserted 2, 1"), reported)
    }

    @Test
    fun labelColoursMustBeSixHexDigits() {
        // A # followed by six hex digits passes in mixed case. Letters outside 0-9 and A-F fail.
        with(ColorUtils) {
            assertFalse("#GGGGGG".isColorValid())
            assertTrue("#1A2b3C".isColorValid())
        }
    }

    private fun episodePanel(structureTitle: String, vararg entities: Entity) =
        Panel.EntitiesPanel.EpisodePanel.EMPTY.copy(
            title = "Panel",
            structureTitle = structureTitle,
            entities = EntityList(entities.toList())
        )

    private fun episode(guid: String): Entity =
        Entity.Vod.Episode.EMPTY.copy(
            common = Entity.Vod.Episode.EMPTY.common.copy(guid = guid, type = TeaserEntityType.EPISODE)
        )

    /**
     * Marks the episode as live with the IsLive tag and gives it a BROADCAST reference carrying
     * the start and stop milliseconds. The tests above show these fields deciding the teaser type
     * and progress.
     */
    private fun live(guid: String, start: Long, stop: Long): Entity =
        Entity.Vod.Episode.EMPTY.copy(
            common = Entity.Vod.Episode.EMPTY.common.copy(
                guid = guid,
                type = TeaserEntityType.EPISODE,
                tags = listOf("IsLive"),
                referred = Referred("TV2", TeaserEntityType.BROADCAST, start, stop, "")
            )
        )
}
