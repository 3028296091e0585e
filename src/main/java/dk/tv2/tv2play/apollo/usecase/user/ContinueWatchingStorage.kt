/*
 * Remembers, for each panel structure id, whether its continue-watching panel may be refreshed and
 * which panel was last shown for it. Entries start BLOCKED when first seen or after a fetch, and
 * allowUpdates turns every entry to ALLOWED while keeping its stored panel.
 */
package dk.tv2.tv2play.apollo.usecase.user

import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.utils.ContinueWatchingUpdateState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContinueWatchingStorage @Inject constructor() {
    private var continueWatchingList = mutableMapOf<String, Pair<ContinueWatchingUpdateState, Panel?>>()

    /**
     * An unknown id counts as not allowed, so the first load reuses the given panel instead of
     * fetching.
     */
    fun allowed(structureId: String): Boolean {
        return if (continueWatchingList.containsKey(structureId)) {
            continueWatchingList[structureId]?.first == ContinueWatchingUpdateState.ALLOWED
        } else {
            false
        }
    }

    fun block(continuePanel: Panel) {
        continueWatchingList[continuePanel.structureID] = Pair(ContinueWatchingUpdateState.BLOCKED, continuePanel)
    }

    /**
     * Builds a new map instead of changing entries in place, keeping the panel half of each pair.
     */
    fun allowUpdates() {
        continueWatchingList = continueWatchingList.map {
            it.key to (ContinueWatchingUpdateState.ALLOWED to it.value.second)
        }.toMap().toMutableMap()
    }

    /**
     * Returns the stored panel for a known id, or the passed panel if the stored one is null.
     */
    fun getContinuePanel(panel: Panel.EntitiesPanel.ContinueWatchingPanel): Panel {
        var returnPanel: Panel = panel

        if (continueWatchingList.containsKey(panel.structureID)) {
            continueWatchingList[panel.structureID]?.second?.let {
                returnPanel = it
            }
        } else {
            // First sighting: remember the panel as blocked until updates are allowed again
            continueWatchingList[panel.structureID] = Pair(ContinueWatchingUpdateState.BLOCKED, panel)
        }

        return returnPanel
    }

    fun clear() {
        continueWatchingList.clear()
    }
}
