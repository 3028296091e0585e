/*
 * Maps a string to its hashCode, so equal strings always give equal numbers.
 */
package dk.tv2.tv2play.ui.search.screens

internal object SearchActionRecentListHashCode : Function1<String, Int> {
    override fun invoke(value: String): Int = value.hashCode()
}
