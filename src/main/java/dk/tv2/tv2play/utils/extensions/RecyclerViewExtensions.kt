/*
 * Removes all item decorations by removing index 0 until none remain.
 */
package dk.tv2.tv2play.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView> T.removeItemDecorations() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}
