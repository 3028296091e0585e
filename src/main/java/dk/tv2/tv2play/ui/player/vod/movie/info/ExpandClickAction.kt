/*
 * Function object that forwards each invocation to the wrapped expand callback.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

internal class ExpandClickAction(private val onExpandClick: () -> Unit) : () -> Unit {
    override fun invoke() = onExpandClick()
}
