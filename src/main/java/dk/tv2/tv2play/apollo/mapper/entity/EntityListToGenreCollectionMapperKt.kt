@file:JvmName("EntityListToGenreCollectionMapperKt")

package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.panel.Panel.EntitiesPanel
import dk.tv2.play.data.panel.StructureType

/**
 * Creates a list of [EntitiesPanel]'s with a collection of genres
 *
 * @return a list of [EntitiesPanel]'s with a collection of genres
 *
 *  name The name of the panel
 *  entities List of EpisodePanels for all entities for the given genre
 *  structureType The type of structure
 *  structureTitle The title of the structure
 */
internal fun List<Entity>.toGenreCollection(
    structureType: StructureType,
    structureTitle: String
): List<EntitiesPanel> {
    // Entities are grouped by their first genre name only. An entity that is not Vod or has no
    // genres goes into no panel.
    val genreToEntitiesMap = HashMap<String, java.util.ArrayList<Entity>>()
    val genreCollectionPanels = ArrayList<EntitiesPanel>()
    forEach { entity ->
        val genreName = if (entity is Entity.Vod && entity.genres.isNotEmpty()) {
            entity.genres[0].name
        } else null
        genreName?.let { genre ->
            if (!genreToEntitiesMap.containsKey(genre)) {
                genreToEntitiesMap[genre] = arrayListOf()
            }
            // Within a genre, entities keep their input order.
            genreToEntitiesMap[genre]?.add(entity)
        }
    }

    // HashMap iteration order is unspecified, so panel order here is arbitrary until the sort
    // below.
    genreToEntitiesMap.entries.forEach { entry ->
        genreCollectionPanels.add(
            EntitiesPanel.EpisodePanel(
                title = entry.key,
                entities = EntityList(nodes = entry.value.toList()),
                structureType = structureType,
                structureTitle = structureTitle,
                structureID = "",
                entityListId = "",
                personalized = false
            )
        )
    }

    // Biggest genre first, so sizes 2, 5, 3 come out as 5, 3, 2. Ties keep the arbitrary HashMap
    // order.
    return genreCollectionPanels.toList().sortedByDescending { panel ->
        panel.entities.nodes.size
    }
}
