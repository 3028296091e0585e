/*
 * Turns a broadcast and its EPG entries into an episode panel whose entities are live events.
 * broadcastToPanel maps each Epg through makeEvent, which builds a Referred pointing back at the
 * broadcast, picks presentation images and merges them into the entity metadata. The panel is a
 * copy of the empty episode panel, so any field not set here keeps that panel's default.
 */
package dk.tv2.tv2play.ui.contentprovider

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.Referred
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.images.StaticImages

class BroadcastToPanelMapper {

    fun broadcastToPanel(
        title: String,
        broadcast: Entity.Broadcast,
    ): Panel {
        val events = broadcast.epgs.map { epg -> makeEvent(epg, broadcast) }
        // structureID comes from the title's hash, so panels with the same title share an ID; an
        // empty epgs list yields a panel with no entities.
        return Panel.EntitiesPanel.EpisodePanel.EMPTY.copy(
            structureID = title.hashCode().toString(),
            title = title,
            entities = EntityList(events),
        )
    }

    private fun makeEvent(epg: Epg, broadcast: Entity.Broadcast): Entity.Event {
        val livePredecessor = makeLiveTeaserReferred(epg, broadcast)
        val presentation = getPresentationImages(epg, broadcast)

        // Prefers the EPG entry's own metadata, typed as an episode; when it is null, falls back
        // to the broadcast's common data with the EPG title. In both branches the guid comes from
        // the Referred's hashCode.
        val common = epg.entityCommon?.copy(
            guid = livePredecessor.hashCode().toString(),
            tags = listOf(IS_LIVE_ATTRIBUTE),
            type = TeaserEntityType.EPISODE,
            presentationArt = presentation.firstOrNull() ?: Art.EMPTY,
            arts = presentation,
            referred = livePredecessor
        ) ?: broadcast.common.copy(
            guid = livePredecessor.hashCode().toString(),
            tags = listOf(IS_LIVE_ATTRIBUTE),
            title = epg.title,
            presentationArt = presentation.firstOrNull() ?: Art.EMPTY,
            arts = presentation,
            referred = livePredecessor
        )
        return Entity.Event(
            common = common,
            broadcast = broadcast.copy(
                common = broadcast.common.copy(
                    presentationArt = presentation.firstOrNull() ?: Art.EMPTY,
                    arts = presentation,
                )
            )
        )
    }

    private fun getPresentationImages(epg: Epg, broadcast: Entity.Broadcast): List<Art> {
        // The URL is the EPG art URL, or the EPG imageUrl when that is null or empty; each
        // broadcast art keeps its other fields and only takes this URL.
        val images = (epg.entityCommon?.presentationArt?.url
            ?: "").ifEmpty { epg.imageUrl }
        return if (images.isNotEmpty()) {
            broadcast.common.arts.map { it.copy(url = images) }.toList()
        } else {
            // With no EPG image, uses the static TV-guide image for the title, then the
            // broadcast's presentation art URL if that is also empty.
            val fallback = StaticImages.tvGuide(title = epg.title).ifEmpty {
                broadcast.common.presentationArt.url
            }
            broadcast.common.arts.map { it.copy(url = fallback) }.toList()
        }
    }

    private fun makeLiveTeaserReferred(epg: Epg, broadcast: Entity.Broadcast): Referred {
        return Referred(
            guid = broadcast.common.guid,
            type = TeaserEntityType.EVENT,
            start = epg.start * 1000L,
            stop = epg.stop * 1000L,
            teaserWatermark = broadcast.contentProviderLogo,
        )
    }

    companion object {
        private const val IS_LIVE_ATTRIBUTE = "IsLive"
    }
}
