/*
 * Checks the maps of Adobe icid tracking values and the IcIdData that the factories build for
 * tabs, content, the player, channels, next episodes and related series. menuFactory is passed
 * into icIdFactory, so tab selections made on menuFactory decide what getTabMenuIcId returns, and
 * each tab icid can be read only once. The info factory builds IcIdData with fixed section titles
 * and paths that the tests compare field by field.
 */
package dk.tv2.tv2play.utils.analytics.adobe.icid

import dk.tv2.play.adobe.extension.toMap
import dk.tv2.play.adobe.model.AdobePage
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory.Companion.putLiveContentProviderInPath
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IcIdTrackingTest {

    /**
     * Shared with icIdFactory below, so onMenuSelected here drives getTabMenuIcId.
     */
    private val menuFactory = IcIdMenuFactory()
    private val icIdFactory = IcIdFactory(menuFactory)
    private val infoFactory = IcIdInfoFactory()

    @Test
    fun `a tab tap is reported once, from the tab that was left, and the first screen not at all`() {
        // Before any tab is selected, no tab icid is returned.
        assertTrue(icIdFactory.getTabMenuIcId().isEmpty())

        // Going from the start screen to LIVE: the path "/" is the screen that was left, and the
        // presentation title "live" names the tab that was chosen.
        menuFactory.onMenuSelected(BottomNavigationItem.LIVE)
        val live = icIdFactory.getTabMenuIcId()
        assertEquals("/", live["content.icid.path"])
        assertEquals("live", live["content.icid.presentationtitle"])
        assertEquals("menusection", live["content.icid.structuretype"])
        assertEquals("page", live["content.icid.teasertype"])
        assertEquals("content", live["content.icid.context"])
        // A second read without a new selection is empty, so the same tap is not reported twice.
        assertTrue(icIdFactory.getTabMenuIcId().isEmpty())

        // Going from LIVE to HOME: the path is "/live" and the title is "forside".
        menuFactory.onMenuSelected(BottomNavigationItem.HOME)
        val home = icIdFactory.getTabMenuIcId()
        assertEquals("/live", home["content.icid.path"])
        assertEquals("forside", home["content.icid.presentationtitle"])
    }

    @Test
    fun `content icids rewrite focus paths and number the positions, player icids keep the path`() {
        // entityNumber -1 checks the blank case below, and the /c/ path with a + checks the
        // rewrite.
        val data = IcIdData(
            path = "/c/sommer+film",
            structureNumber = 3,
            structureType = "deck",
            structureTitle = "Sommer",
            entityNumber = -1,
            teaserType = "movie",
            presentationTitle = "Solen",
        )

        val content = icIdFactory.getContentIcId(data)
        // The /c/ prefix becomes /focuspage/ and + becomes a space.
        assertEquals("/focuspage/sommer film", content["content.icid.path"])
        // The structure number is prefixed with "structure", so 3 gives "structure3".
        assertEquals("structure3", content["content.icid.structurenumber"])
        // The negative entity number -1 gives an empty string instead of a number.
        assertEquals("", content["content.icid.entitynumber"])
        assertEquals("Sommer", content["content.icid.structuretitle"])
        assertEquals("Solen", content["content.icid.presentationtitle"])
        // This data gives the text "undefined" for deckId.
        assertEquals("undefined", content["content.icid.deckId"])

        // Player icids use the "player" context and keep the raw path, + included.
        val player = icIdFactory.getPlayerIcId(data)
        assertEquals("player", player["content.icid.context"])
        assertEquals("/c/sommer+film", player["content.icid.path"])

        // A path without the /c/ prefix passes through unchanged.
        assertEquals("/live", icIdFactory.getContentIcId(IcIdData(path = "/live"))["content.icid.path"])
    }

    @Test
    fun `channel teasers carry the channel name as presentation title under the panel title`() {
        // The channel id "TV2NEWS" becomes the display name "TV 2 NEWS". Path, structure type,
        // structure title and teaser type are fixed for the mini EPG, and the position 2 is kept.
        val miniEpg = infoFactory.getMiniEpgIcIdData(2, "TV2NEWS")
        assertEquals("/live", miniEpg.path)
        assertEquals("miniepgpanel", miniEpg.structureType)
        assertEquals("Alle stationer", miniEpg.structureTitle)
        assertEquals("TV 2 NEWS", miniEpg.presentationTitle)
        assertEquals(2, miniEpg.entityNumber)
        assertEquals("BROADCAST", miniEpg.teaserType)

        val panel = IcIdData(path = "/", structureTitle = "Kanaler", presentationTitle = "old")
        // Copies the panel data and puts the channel string in as presentation title as it is
        // given, even "UNKNOWN". The panel's structure title is kept.
        val broadcast = infoFactory.getBroadcastIcIdData(panel, 4, "UNKNOWN")
        assertEquals("UNKNOWN", broadcast.presentationTitle)
        assertEquals("Kanaler", broadcast.structureTitle)
        // The panel itself still has its old title, so the broadcast data is a copy.
        assertEquals("old", panel.presentationTitle)

        // Appends the provider to /live, so the panel path "/" becomes "/live/tv2news".
        assertEquals("/live/tv2news", panel.putLiveContentProviderInPath("tv2news").path)
    }

    @Test
    fun `next episode and related series icids name the section and the title apart`() {
        // Next-episode data has the section title "Næste", takes the episode title as presentation
        // title and has position 0.
        val next = infoFactory.getNextEpisodeIcIdData("Afsnit 2")
        assertEquals("Næste", next.structureTitle)
        assertEquals("Afsnit 2", next.presentationTitle)
        assertEquals(0, next.entityNumber)

        // Related-series data has the section title "Andre så også" and structure number 1, with
        // the series title as presentation title.
        val related = infoFactory.getRelatedEntitiesIcIdData("Badehotellet")
        assertEquals("Andre så også", related.structureTitle)
        assertEquals("Badehotellet", related.presentationTitle)
        assertEquals(1, related.structureNumber)
    }

    @Test
    fun `a page's channel level is tracked by its label`() {
        // ChannelLevel.FIRST is tracked as "1st level" under content.channel_level.
        assertEquals("1st level", AdobePage(channelLevel = AdobePage.ChannelLevel.FIRST).toMap()["content.channel_level"])
    }
}
