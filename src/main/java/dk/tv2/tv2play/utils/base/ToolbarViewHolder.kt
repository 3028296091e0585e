/*
 * Contract for a host that applies a ToolbarConfig to its toolbar.
 */
package dk.tv2.tv2play.utils.base

import dk.tv2.tv2play.utils.toolbar.ToolbarConfig

interface ToolbarViewHolder {
    fun applyToolbarConfig(toolbarConfig: ToolbarConfig)
}
