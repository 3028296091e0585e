/*
 * Appends to a mutable list only when no equal element is already present.
 */
package dk.tv2.player.downloader.utils.extensions

fun <T> MutableList<T>.register(component: T) {
    if (!contains(component)) {
        add(component)
    }
}
