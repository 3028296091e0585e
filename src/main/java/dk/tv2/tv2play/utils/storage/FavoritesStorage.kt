/*
 * Keeps one in-memory favorites panel per profile id. Each change stores a copy of the panel with
 * a new entity list instead of mutating the old one. Lookup and removal go through matchesGuid, so
 * an episode counts as a favorite under its series guid. addFavorite checks for duplicates only by
 * the entity's own guid.
 */
package dk.tv2.tv2play.utils.storage

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Entity.Vod
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.Panel.EntitiesPanel.FavoritesPanel

class FavoritesStorage {

    private val favoritesMap = mutableMapOf<Int, Panel.EntitiesPanel.FavoritesPanel>()

    fun isFavorite(profileId: Int, guid: String): Boolean {
        val favoritePanel = favoritesMap[profileId]
        return if (favoritePanel != null) {
            isFavorite(favoritePanel, guid)
        } else {
            false
        }
    }

    private fun isFavorite(panel: Panel.EntitiesPanel.FavoritesPanel, guid: String): Boolean {
        return panel.entities.nodes.any { it.matchesGuid(guid) }
    }

    fun removeFavorite(profileId: Int, guid: String) {
        // An unknown profile is left untouched. For a known profile, a series guid removes both
        // the series entity and every episode whose seriesGuid matches.
        favoritesMap[profileId]?.let { panel ->
            favoritesMap[profileId] = panel.copy(entities = EntityList(nodes = panel.entities.nodes.filter {
                !it.matchesGuid(guid)
            }))
        }
    }

    fun addFavorite(profileId: Int, entity: Entity) {
        // A profile with no panel yet starts from FavoritesPanel.EMPTY, and the first successful
        // add stores the new panel for that profile.
        with(favoritesMap[profileId] ?: FavoritesPanel.EMPTY) {
            if (this.entities.nodes.firstOrNull { it.common.guid == entity.common.guid } == null) {
                favoritesMap[profileId] = this.copy(
                    entities = EntityList(nodes = this.entities.nodes.toMutableList().apply {
                        // Inserting at index 0 puts the newest favorite first.
                        add(0, entity)
                    })
                )
            }
        }
    }

    fun addFavoritesPanel(profileId: Int, panel: FavoritesPanel) {
        favoritesMap[profileId] = panel
    }

    fun getFavoritesPanel(profileId: Int): FavoritesPanel {
        return favoritesMap[profileId] ?: FavoritesPanel.EMPTY
    }

    fun getFavorites(profileId: Int): List<Entity> {
        return favoritesMap[profileId]?.entities?.nodes ?: emptyList()
    }

    fun clear() {
        favoritesMap.clear()
    }

    // Episodes are matched by their series guid, everything else by its own guid
    private fun Entity.matchesGuid(guid: String): Boolean {
        return if (this is Vod.Episode) {
            this.seriesGuid == guid
        } else {
            this.common.guid == guid
        }
    }
}
