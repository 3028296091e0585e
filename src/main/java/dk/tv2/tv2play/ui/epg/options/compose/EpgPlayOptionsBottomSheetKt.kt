/*
 * Wraps SheetState.hide, which suspends until the sheet finishes hiding.
 */
package dk.tv2.tv2play.ui.epg.options.compose

import androidx.compose.material3.SheetState

private suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
