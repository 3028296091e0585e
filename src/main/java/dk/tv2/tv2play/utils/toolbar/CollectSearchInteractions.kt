/*
 * Suspends collecting the source's interactions, calling the search action callback on each press
 * release.
 */
package dk.tv2.tv2play.utils.toolbar

import androidx.compose.foundation.interaction.MutableInteractionSource

suspend fun collectSearchInteractions(interactionSource: MutableInteractionSource, onSearchActionClick: () -> Unit) {
    interactionSource.interactions.collect(PressReleaseCollector(onSearchActionClick))
}
