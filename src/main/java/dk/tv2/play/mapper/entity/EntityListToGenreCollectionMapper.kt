/*
 * Groups entities into one episode panel per genre name, ordered so the genre with the most
 * entities comes first.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType

/**
 * Only Vod entities yield a genre, so all others are dropped. Because the sort is stable, panels
 * of equal size keep HashMap order, which is unspecified.
 */
fun List<Entity>.toGenreCollection(
    structureType: StructureType,
    structureTitle: String
): List<Panel.EntitiesPanel> = this
    // entities without a genre are left out
    .filter { it.genreName != null }
    .groupByTo(HashMap()) { it.genreName!! }
    .toList()
    .map {
        Panel.EntitiesPanel.EpisodePanel(
            title = it.first,
            entities = EntityList(it.second.toList()),
            structureType = structureType,
            structureTitle = structureTitle,
            "",
            "",
            personalized = false
        )
    }
    .sortedByDescending { it.entities.nodes.size }

/**
 * Only the first listed genre counts, so each entity lands in exactly one panel.
 */
private val Entity.genreName: String?
    get() = when (this) {
        is Entity.Vod -> genres.firstOrNull()?.name
        else -> null
    }
