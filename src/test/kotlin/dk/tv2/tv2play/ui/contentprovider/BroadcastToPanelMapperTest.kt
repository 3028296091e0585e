/*
 * Maps one broadcast with three programme guide entries through BroadcastToPanelMapper and checks
 * the EpisodePanel it returns: one live Event per entry in guide order, each referring back to the
 * channel with times in milliseconds, and each taking its image from the entry, a guide image or
 * the channel's art.
 */
package dk.tv2.tv2play.ui.contentprovider

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.ArtRatioType
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.extensions.isLive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BroadcastToPanelMapperTest {

    private val mapper = BroadcastToPanelMapper()
    private val broadcastArt = Art("https://img.example/tv2.jpg", "standard", ArtRatioType.R16X9, 640)
    /**
     * Guide times are epoch seconds, 1800 s apart; only the second entry has its own imageUrl.
     */
    private val broadcast = Entity.Broadcast(
        EntityCommon.EMPTY.copy(
            guid = "TV2",
            title = "TV 2",
            type = TeaserEntityType.BROADCAST,
            presentationArt = broadcastArt,
            arts = listOf(broadcastArt)
        ),
        "https://logo.example/tv2.svg",
        listOf(
            Epg.EMPTY.copy(title = "Nyhederne", start = 1_700_000_000, stop = 1_700_001_800),
            Epg.EMPTY.copy(title = "Aftenshowet", start = 1_700_001_800, stop = 1_700_003_600,
                imageUrl = "https://img.example/aftenshowet.jpg"),
            Epg.EMPTY.copy(title = "Ukendt", start = 1_700_003_600, stop = 1_700_005_400),
        ),
        "",
    )

    @Test
    fun broadcastBecomesAPanelOfLiveEventsOnePerProgram() {
        val panel = mapper.broadcastToPanel("I dag på TV 2", broadcast) as Panel.EntitiesPanel.EpisodePanel

        assertEquals("I dag på TV 2", panel.title)
        val events = panel.entities.nodes.map { it as Entity.Event }
        assertEquals(listOf("Nyhederne", "Aftenshowet", "Ukendt"), events.map { it.common.title })
        assertTrue(events.all { it.isLive })
        // The referred times are the program's, in milliseconds, on the broadcast's channel.
        val referred = events.first().common.referred!!
        assertEquals("TV2", referred.guid)
        assertEquals(TeaserEntityType.EVENT, referred.type)
        // Seconds become milliseconds: 1 700 000 000 s gives 1 700 000 000 000 ms.
        assertEquals(1_700_000_000_000L, referred.start)
        assertEquals(1_700_001_800_000L, referred.stop)
        // The channel logo becomes the referred entry's watermark.
        assertEquals("https://logo.example/tv2.svg", referred.teaserWatermark)
    }

    @Test
    fun programImageFallsBackToStaticGuideImageThenBroadcastArt() {
        val panel = mapper.broadcastToPanel("I dag", broadcast) as Panel.EntitiesPanel.EpisodePanel
        val urls = panel.entities.nodes.map { it.common.presentationArt.url }

        // Nyhederne has no imageUrl but gets a URL under the guide image path, Aftenshowet uses
        // its own, and Ukendt, with neither, falls back to the broadcast's presentation art.
        assertEquals(
            listOf(
                "https://images.example/epg/nyhederne.jpg",
                "https://img.example/aftenshowet.jpg",
                "https://img.example/tv2.jpg",
            ),
            urls
        )
    }
}
