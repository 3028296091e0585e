/*
 * Decides whether a panel has content to show by checking the list its subtype carries; any panel
 * matching no branch falls through to true.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.panel.Panel

fun Panel.hasData(): Boolean {
    when (this) {
        is Panel.NavigationPanel -> {
            if (navigationPages.isEmpty()) return false
        }
        is Panel.EntitiesPanel.FocusDeckPanel -> {
            // Counts as empty only when both its deck list and its entity nodes are empty.
            if (focusDeckPanels.isEmpty() && entities.nodes.isEmpty()) return false
        }
        is Panel.EntitiesPanel -> {
            if (entities.nodes.isEmpty()) return false
        }
        // BannerPanel always counts as having data
        is Panel.BannerPanel -> return true
    }
    return true
}
