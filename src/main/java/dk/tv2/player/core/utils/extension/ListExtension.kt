/*
 * Adds an element only when no equal element is already in the list.
 */
package dk.tv2.player.core.utils.extension

fun <T> MutableList<T>.register(component: T) {
    if (!contains(component)) {
        add(component)
    }
}
