/*
 * Copies the list and replaces one element; the receiver stays unchanged.
 */
package dk.tv2.tv2play.utils.extensions

fun <E> List<E>.set(index: Int, element: E): List<E> {
    val mutableListCopy = this.toMutableList()
    mutableListCopy[index] = element
    return mutableListCopy
}
