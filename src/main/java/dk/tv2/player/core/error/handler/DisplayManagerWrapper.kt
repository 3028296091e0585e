/*
 * Reports whether any display the DisplayManager lists is currently in the on state.
 */
package dk.tv2.player.core.error.handler

import android.hardware.display.DisplayManager
import android.view.Display

internal class DisplayManagerWrapper(private val displayManager: DisplayManager) {
    fun isDisplayOn() = displayManager.displays.any { it.state == Display.STATE_ON }
}
