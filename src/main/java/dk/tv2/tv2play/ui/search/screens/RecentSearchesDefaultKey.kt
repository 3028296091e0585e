/*
 * A key function that ignores its argument and always returns null.
 */
package dk.tv2.tv2play.ui.search.screens

object RecentSearchesDefaultKey : Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? = null
}
